/*
 * Extends the walking route with what the map needs: start and end positions, the StepPP list and
 * the Polyline once drawn. stepPPs is a list separate from the inherited steps, so filling one
 * does not fill the other.
 */
package com.soldenix.glatz.pomerodebus.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

/**
 * The nearest-stop route on the map: its ends, its StepPPs and the drawn line.
 */
public class StepByStepPP extends StepByStep {

	private static final long serialVersionUID = 1L;

	private LatLng llInicio, llFim;
	private List<StepPP> stepPPs = new ArrayList<StepPP>();
	private Polyline p;

	public LatLng getLlInicio() {
		return llInicio;
	}

	public void setLlInicio(LatLng llInicio) {
		this.llInicio = llInicio;
	}

	public LatLng getLlFim() {
		return llFim;
	}

	public void setLlFim(LatLng llFim) {
		this.llFim = llFim;
	}

	public List<StepPP> getStepPPs() {
		return stepPPs;
	}

	public Polyline getP() {
		return p;
	}

	public void setP(Polyline p) {
		this.p = p;
	}

}
