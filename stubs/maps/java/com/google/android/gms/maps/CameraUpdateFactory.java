// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Maps Android API v2).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

	/** Mesma câmera, centrada em ll. */
	public static CameraUpdate newLatLng(final LatLng ll) {
		return new CameraUpdate() {
			@Override
			CameraPosition aplicar(GoogleMap mapa) {
				return new CameraPosition.Builder(mapa.getCameraPosition()).target(ll).build();
			}
		};
	}

	/**
	 * Enquadra os limites na área da view (menos o padding do mapa e a margem dada), sem rotação.
	 * Como a API real, exige a view já medida: IllegalStateException ao aplicar se ela tiver tamanho 0.
	 */
	public static CameraUpdate newLatLngBounds(final LatLngBounds limites, final int margem) {
		return new CameraUpdate() {
			@Override
			CameraPosition aplicar(GoogleMap mapa) {
				return mapa.enquadrar(limites, margem);
			}
		};
	}

	public static CameraUpdate newCameraPosition(final CameraPosition cp) {
		return new CameraUpdate() {
			@Override
			CameraPosition aplicar(GoogleMap mapa) {
				return cp;
			}
		};
	}
}
