// Stand-in for com.google.android.gms.maps.model.PolylineOptions (Google Maps Android API v2): keeps the
// points; width, colour, z-index and geodesic only matter for drawing, which this stand-in does not do.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {

	private final List<LatLng> pontos = new ArrayList<LatLng>();

	public PolylineOptions add(LatLng p) {
		pontos.add(p);
		return this;
	}

	public PolylineOptions addAll(Iterable<LatLng> ps) {
		for (LatLng p : ps)
			pontos.add(p);
		return this;
	}

	public List<LatLng> getPoints() {
		return pontos;
	}

	public PolylineOptions width(float largura) {
		return this;
	}

	public PolylineOptions color(int cor) {
		return this;
	}

	public PolylineOptions zIndex(float z) {
		return this;
	}

	public PolylineOptions geodesic(boolean geodesica) {
		return this;
	}
}
