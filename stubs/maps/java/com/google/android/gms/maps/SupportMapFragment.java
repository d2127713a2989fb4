// Stand-in for com.google.android.gms.maps.SupportMapFragment (Google Maps Android API v2): its view is a
// plain coloured View whose touches and layout drive the GoogleMap's listeners; no map is drawn.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {

	private final GoogleMap mapa = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = new View(inflater.getContext());
		v.setBackgroundColor(0xFFE5E3DF);
		mapa.setView(v);
		return v;
	}

	/**
	 * This is never null here, even before onCreateView, while the real getMap can return null
	 * until the map is ready.
	 */
	public GoogleMap getMap() {
		return mapa;
	}
}
