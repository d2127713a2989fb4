// Stand-in for com.google.android.gms.maps.model.Polyline (Google Maps Android API v2). Made only by
// GoogleMap.addPolyline, which supplies remove().
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public abstract class Polyline {

	private final List<LatLng> pontos;

	protected Polyline(PolylineOptions o) {
		pontos = new ArrayList<LatLng>(o.getPoints());
	}

	public abstract void remove();

	public List<LatLng> getPoints() {
		return pontos;
	}
}
