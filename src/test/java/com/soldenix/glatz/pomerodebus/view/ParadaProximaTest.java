/*
 * Robolectric tests for the nearest-stop walk on the map screen and for ParadaProximaMapsTask run
 * directly. Before each test the HTTPS services are started, and after each test they are stopped.
 * A typical test opens the map the way a user would, chooses the nearest-stop menu item and polls
 * with esperar until a new polyline appears. It then checks the step markers, the bottom bar, the
 * info windows and the arrow and close buttons. The static helpers (servicos, parar, abrirMapa,
 * mapa, idle, esperar and PESSOA) are also used by StreetViewTest, so changing them affects both
 * classes.
 */
package com.soldenix.glatz.pomerodebus.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.soldenix.glatz.pomerodebus.R;
import com.soldenix.glatz.pomerodebus.controller.Principal;
import com.soldenix.glatz.pomerodebus.controller.task.ParadaProximaMapsTask;
import com.soldenix.glatz.pomerodebus.model.StepByStepPP;
import com.soldenix.glatz.pomerodebus.model.StepPP;
import com.soldenix.glatz.pomerodebus.util.HttpUtil;
import com.soldenix.glatz.pomerodebus.util.MapsUtil;
import com.soldenix.glatz.pomerodebus.util.MensagensUtil;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import googleapis.GoogleApisStandIn;

@RunWith(RobolectricTestRunner.class)
public class ParadaProximaTest {

	// About 76 m south-west of route 0's first stop
	static final LatLng PESSOA = new LatLng(-26.68, -49.147);

	/**
	 * Holds the GoogleApisStandIn returned by servicos; it is needed in tearDown to stop the
	 * services.
	 */
	private GoogleApisStandIn s;
	/**
	 * Set by pedirParadaProxima or by the test itself before texto or gpsEm are used, because both
	 * read from it.
	 */
	private MapsActivity ma;
	private GoogleMap gm;

	@Before
	public void setUp() {
		// Each test gets its own running services, and tearDown always pairs this call with parar.
		s = servicos();
	}

	@After
	public void tearDown() {
		parar(s);
	}

	/** Starts the stand-in web services and sends this JVM's https connections to them. */
	static GoogleApisStandIn servicos() {
		GoogleApisStandIn s = GoogleApisStandIn.start("target/googleapis.p12", "changeit", 0);
		s.useAsHttpsProxy();
		return s;
	}

	static void parar(GoogleApisStandIn s) {
		s.stop();
		// System properties belong to the whole JVM and outlive this test instance, so they are
		// cleared here. Otherwise later tests would still send their HTTPS traffic to a proxy that
		// has been stopped.
		System.clearProperty("https.proxyHost");
		System.clearProperty("https.proxyPort");
	}

