// Stand-in for com.google.android.gms.maps.model.StreetViewPanoramaCamera (Google Maps Android API v2).
package com.google.android.gms.maps.model;

public final class StreetViewPanoramaCamera {

	public final float bearing, tilt, zoom;

	/**
	 * Values are kept as given; the real constructor rejects a tilt outside -90 to 90 and wraps
	 * bearing into 0 to 360.
	 */
	public StreetViewPanoramaCamera(float zoom, float tilt, float bearing) {
		this.zoom = zoom;
		this.tilt = tilt;
		this.bearing = bearing;
	}

	public static final class Builder {

		private float bearing, tilt;

		public Builder bearing(float bearing) {
			this.bearing = bearing;
			return this;
		}

		public Builder tilt(float tilt) {
			this.tilt = tilt;
			return this;
		}

		public StreetViewPanoramaCamera build() {
			return new StreetViewPanoramaCamera(0, tilt, bearing);
		}
	}
}
