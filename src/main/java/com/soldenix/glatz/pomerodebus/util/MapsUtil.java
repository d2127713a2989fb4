/*
 * Geometry and text helpers for the map: distance and bearing both come from one
 * Location.distanceBetween call, and decodePoly turns an encoded polyline into LatLng points.
 */
package com.soldenix.glatz.pomerodebus.util;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Distances, bearings and polylines for the map.
 */
public class MapsUtil {

	/** Metres between two positions. */
	public float distanceBetween(LatLng de, LatLng para) {
		return distanciaERumo(de, para)[0];
	}

	/** Initial bearing in degrees from one position to another. */
	public float bearingBetween(LatLng de, LatLng para) {
		return distanciaERumo(de, para)[1];
	}

	private float[] distanciaERumo(LatLng de, LatLng para) {
		float[] r = new float[2];
		// Given a two-slot array, Android writes the distance in metres to slot 0 and the initial
		// bearing to slot 1.
		Location.distanceBetween(de.latitude, de.longitude, para.latitude, para.longitude, r);
		return r;
	}

	/** "850 m" below 1000 m, "1,2 km" from there on. */
	public String distanceToString(float metros) {
		if (metros < 1000)
			return Math.round(metros) + " m";
		// The fixed pt-BR locale gives a decimal comma whatever the device locale, so 12345 m
		// becomes "12,3 km".
		return String.format(new Locale("pt", "BR"), "%.1f km", metros / 1000);
	}

	/** Seconds to walk the distance at 5 km/h. */
	public long secondsWalkingDistance(float metros) {
		// 5 km/h is 5/3.6 m/s, so the seconds are metres × 3.6 / 5; for example, 1000 m takes 720
		// s.
		return Math.round(metros * 3.6 / 5);
	}

	/**
	 * Decodes an encoded polyline: per point, the latitude and longitude deltas in 1e-5 degrees,
	 * each zigzag-encoded in 5-bit groups (low first) offset by 63, 0x20 marking a following group.
	 */
	public List<LatLng> decodePoly(String points) {
		List<LatLng> lista = new ArrayList<LatLng>();
		int[] v = new int[2];
		int i = 0;
		while (i < points.length()) {
			for (int k = 0; k < 2; k++) {
				int b, shift = 0, n = 0;
				do {
					b = points.charAt(i++) - 63;
					n |= (b & 0x1f) << shift;
					shift += 5;
				} while (b >= 0x20);
				// v keeps running sums because each point is stored as a delta from the previous
				// one. An odd n is negative, and ~(n >> 1) undoes the zigzag. A string cut short
				// mid-value makes charAt throw.
				v[k] += (n & 1) != 0 ? ~(n >> 1) : n >> 1;
			}
			lista.add(new LatLng(v[0] / 1e5, v[1] / 1e5));
		}
		return lista;
	}

}
