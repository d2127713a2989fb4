/*
 * Gathers everything shown for one bus route: description and info, the Dia list with departures,
 * the PolylineOptions to draw, the stop positions and an Itinerario. All collections and the
 * Itinerario are created at construction and filled through their getters, so none of them is ever
 * null.
 */
package com.soldenix.glatz.pomerodebus.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A bus route: its days with departures, map lines, stops and itinerary.
 */
public class Trajeto {

	private String descricao, info;
	private List<Dia> dias = new ArrayList<Dia>();
	private List<PolylineOptions> pos = new ArrayList<PolylineOptions>();
	private List<LatLng> paradasOnibus = new ArrayList<LatLng>();
	private Itinerario itinerario = new Itinerario();

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public List<Dia> getDias() {
		return dias;
	}

	public List<PolylineOptions> getPos() {
		return pos;
	}

	public List<LatLng> getParadasOnibus() {
		return paradasOnibus;
	}

	public Itinerario getItinerario() {
		return itinerario;
	}

	/** Shown by the route spinner. */
	@Override
	public String toString() {
		return descricao;
	}

}
