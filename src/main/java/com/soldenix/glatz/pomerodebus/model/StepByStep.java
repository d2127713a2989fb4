/*
 * Serializable holder for a whole walking route: start and end addresses, total distance and
 * duration as numbers and as text, and the Step list in route order. The steps list is created
 * empty and filled through the returned reference, never replaced. StepByStepPP builds on it with
 * map data.
 */
package com.soldenix.glatz.pomerodebus.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A walking route from one address to another: totals and its steps.
 */
public class StepByStep implements Serializable {

	/**
	 * Fixed so serialized routes stay readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String enderecoInicio, enderecoFim, sDistancia, sDuracao;
	private long iDistancia, iDuracao;
	private List<Step> steps = new ArrayList<Step>();

	public String getEnderecoInicio() {
		return enderecoInicio;
	}

	public void setEnderecoInicio(String enderecoInicio) {
		this.enderecoInicio = enderecoInicio;
	}

	public String getEnderecoFim() {
		return enderecoFim;
	}

	public void setEnderecoFim(String enderecoFim) {
		this.enderecoFim = enderecoFim;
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

	public List<Step> getSteps() {
		return steps;
	}

}
