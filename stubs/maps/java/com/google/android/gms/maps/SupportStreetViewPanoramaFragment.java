// Stand-in for com.google.android.gms.maps.SupportStreetViewPanoramaFragment (Google Maps Android API v2):
// its view is a plain coloured View; a tap on it reaches the panorama's click listener. No imagery is drawn.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class SupportStreetViewPanoramaFragment extends Fragment {

	private final StreetViewPanorama panorama = new StreetViewPanorama();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = new View(inflater.getContext());
		v.setBackgroundColor(0xFF808080);
		final GestureDetector gd = new GestureDetector(v.getContext(),
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onSingleTapUp(MotionEvent e) {
						panorama.toque();
						return true;
					}
				});
		gd.setOnDoubleTapListener(null);
		// Only single taps are handled, so dragging never turns the panorama camera, unlike the
		// real view.
		v.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				gd.onTouchEvent(e);
				return true;
			}
		});
		return v;
	}

	/**
	 * This is never null here, even before the view exists, unlike the real fragment.
	 */
	public StreetViewPanorama getStreetViewPanorama() {
		return panorama;
	}
}
