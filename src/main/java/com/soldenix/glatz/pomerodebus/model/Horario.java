/*
 * Keeps a departure both as its "HH:mm" text and as a Calendar parsed from it, together with the
 * company and an optional note.
 */
package com.soldenix.glatz.pomerodebus.model;

import java.util.Calendar;

/**
 * A departure at "HH:mm" by a company, with an optional note (maisInfo, "" when none).
 */
public class Horario {

	private String sHorario, nomeEmpresa, maisInfo;
	private Calendar cHorario;

	public Horario(String sHorario, String nomeEmpresa) {
		this(sHorario, nomeEmpresa, "");
	}

	public Horario(String sHorario, String nomeEmpresa, String maisInfo) {
		this.sHorario = sHorario;
		this.nomeEmpresa = nomeEmpresa;
		this.maisInfo = maisInfo;
		// E.g. "07:45" splits into {"07","45"}, giving hour 7 and minute 45; text without a colon
		// or with non-digits throws here.
		String[] hm = sHorario.split(":");
		// Only hour and minute are set, so the date, seconds and milliseconds stay those of the
		// moment of construction.
		cHorario = Calendar.getInstance();
		cHorario.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
		cHorario.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
	}

	public String getsHorario() {
		return sHorario;
	}

	public String getNomeEmpresa() {
		return nomeEmpresa;
	}

	public String getMaisInfo() {
		return maisInfo;
	}

	public Calendar getcHorario() {
		return cHorario;
	}

}
