// Stand-in for com.google.android.gms.maps.model.StreetViewPanoramaOrientation (Google Maps Android API v2).
package com.google.android.gms.maps.model;

public final class StreetViewPanoramaOrientation {

	public final float bearing, tilt;

	/**
	 * Unchecked here; the real one rejects a tilt outside ±90.
	 */
	public StreetViewPanoramaOrientation(float tilt, float bearing) {
		this.tilt = tilt;
		this.bearing = bearing;
	}
}
