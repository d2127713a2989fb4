// Stand-in for com.google.android.gms.maps.StreetViewPanorama (Google Maps Android API v2): keeps position,
// camera and settings; the position "loads" when the main looper runs the runnable posted by setPosition.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public class StreetViewPanorama {

	public interface OnStreetViewPanoramaClickListener {
		void onStreetViewPanoramaClick(StreetViewPanoramaOrientation orientation);
	}

	private StreetViewPanoramaLocation local;
	private StreetViewPanoramaCamera camera = new StreetViewPanoramaCamera(0, 0, 0);
	private boolean nomesRuas = true;
	private OnStreetViewPanoramaClickListener ocl;

	StreetViewPanorama() {
	}

	/**
	 * A location is always set, even where no panorama exists; the real panorama leaves the
	 * location null in that case.
	 */
	public void setPosition(final LatLng p) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				local = new StreetViewPanoramaLocation(p);
			}
		});
	}

	/** @return null até a posição carregar */
	public StreetViewPanoramaLocation getLocation() {
		return local;
	}

	public boolean isStreetNamesEnabled() {
		return nomesRuas;
	}

	public void setStreetNamesEnabled(boolean nomesRuas) {
		this.nomesRuas = nomesRuas;
	}

	/**
	 * The ms argument is ignored and the camera changes at once.
	 */
	public void animateTo(StreetViewPanoramaCamera camera, long ms) {
		this.camera = camera;
	}

	public StreetViewPanoramaCamera getPanoramaCamera() {
		return camera;
	}

	public void setOnStreetViewPanoramaClickListener(OnStreetViewPanoramaClickListener ocl) {
		this.ocl = ocl;
	}

	/** Toque na view do fragment: avisa com a orientação atual da câmera. */
	void toque() {
		if (ocl != null)
			ocl.onStreetViewPanoramaClick(new StreetViewPanoramaOrientation(camera.tilt, camera.bearing));
	}
}
