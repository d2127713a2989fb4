/*
 * Groups departures under a day description; equality and hash code use only that text, so two Dia
 * with the same description count as one whatever their departures.
 */
package com.soldenix.glatz.pomerodebus.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of days (e.g. "Sábado") with its departures. Two Dia are equal when their descriptions
 * are.
 */
public class Dia {

	private String descricao;
	private List<Horario> horarios = new ArrayList<Horario>();

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public List<Horario> getHorarios() {
		return horarios;
	}

	@Override
	public String toString() {
		return descricao;
	}

	@Override
	public boolean equals(Object o) {
		// descricao must be set before comparing or hashing, because both this and hashCode
		// dereference it.
		return o instanceof Dia && descricao.equals(((Dia) o).descricao);
	}

	@Override
	public int hashCode() {
		return descricao.hashCode();
	}

}
