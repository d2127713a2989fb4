// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps Android API v2). Keeps what is set (markers,
// polylines, circles, camera, map type, padding, info window) and draws nothing. It calls the listeners as the
// map would: after each camera move, once the fragment's view is laid out, and from touches on that view,
// where the point under the finger comes from the camera's Web-Mercator projection.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

	public static final int MAP_TYPE_NORMAL = 1, MAP_TYPE_SATELLITE = 2, MAP_TYPE_TERRAIN = 3,
			MAP_TYPE_HYBRID = 4;

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker m);

		View getInfoContents(Marker m);
	}

	public interface OnCameraChangeListener {
		void onCameraChange(CameraPosition cp);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker m);
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng ll);
	}

	public interface OnMapLoadedCallback {
		void onMapLoaded();
	}

	public interface OnMapLongClickListener {
		void onMapLongClick(LatLng ll);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker m);
	}

	public interface CancelableCallback {
		void onFinish();

		void onCancel();
	}

	private final List<Marcador> marcadores = new ArrayList<Marcador>();
	private final List<Polyline> linhas = new ArrayList<Polyline>();
	private final List<Circle> circulos = new ArrayList<Circle>();
	private final UiSettings ui = new UiSettings();
	private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
	private int tipo = MAP_TYPE_NORMAL;
	// Padding: esquerda, topo, direita, baixo
	private int pe, pt, pd, pb;
	private View view;
	private boolean carregado;
	private Marcador janela;
	private View janelaView;

	private InfoWindowAdapter adapter;
	private OnCameraChangeListener occl;
	private OnInfoWindowClickListener oiwcl;
	private OnMapClickListener omcl;
	private OnMapLongClickListener omlcl;
	private OnMarkerClickListener omkcl;
	private OnMapLoadedCallback cbCarregado;

	GoogleMap() {
	}

	/** Liga o mapa à view do fragment: toques (GestureDetector) e layout (mapa carregado). */
	void setView(View v) {
		view = v;
		final GestureDetector gd = new GestureDetector(v.getContext(),
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onSingleTapUp(MotionEvent e) {
						toque(e.getX(), e.getY());
						return true;
					}

					@Override
					public void onLongPress(MotionEvent e) {
						if (omlcl != null)
							omlcl.onMapLongClick(ponto(e.getX(), e.getY()));
					}
				});
		gd.setOnDoubleTapListener(null);
		// Returning true after the GestureDetector means drags, pinches and flings never move the
		// camera here, unlike the real map, whose gestures pan, zoom and rotate it.
		v.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				gd.onTouchEvent(e);
				return true;
			}
		});
		v.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
				if (!carregado && r > l && b > t) {
					carregado = true;
					avisarCarregado();
				}
			}
		});
	}

	private void avisarCarregado() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				OnMapLoadedCallback c = cbCarregado;
				cbCarregado = null;
				if (c != null)
					c.onMapLoaded();
			}
		});
	}

	private void toque(float x, float y) {
		// The marker added last lies on top.
		for (int i = marcadores.size() - 1; i >= 0; i--) {
			Marcador m = marcadores.get(i);
			if (m.isVisible() && m.toca(x, y)) {
				// A tap on the icon of the marker whose window is open counts as a click on the
				// info window here; the real map fires that listener only for taps on the window
				// itself.
				if (m == janela) {
					if (oiwcl != null)
						oiwcl.onInfoWindowClick(m);
				} else if (omkcl == null || !omkcl.onMarkerClick(m))
					m.showInfoWindow();
				return;
			}
		}
		if (janela != null)
			janela.hideInfoWindow();
		if (omcl != null)
			omcl.onMapClick(ponto(x, y));
	}

	private float densidade() {
		return view.getResources().getDisplayMetrics().density;
	}

	/** Largura do mundo em px no zoom atual. */
	private double mundo() {
		return 256 * Math.pow(2, camera.zoom) * densidade();
	}

	// Web-Mercator: fração do mundo a leste de -180 (x) e ao sul do topo (y), de 0 a 1
	private static double mx(LatLng p) {
		return (p.longitude + 180) / 360;
	}

	private static double my(LatLng p) {
		double s = Math.sin(Math.toRadians(p.latitude));
		return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
	}

	private static LatLng latLng(double x, double y) {
		x -= Math.floor(x);
		return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
	}

	/** Centro da área com padding (onde fica o alvo da câmera). */
	private double[] centro() {
		return new double[] { pe + (view.getWidth() - pe - pd) / 2.0, pt + (view.getHeight() - pt - pb) / 2.0 };
	}

	/** Ponto do mapa sob (x, y) da view. */
	private LatLng ponto(float x, float y) {
		double w = mundo(), a = Math.toRadians(camera.bearing), cos = Math.cos(a), sin = Math.sin(a);
		double[] c = centro();
		double dx = x - c[0], dy = y - c[1];
		return latLng(mx(camera.target) + (dx * cos - dy * sin) / w, my(camera.target) + (dx * sin + dy * cos) / w);
	}

	/** Posição (x, y) de p na view. */
	private double[] tela(LatLng p) {
		double w = mundo(), a = Math.toRadians(camera.bearing), cos = Math.cos(a), sin = Math.sin(a);
		double[] c = centro();
		double dx = mx(p) - mx(camera.target), dy = (my(p) - my(camera.target)) * w;
		// The copy of the world nearest to the camera
		dx = (dx - Math.rint(dx)) * w;
		return new double[] { c[0] + dx * cos + dy * sin, c[1] - dx * sin + dy * cos };
	}

	CameraPosition enquadrar(LatLngBounds b, int margem) {
		if (view == null || view.getWidth() == 0 || view.getHeight() == 0)
			throw new IllegalStateException("Map size can't be 0: the map view has not been laid out yet.");
		double d = 256 * densidade(), fx = mx(b.northeast) - mx(b.southwest), y1 = my(b.southwest),
				y2 = my(b.northeast);
		if (fx < 0)
			fx += 1;
		double z = Math.min(Math.log((view.getWidth() - pe - pd - 2 * margem) / (d * fx)),
				Math.log((view.getHeight() - pt - pb - 2 * margem) / (d * (y1 - y2)))) / Math.log(2);
		return new CameraPosition(latLng(mx(b.southwest) + fx / 2, (y1 + y2) / 2), (float) Math.min(z, 21), 0, 0);
	}

	public int getMapType() {
		return tipo;
	}

	public void setMapType(int tipo) {
		this.tipo = tipo;
	}

	public UiSettings getUiSettings() {
		return ui;
	}

	/**
	 * Does nothing here; the real map turns on the my-location layer and its button.
	 */
	public void setMyLocationEnabled(boolean ativo) {
	}

	public void setPadding(int esquerda, int topo, int direita, int baixo) {
		pe = esquerda;
		pt = topo;
		pd = direita;
		pb = baixo;
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	public void moveCamera(CameraUpdate u) {
		camera = u.aplicar(this);
		if (occl != null)
			occl.onCameraChange(camera);
	}

	/** Aplica na hora; depois chama cb.onFinish(). */
	public void animateCamera(CameraUpdate u, int ms, CancelableCallback cb) {
		moveCamera(u);
		if (cb != null)
			cb.onFinish();
	}

	public Marker addMarker(MarkerOptions o) {
		Marcador m = new Marcador(o);
		marcadores.add(m);
		return m;
	}

	public Polyline addPolyline(PolylineOptions o) {
		Polyline p = new Polyline(o) {
			@Override
			public void remove() {
				linhas.remove(this);
			}
		};
		linhas.add(p);
		return p;
	}

	public Circle addCircle(CircleOptions o) {
		Circle c = new Circle(o) {
			@Override
			public void remove() {
				circulos.remove(this);
			}
		};
		circulos.add(c);
		return c;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		this.adapter = adapter;
	}

	public void setOnCameraChangeListener(OnCameraChangeListener l) {
		occl = l;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener l) {
		oiwcl = l;
	}

	public void setOnMapClickListener(OnMapClickListener l) {
		omcl = l;
	}

	public void setOnMapLongClickListener(OnMapLongClickListener l) {
		omlcl = l;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener l) {
		omkcl = l;
	}

	/** Chamado uma vez, depois do layout da view (postado no looper principal). */
	public void setOnMapLoadedCallback(OnMapLoadedCallback c) {
		cbCarregado = c;
		if (carregado)
			avisarCarregado();
	}

	// For tests: what is on the map now, in the order added.

	public List<Marker> getMarkers() {
		return new ArrayList<Marker>(marcadores);
	}

	public List<Polyline> getPolylines() {
		return new ArrayList<Polyline>(linhas);
	}

	public List<Circle> getCircles() {
		return new ArrayList<Circle>(circulos);
	}

	/** @return view feita pelo InfoWindowAdapter para a janela aberta (ou null) */
	public View getInfoWindowView() {
		return janelaView;
	}

	private class Marcador extends Marker {

		Marcador(MarkerOptions o) {
			super(o);
		}

		/** Toque dentro da caixa do ícone (tamanho do bitmap, ou 48 dp), posta pela âncora. */
		boolean toca(float x, float y) {
			double[] p = tela(getPosition());
			Bitmap b = getIcon() == null ? null : getIcon().getBitmap();
			float w = b == null ? 48 * densidade() : b.getWidth(), h = b == null ? 48 * densidade() : b.getHeight();
			double l = p[0] - u * w, t = p[1] - v * h;
			return x >= l && x <= l + w && y >= t && y <= t + h;
		}

		@Override
		public void remove() {
			hideInfoWindow();
			marcadores.remove(this);
		}

		// One info window at a time; its content comes from the adapter when it opens.
		@Override
		public void showInfoWindow() {
			janela = this;
			janelaView = null;
			if (adapter != null) {
				janelaView = adapter.getInfoWindow(this);
				if (janelaView == null)
					janelaView = adapter.getInfoContents(this);
			}
		}

		@Override
		public void hideInfoWindow() {
			if (janela == this) {
				janela = null;
				janelaView = null;
			}
		}

		@Override
		public boolean isInfoWindowShown() {
			return janela == this;
		}
	}
}
