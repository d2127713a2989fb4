// Stand-in for com.google.android.gms.maps.model.StreetViewPanoramaLocation (Google Maps Android API v2).
package com.google.android.gms.maps.model;

public final class StreetViewPanoramaLocation {

	public final LatLng position;

	public StreetViewPanoramaLocation(LatLng position) {
		this.position = position;
	}
}
