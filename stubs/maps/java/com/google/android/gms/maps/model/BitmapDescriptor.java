// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps Android API v2): keeps the
// drawable resource id or the bitmap of a marker icon.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

	private final int recurso;
	private final Bitmap bitmap;

	BitmapDescriptor(int recurso, Bitmap bitmap) {
		this.recurso = recurso;
		this.bitmap = bitmap;
	}

	/** @return id do drawable (0 se veio de um Bitmap) */
	public int getResourceId() {
		return recurso;
	}

	/** @return Bitmap (null se veio de um recurso) */
	public Bitmap getBitmap() {
		return bitmap;
	}
}
