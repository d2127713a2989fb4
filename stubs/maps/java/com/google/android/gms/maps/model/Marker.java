// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps Android API v2). Made only by
// GoogleMap.addMarker, which supplies the info-window and removal behaviour.
package com.google.android.gms.maps.model;

public abstract class Marker {

	private LatLng posicao;
	private String titulo, snippet;
	private BitmapDescriptor icone;
	private float alpha = 1f;
	private boolean visivel;

	/** Âncora do ícone na posição: fração da largura (u) e da altura (v). */
	protected final float u, v;

	protected Marker(MarkerOptions o) {
		posicao = o.posicao;
		titulo = o.titulo;
		snippet = o.snippet;
		icone = o.icone;
		visivel = o.visivel;
		u = o.u;
		v = o.v;
	}

	public abstract void remove();

	public abstract void showInfoWindow();

	public abstract void hideInfoWindow();

	public abstract boolean isInfoWindowShown();

	public LatLng getPosition() {
		return posicao;
	}

	public void setPosition(LatLng posicao) {
		this.posicao = posicao;
	}

	public String getTitle() {
		return titulo;
	}

	public String getSnippet() {
		return snippet;
	}

	public void setSnippet(String snippet) {
		this.snippet = snippet;
	}

	public BitmapDescriptor getIcon() {
		return icone;
	}

	public void setIcon(BitmapDescriptor icone) {
		this.icone = icone;
	}

	public float getAlpha() {
		return alpha;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public boolean isVisible() {
		return visivel;
	}

	// A hidden marker takes its info window with it.
	public void setVisible(boolean visivel) {
		this.visivel = visivel;
		if (!visivel)
			hideInfoWindow();
	}
}
