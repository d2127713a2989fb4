/*
 * A Step that also keeps its start and end positions and the map marker placed for it, so the
 * step's pin can be reached from the step.
 */
package com.soldenix.glatz.pomerodebus.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * A Step of the nearest-stop route on the map: where it starts and ends, and its marker.
 */
public class StepPP extends Step {

	private static final long serialVersionUID = 1L;

	private LatLng inicio, fim;
	private Marker m;

	public LatLng getInicio() {
		return inicio;
	}

	public void setInicio(LatLng inicio) {
		this.inicio = inicio;
	}

	public LatLng getFim() {
		return fim;
	}

	public void setFim(LatLng fim) {
		this.fim = fim;
	}

	public Marker getM() {
		return m;
	}

	public void setM(Marker m) {
		this.m = m;
	}

}
