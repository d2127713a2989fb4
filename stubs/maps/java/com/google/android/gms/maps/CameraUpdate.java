// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps Android API v2): the camera position a
// move leads to, worked out against the map it is applied to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {

	CameraUpdate() {
	}

	abstract CameraPosition aplicar(GoogleMap mapa);
}
