// Stand-in for com.google.android.gms.maps.model.MarkerOptions (Google Maps Android API v2).
package com.google.android.gms.maps.model;

public final class MarkerOptions {

	LatLng posicao;
	String titulo, snippet;
	BitmapDescriptor icone;
	float u = 0.5f, v = 1f;
	boolean visivel = true;

	public MarkerOptions position(LatLng posicao) {
		this.posicao = posicao;
		return this;
	}

	public MarkerOptions title(String titulo) {
		this.titulo = titulo;
		return this;
	}

	public MarkerOptions snippet(String snippet) {
		this.snippet = snippet;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icone) {
		this.icone = icone;
		return this;
	}

	public MarkerOptions anchor(float u, float v) {
		this.u = u;
		this.v = v;
		return this;
	}

	// Where the info window sits on the icon: only drawing uses it, and nothing is drawn here.
	public MarkerOptions infoWindowAnchor(float u, float v) {
		return this;
	}

	public MarkerOptions visible(boolean visivel) {
		this.visivel = visivel;
		return this;
	}
}
