/*
 * Reads the device position from the GPS and network providers. getLastKnownLocation only returns
 * cached fixes, so a caller that wants a fresh one calls networkFix first to keep the network
 * provider updating, then removeNetworkListener when done. Both methods use the same listener
 * instance, which is what lets removeUpdates undo the request.
 */
package com.soldenix.glatz.pomerodebus.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Location helpers over the GPS and network providers.
 */
public class LocationUtil {

	private final LocationManager lm;
	/** Does nothing itself: while registered, the network provider keeps a fresh last-known fix. */
	private final LocationListener networkListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	};

	public LocationUtil(Context context) {
		lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	/** Whether the GPS or the network provider is enabled. */
	public boolean isLocationAvaible() {
		return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	/** The newer of the GPS and network last-known fixes, or null when there is none. */
	public Location getLastKnownLocation() {
		Location gps = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		Location network = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		// Network wins only when GPS has no fix or the network fix is strictly newer. On equal
		// times GPS is kept, and with neither fix the result is null.
		if (gps == null || (network != null && network.getTime() > gps.getTime()))
			return network;
		return gps;
	}

	public void networkFix() {
		// Zero minimum time and zero minimum distance ask for every update the provider produces.
		lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);
	}

	public void removeNetworkListener() {
		lm.removeUpdates(networkListener);
	}

}
