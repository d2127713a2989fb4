// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (Google Maps Android API v2).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

	/**
	 * Ignores id and keeps no bitmap; the real factory loads that resource.
	 */
	public static BitmapDescriptor fromResource(int id) {
		return new BitmapDescriptor(null);
	}

	public static BitmapDescriptor fromBitmap(Bitmap b) {
		return new BitmapDescriptor(b);
	}
}
