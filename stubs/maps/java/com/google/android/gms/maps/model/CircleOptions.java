// Stand-in for com.google.android.gms.maps.model.CircleOptions (Google Maps Android API v2): keeps centre and
// radius; colours, stroke width and z-index only matter for drawing, which this stand-in does not do.
package com.google.android.gms.maps.model;

public final class CircleOptions {

	LatLng centro;
	double raio;

	public CircleOptions center(LatLng centro) {
		this.centro = centro;
		return this;
	}

	public CircleOptions radius(double raio) {
		this.raio = raio;
		return this;
	}

	public CircleOptions strokeColor(int cor) {
		return this;
	}

	public CircleOptions fillColor(int cor) {
		return this;
	}

	public CircleOptions strokeWidth(float largura) {
		return this;
	}

	public CircleOptions zIndex(float z) {
		return this;
	}
}
