// Stand-in for com.google.android.gms.maps.model.Circle (Google Maps Android API v2). Made only by
// GoogleMap.addCircle, which supplies remove().
package com.google.android.gms.maps.model;

public abstract class Circle {

	private LatLng centro;
	private double raio;

	protected Circle(CircleOptions o) {
		centro = o.centro;
		raio = o.raio;
	}

	public abstract void remove();

	public LatLng getCenter() {
		return centro;
	}

	public void setCenter(LatLng centro) {
		this.centro = centro;
	}

	public double getRadius() {
		return raio;
	}

	public void setRadius(double raio) {
		this.raio = raio;
	}
}
