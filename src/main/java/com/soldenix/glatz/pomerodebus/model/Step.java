/*
 * Serializable holder for one step of a walking route, with each measure kept twice: as a number
 * (metres, seconds) and as display text. The setters are independent, so nothing keeps the two
 * forms in agreement, and whoever fills a Step sets both.
 */
package com.soldenix.glatz.pomerodebus.model;

import java.io.Serializable;

/**
 * One walking step: its instructions, distance (metres) and duration (seconds), as numbers and as
 * text.
 */
public class Step implements Serializable {

	private static final long serialVersionUID = 1L;

	private String instrucoes, sDistancia, sDuracao;
	private long iDistancia, iDuracao;

	public String getInstrucoes() {
		return instrucoes;
	}

	public void setInstrucoes(String instrucoes) {
		this.instrucoes = instrucoes;
	}

	public long getiDistancia() {
		return iDistancia;
	}

	public void setiDistancia(long iDistancia) {
		this.iDistancia = iDistancia;
	}

	public long getiDuracao() {
		return iDuracao;
	}

	public void setiDuracao(long iDuracao) {
		this.iDuracao = iDuracao;
	}

	public String getsDistancia() {
		return sDistancia;
	}

	public void setsDistancia(String sDistancia) {
		this.sDistancia = sDistancia;
	}

	public String getsDuracao() {
		return sDuracao;
	}

	public void setsDuracao(String sDuracao) {
		this.sDuracao = sDuracao;
	}

}
