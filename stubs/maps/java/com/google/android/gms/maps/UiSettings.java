// Stand-in for com.google.android.gms.maps.UiSettings (Google Maps Android API v2). The stand-in map has no
// buttons and no camera gestures, so these settings change nothing (taps still reach the listeners).
package com.google.android.gms.maps;

public final class UiSettings {

	UiSettings() {
	}

	public void setMyLocationButtonEnabled(boolean ativo) {
	}

	public void setAllGesturesEnabled(boolean ativo) {
	}

	public void setZoomControlsEnabled(boolean ativo) {
	}
}
