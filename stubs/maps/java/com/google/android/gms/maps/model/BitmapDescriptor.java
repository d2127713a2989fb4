// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps Android API v2): keeps the
// bitmap of a marker icon.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

	private final Bitmap bitmap;

	BitmapDescriptor(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/** @return Bitmap (null se veio de um recurso) */
	public Bitmap getBitmap() {
		return bitmap;
	}
}