	static Location local(LatLng p) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(p.latitude);
		l.setLongitude(p.longitude);
		l.setAccuracy(10);
		l.setTime(System.currentTimeMillis());
		return l;
	}

	static void rede(boolean ligada) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Installs an active Wi-Fi NetworkInfo that is CONNECTED or DISCONNECTED.
		// semLocalOuSemRedeNadaEPedido passes false to get the "no internet" toast even though a
		// GPS fix exists.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true,
				ligada ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
	}

	/** Horários → Google Maps with Maps and Play services installed, the person's last fix at p (or none). */
	static MapsActivity abrirMapa(LatLng p) {
		Context app = RuntimeEnvironment.getApplication();
		// Calls MapsActivityTest.install with the Maps and Play services package names before the
		// screen that checks for them is started.
		MapsActivityTest.install(true, "com.google.android.apps.maps", "com.google.android.gms");
		// With p null, no last known location is set. semLocalOuSemRedeNadaEPedido relies on this
		// to get the location-unavailable toast.
		if (p != null)
			shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, local(p));
		rede(true);
		// The map is opened from the Horários menu rather than built directly. This way
		// MapsActivity receives the extras Horários puts in its intent, such as trajetoIndex,
		// which the first test reads back.
		HorariosActivity h = Robolectric.buildActivity(HorariosActivity.class).setup().get();
		shadowOf(h).clickMenuItem(R.id.actionMap);
		MapsActivity m = Robolectric.buildActivity(MapsActivity.class, shadowOf(h).getNextStartedActivity()).setup().get();
		// Runs the main-looper work posted during setup so that the map, the person marker and the
		// route exist before callers inspect them.
		idle();
		return m;
	}

	static GoogleMap mapa(MapsActivity m) {
		return ((SupportMapFragment) m.getSupportFragmentManager().findFragmentById(R.id.maps)).getMap();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void esperar(BooleanSupplier c) throws InterruptedException {
		// Polls at most 400 times with a 50 ms sleep, about 20 s in all. Each round idles the main
		// looper so that results posted from background work are delivered. The final assert fails
		// the test if the condition never became true.
		for (int i = 0; i < 400 && !c.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
		assertTrue(c.getAsBoolean());
	}

	private String texto(int id) {
		return ((TextView) ma.findViewById(id)).getText().toString();
	}

	/** Turns GPS on from the menu, then a fix at p. */
	private void gpsEm(LatLng p) {
		LocationManager lm = (LocationManager) ma.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(ma).clickMenuItem(R.id.actionGps);
		shadowOf(lm).simulateLocation(local(p));
		idle();
	}

	/** Asks for the nearest stop from the menu and waits for the walk; returns its step markers. */
	private List<Marker> pedirParadaProxima() throws InterruptedException {
		ma = abrirMapa(PESSOA);
		gm = mapa(ma);
		// The counts are taken before the request so the walk's own additions can be told apart.
		// The subList below returns only markers appended after this point.
		int linhas = gm.getPolylines().size(), marcadores = gm.getMarkers().size();
		shadowOf(ma).clickMenuItem(R.id.actionParadaProxima);
		Dialog pd = ShadowDialog.getLatestDialog();
		assertTrue(pd instanceof ProgressDialog && pd.isShowing());
		esperar(() -> gm.getPolylines().size() > linhas);
		assertFalse(pd.isShowing());
		return gm.getMarkers().subList(marcadores, gm.getMarkers().size());
	}

	@Test
	public void paradaProximaMostraCaminhadaEPassos() throws Exception {
		List<Marker> passos = pedirParadaProxima();
		// The stop is the first stop of the route whose index Horários passed in trajetoIndex,
		// with -1 when absent. PESSOA lies next to route 0's first stop, so that is the stop the
		// walk should reach.
		LatLng parada = Principal.getTrajetos().get(ma.getIntent().getIntExtra("trajetoIndex", -1)).getParadasOnibus().get(0);
		Polyline linha = gm.getPolylines().get(gm.getPolylines().size() - 1);
		assertEquals(PESSOA, linha.getPoints().get(0));
		// The walk's polyline is the last one added, running from the person's fix to the stop.
		assertEquals(parada, linha.getPoints().get(linha.getPoints().size() - 1));
		assertEquals(2, passos.size());
		assertEquals("Siga para o <b>norte</b>", passos.get(0).getTitle());
		assertEquals(PESSOA, passos.get(0).getPosition());
		long metros = 0;
		for (Marker m : passos) {
			// Each snippet reads "<metres> m - <minutes> min". The metres are summed so the total
			// can be checked against the bar: for example, 40 m and 45 m must show "85 m".
			assertTrue(m.getSnippet(), m.getSnippet().matches("\\d+ m - \\d+ min"));
			metros += Long.parseLong(m.getSnippet().split(" ")[0]);
		}
		assertEquals(metros + " m", texto(R.id.tvDistancia));
		assertTrue(texto(R.id.tvTime).matches("\\d+ min"));
		assertEquals(View.VISIBLE, ma.findViewById(R.id.rlExtra).getVisibility());
		assertTrue(passos.get(0).isInfoWindowShown());
		// The info window shows the title with its <b> tags removed.
		assertEquals("Siga para o norte", ((TextView) gm.getInfoWindowView().findViewById(R.id.tvTitle)).getText().toString());

		// Arrows: step by step (the right one stops at the last), window and camera follow
		ma.findViewById(R.id.ivRight).performClick();
		// There are two steps, so the second right click stays on the last step instead of going
		// further.
		ma.findViewById(R.id.ivRight).performClick();
		assertTrue(passos.get(1).isInfoWindowShown());
		assertEquals(passos.get(1).getPosition(), gm.getCameraPosition().target);
		ma.findViewById(R.id.ivLeft).performClick();
		assertTrue(passos.get(0).isInfoWindowShown());
		assertEquals(PESSOA, gm.getCameraPosition().target);

		// The bar frames the whole walk: its centre lies between the person and the stop
		ma.findViewById(R.id.rlBottom).performClick();
		LatLng c = gm.getCameraPosition().target;
		// The tolerance of 1e-4 degrees allows for rounding in the bounds-to-camera conversion;
		// the centre must be the midpoint of person and stop.
		assertEquals((PESSOA.latitude + parada.latitude) / 2, c.latitude, 1e-4);
		assertEquals((PESSOA.longitude + parada.longitude) / 2, c.longitude, 1e-4);

		ma.findViewById(R.id.ivClose).performClick();
		// The bar hides with a slide, so the test waits for its visibility to change; the walk's
		// polyline and markers must then be gone.
		esperar(() -> ma.findViewById(R.id.rlExtra).getVisibility() != View.VISIBLE);
		assertFalse(gm.getPolylines().contains(linha));
		for (Marker m : passos)
			assertFalse(gm.getMarkers().contains(m));
	}

	@Test
	public void segundoPedidoMantemABarraDoNovoCaminho() throws Exception {
		pedirParadaProxima();
		gpsEm(new LatLng(-26.69, -49.15));
		String antes = texto(R.id.tvDistancia);
		shadowOf(ma).clickMenuItem(R.id.actionParadaProxima);
		esperar(() -> !texto(R.id.tvDistancia).equals(antes));
		// after the slide of the bar that the second request closed
		Thread.sleep(600);
		idle();
		assertEquals(View.VISIBLE, ma.findViewById(R.id.rlExtra).getVisibility());
		// The new walk starts at the person marker's current position, not at PESSOA.
		assertEquals(gm.getPolylines().get(gm.getPolylines().size() - 1).getPoints().get(0), ma.getMarkerPerson().getPosition());
	}

	@Test
	public void listaDePassosSemHtml() throws Exception {
		pedirParadaProxima();
		ma.findViewById(R.id.ivList).performClick();
		// The list button starts StepByStepActivity, which is built from that exact intent so it
		// receives the walk data.
		Intent i = shadowOf(ma).getNextStartedActivity();
		StepByStepActivity a = Robolectric.buildActivity(StepByStepActivity.class, i).setup().get();
		assertEquals("-26.68, -49.147", ((TextView) a.findViewById(R.id.tvDeResp)).getText().toString());
		// The "from" and "to" fields show the coordinate text exactly as asserted, and the
		// instructions below appear without HTML markup.
		assertEquals("-26.679513, -49.146462", ((TextView) a.findViewById(R.id.tvParaResp)).getText().toString());
		assertEquals(texto(R.id.tvDistancia), ((TextView) a.findViewById(R.id.tvDistancia)).getText().toString());
		assertEquals(texto(R.id.tvTime), ((TextView) a.findViewById(R.id.tvTime)).getText().toString());
		LinearLayout ll = (LinearLayout) a.findViewById(R.id.llSteps);
		assertEquals(2, ll.getChildCount());
		assertEquals("Siga para o norte", ((TextView) ll.getChildAt(0).findViewById(R.id.tvInstrucoes)).getText().toString());
		assertEquals("Vire à direita e siga para o leste (Destino à frente)",
				((TextView) ll.getChildAt(1).findViewById(R.id.tvInstrucoes)).getText().toString());
		assertTrue(((TextView) ll.getChildAt(1).findViewById(R.id.tvDistancia)).getText().toString().matches("\\d+ m"));
	}

	@Test
	public void totaisEReorientacaoParaOutraParada() throws Exception {
		// No last fix is needed, because the task is given the person's point p directly.
		ma = abrirMapa(null);
		gm = mapa(ma);
		// A is nearest to the person, but the corner of the L walk toward A ends nearer B
		LatLng p = new LatLng(-26.70, -49.16), a = new LatLng(-26.694, -49.154), b = new LatLng(-26.691, -49.159);
		MapsUtil mau = new MapsUtil();
		// This precondition keeps the scenario honest: A must be nearer than B in straight-line
		// distance, so choosing B is the re-targeting.
		assertTrue(mau.distanceBetween(p, a) < mau.distanceBetween(p, b));
		ParadaProximaMapsTask t = new ParadaProximaMapsTask(ma, new MensagensUtil(ma), mau, p);
		t.execute(a, b);
		esperar(() -> t.getStatus() == android.os.AsyncTask.Status.FINISHED);
		// get() is only called after the status is FINISHED, so it returns at once with the task's
		// result.
		StepByStepPP r = t.get();
		List<StepPP> passos = r.getStepPPs();
		assertEquals(3, passos.size());
		// The first step ends at the L's corner (A's latitude, p's longitude). Steps chain
		// end-to-start, and the last one ends at B.
		assertEquals(new LatLng(a.latitude, p.longitude), passos.get(0).getFim());
		assertEquals(passos.get(0).getFim(), passos.get(1).getInicio());
		assertEquals(b, passos.get(2).getFim());
		assertEquals(b, r.getLlFim());
		assertEquals("-26.691, -49.159", r.getEnderecoFim());
		assertEquals("-26.7, -49.16", r.getEnderecoInicio());
		// The totals also include straight-line gaps: from p to the first step's start, and from
		// the last step's end to B. Each gap counts as metres and as seconds from
		// secondsWalkingDistance, and the sum is then added to each step's own distance and
		// duration.
		float lacunas = mau.distanceBetween(p, passos.get(0).getInicio()) + mau.distanceBetween(b, passos.get(2).getFim());
		long metros = (long) lacunas, segundos = mau.secondsWalkingDistance(lacunas);
		for (StepPP sp : passos) {
			metros += sp.getiDistancia();
			segundos += sp.getiDuracao();
		}
		assertEquals(metros, r.getiDistancia());
		assertEquals(segundos, r.getiDuracao());
		// The bar shows the total metres through distanceToString, so it must match the task's own
		// total.
		assertEquals(mau.distanceToString(metros), texto(R.id.tvDistancia));
	}

	/** Directions on which the walk toward either stop passes the other one first. */
	@Implements(HttpUtil.class)
	public static class IdaEVolta {
		/**
		 * The two stops as "lat,lng" text, set by the test before the task runs. They must match
		 * the text in the request URL for d.equals(a) to choose the other stop.
		 */
		static String a, b;

		@Implementation
		protected String doGet(String url, String charset) {
			// Takes the origin and destination query values out of the URL. If a value is missing,
			// the regex does not match and the whole URL is kept.
			String o = url.replaceAll(".*origin=([^&]*).*", "$1"), d = url.replaceAll(".*destination=([^&]*).*", "$1");
			// The route always goes origin → other stop → destination, so a walk toward either
			// stop passes the other one.
			String outra = d.equals(a) ? b : a;
			// Each step is 80 m and 60 s, and the end address is the destination text unchanged.
			return "<r><status>OK</status><route><leg>" + passo(o, outra) + passo(outra, d)
					+ "<end_address>" + d + "</end_address></leg></route></r>";
		}

		private static String passo(String i, String f) {
			// Splits on the comma, so it needs "lat,lng" with the comma and without a space after
			// it.
			return "<step><start_location><lat>" + i.split(",")[0] + "</lat><lng>" + i.split(",")[1] + "</lng></start_location><end_location><lat>"
					+ f.split(",")[0] + "</lat><lng>" + f.split(",")[1] + "</lng></end_location><duration><value>60</value></duration>"
					+ "<distance><value>80</value></distance></step>";
		}
	}

	@Test
	@Config(shadows = IdaEVolta.class)
	public void caminhoQuePassaPorUmaParadaJaBuscadaTermina() throws Exception {
		ma = abrirMapa(null);
		LatLng p = new LatLng(-26.70, -49.16), a = new LatLng(-26.694, -49.154), b = new LatLng(-26.691, -49.159);
		IdaEVolta.a = a.latitude + "," + a.longitude;
		IdaEVolta.b = b.latitude + "," + b.longitude;
		ParadaProximaMapsTask t = new ParadaProximaMapsTask(ma, new MensagensUtil(ma), new MapsUtil(), p);
		t.execute(a, b);
		esperar(() -> t.getStatus() == android.os.AsyncTask.Status.FINISHED);
		// Toward A the walk reaches B, which becomes the target; the walk toward B passes A again and goes on to B.
		assertEquals(b, t.get().getLlFim());
		assertEquals(3, t.get().getStepPPs().size());
	}

	@Test
	public void semLocalOuSemRedeNadaEPedido() throws Exception {
		ma = abrirMapa(null);
		gm = mapa(ma);
		// The polyline count taken here must still be the same at the end, which shows that
		// neither request drew a walk.
		int linhas = gm.getPolylines().size();
		shadowOf(ma).clickMenuItem(R.id.actionParadaProxima);
		idle();
		// Without a last fix, choosing the menu item only shows this toast.
		assertEquals("Seu local está temporariamente indisponível!", ShadowToast.getTextOfLatestToast());

		// A GPS fix, but no network
		gpsEm(PESSOA);
		// The GPS fix from gpsEm moves the person marker, so the next request has a location.
		assertEquals(PESSOA, ma.getMarkerPerson().getPosition());
		rede(false);
		shadowOf(ma).clickMenuItem(R.id.actionParadaProxima);
		idle();
		assertEquals("Sem conexão com a internet!", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		Thread.sleep(300);
		idle();
		assertEquals(linhas, gm.getPolylines().size());
	}
}
