/*
 * Robolectric tests for the route map screen, reached the way a user reaches it. open() installs
 * the maps and Play services packages and sets an active Wi-Fi network. It then opens the
 * timetable screen, chooses its map action, and builds MapsActivity from the intent that produced.
 * The fields ac, a, gm and t are set by open() and read by every helper, so each test must first
 * call open(), directly or through compassOnAtMyLocation(). Device input comes from Robolectric
 * shadows: location fixes through the location manager, compass readings through the sensor
 * manager, and touches as dispatched MotionEvents. Screen positions of map points are worked out
 * with a Web-Mercator projection, so markers can be tapped and the route framing checked.
 */
package com.soldenix.glatz.pomerodebus.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.soldenix.glatz.pomerodebus.R;
import com.soldenix.glatz.pomerodebus.controller.Principal;
import com.soldenix.glatz.pomerodebus.model.Trajeto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Route map screen (view/MapsActivity), opened from Horários → Google Maps. */
@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

	private static final String GPS = LocationManager.GPS_PROVIDER;
	private final Context ctx = RuntimeEnvironment.getApplication();
	private final LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
	private final SensorManager sm = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
	/**
	 * Kept so a test can drive a configuration change on the same controller.
	 */
	private ActivityController<MapsActivity> ac;
	private MapsActivity a;
	private GoogleMap gm;
	/**
	 * The route the map shows, looked up from the index the intent carried.
	 */
	private Trajeto t;

	@Test
	public void mapShowsRouteFlagsStopsSignsAndFramesRoute() {
		open();
		// The first and last points of the first polyline are where the start and end flags must
		// sit.
		List<LatLng> linha = t.getPos().get(0).getPoints();
		LatLng p1 = linha.get(0), p2 = linha.get(linha.size() - 1);
		assertEquals(t.getPos().size(), gm.getPolylines().size());
		for (int i = 0; i < t.getPos().size(); i++)
			assertEquals(t.getPos().get(i).getPoints(), gm.getPolylines().get(i).getPoints());
		assertEquals(p1, marker("Início do trajeto").getPosition());
		assertEquals(p2, marker("Fim do trajeto").getPosition());
		List<Marker> paradas = stops();
		assertEquals(t.getParadasOnibus().size(), paradas.size());
		for (int i = 0; i < paradas.size(); i++) {
			// Stops are numbered from 01, in the order of getParadasOnibus().
			assertEquals(String.format("Parada de ônibus (%02d)", i + 1), paradas.get(i).getTitle());
			assertEquals(t.getParadasOnibus().get(i), paradas.get(i).getPosition());
		}
		assertNotNull(marker("Divisa Pomerode-Blumenau"));
		assertNotNull(marker("Empresa Turismo Volkmann"));
		// Framed: the target lies between the ends, both ends are in view, one zoom level closer they are not.
		LatLng c = gm.getCameraPosition().target;
		assertTrue(between(c.latitude, p1.latitude, p2.latitude) && between(c.longitude, p1.longitude, p2.longitude));
		float z = gm.getCameraPosition().zoom;
		assertTrue(inView(p1, z) && inView(p2, z));
		// Both ends fail to fit one zoom level closer, so the chosen zoom is the closest that
		// still shows the whole route.
		assertFalse(inView(p1, z + 1) && inView(p2, z + 1));
	}

	@Test
	public void stopsHideBelowZoom12AndFadeInUpTo15() {
		open();
		zoom(11f);
		// Alpha is not checked while hidden, so -1 is never compared.
		assertStops(false, -1);
		zoom(13.5f);
		// Sample points: 11 and 11.9 are hidden, 12 gives alpha 0.1, 13.5 gives 0.5, and 16 gives
		// full opacity.
		assertStops(true, 0.5f);
		zoom(12f);
		assertStops(true, 0.1f);
		zoom(16f);
		assertStops(true, 1f);
		zoom(11.9f);
		assertStops(false, -1);
	}

	@Test
	public void mapTypeDialogSwitchesToSatellite() {
		open();
		menu(R.id.actionTipoMapa);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Tipo de mapa", shadowOf(d).getTitle().toString());
		// Normal is preselected at index 0. Item 1 switches to satellite and closes the dialog,
		// and reopening shows item 1 checked.
		assertEquals(0, d.getListView().getCheckedItemPosition());
		shadowOf(d).clickOnItem(1);
		idle();
		assertEquals(GoogleMap.MAP_TYPE_SATELLITE, gm.getMapType());
		assertFalse(d.isShowing());
		menu(R.id.actionTipoMapa);
		assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
	}

	@Test
	public void exibirHidesAndShowsStopsAndSign() {
		open();
		int n = stops().size();
		menu(R.id.actionExibir);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(d).clickOnItem(0);
		// Item 0 toggles the stops and item 1 the border sign. Each takes effect at once, before
		// the positive button is pressed.
		shadowOf(d).clickOnItem(1);
		idle();
		assertEquals(0, stops().size());
		assertNull(marker("Divisa Pomerode-Blumenau"));
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		menu(R.id.actionExibir);
		d = ShadowAlertDialog.getLatestAlertDialog();
		// The reopened dialog reflects the hidden state instead of resetting to checked.
		assertFalse(d.getListView().isItemChecked(0) || d.getListView().isItemChecked(1));
		shadowOf(d).clickOnItem(0);
		shadowOf(d).clickOnItem(1);
		idle();
		assertEquals(n, stops().size());
		assertNotNull(marker("Divisa Pomerode-Blumenau"));
		// Stops put back follow the current zoom (hidden below 12).
		assertStops(false, -1);
	}

	@Test
	public void keepScreenOnTogglesWindowFlagAndTitle() {
		open();
		menu(R.id.actionScreenOn);
		assertTrue(keepOn());
		assertEquals("Não manter a tela ligada", title(R.id.actionScreenOn));
		menu(R.id.actionScreenOn);
		assertFalse(keepOn());
		assertEquals("Manter a tela ligada", title(R.id.actionScreenOn));
	}

	@Test
	public void gpsFixPutsPersonAndMyLocationButtonCentresCamera() {
		open();
		View my = a.findViewById(R.id.ivMyLocation);
		// The my-location button stays hidden until there is a fix.
		assertEquals(View.INVISIBLE, my.getVisibility());
		gpsOn();
		assertEquals("Desativar GPS", title(R.id.actionGps));
		// Turning GPS on registers exactly one listener. A second would mean updates get handled
		// twice.
		assertEquals(1, gpsListeners().size());
		LatLng eu = new LatLng(-26.70, -49.16);
		fix(eu, 12f);
		Marker voce = marker("Você");
		assertEquals(eu, voce.getPosition());
		assertEquals("Precisão de 12 m", voce.getSnippet());
		Circle c = gm.getCircles().get(0);
		assertEquals(eu, c.getCenter());
		// The circle radius equals the fix accuracy in metres. The snippet shows the same value
		// rounded.
		assertEquals(12.0, c.getRadius(), 0.001);
		assertEquals(View.VISIBLE, my.getVisibility());
		my.performClick();
		// The first press centres on the person at zoom 16 and opens the person's info window.
		assertCamera(eu, 16f);
		assertTrue(voce.isInfoWindowShown());
		// A tap keeps a closer zoom; a long press sets 16 exactly.
		gm.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(t.getParadasOnibus().get(0), 18f, 0, 0)));
		my.performClick();
		assertCamera(eu, 18f);
		my.performLongClick();
		assertCamera(eu, 16f);
	}

	@Test
	public void gpsStatusToastsAndDisabledProviderDialog() {
		open();
		gpsOn();
		fix(new LatLng(-26.70, -49.16), 20f);
		LocationListener l = gpsListeners().get(0);
		// Calls the registered listener directly with the status. OUT_OF_SERVICE must remove the
		// person marker and circle and hide the button.
		l.onStatusChanged(GPS, LocationProvider.OUT_OF_SERVICE, null);
		idle();
		assertEquals("GPS sem serviço!", ShadowToast.getTextOfLatestToast());
		assertNull(marker("Você"));
		assertTrue(gm.getCircles().isEmpty());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.ivMyLocation).getVisibility());
		l.onStatusChanged(GPS, LocationProvider.AVAILABLE, null);
		idle();
		assertEquals("GPS disponível!", ShadowToast.getTextOfLatestToast());
		// Disabled provider: dialog; Ativar opens the location settings.
		AlertDialog d = gpsDisabledDialog();
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
		// Não turns GPS off.
		shadowOf(lm).setProviderEnabled(GPS, true);
		d = gpsDisabledDialog();
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("Ativar GPS", title(R.id.actionGps));
		assertTrue(gpsListeners().isEmpty());
		// Não starts no activity, unlike Ativar above.
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void rotationByCompassByRouteAndOff() {
		LatLng eu = new LatLng(-26.70, -49.16);
		Sensor bussola = compassOnAtMyLocation(eu);
		SensorEventListener sel = shadowOf(sm).getListeners().get(0);
		compass(bussola, 90f);
		assertEquals(90f, gm.getCameraPosition().bearing, 0.01f);
		// Via trajeto: no compass; a move of 35 m or less keeps the bearing, a longer one turns it.
		assertEquals(0, rotacao(1));
		// Leaving compass mode must unregister the compass listener.
		assertFalse(shadowOf(sm).hasListener(sel));
		// A 0.0002 degree latitude step is about 22 m, within the 35 m limit, so the bearing stays
		// 90.
		fix(new LatLng(-26.7002, -49.16), 10f);
		assertEquals(new LatLng(-26.7002, -49.16), marker("Você").getPosition());
		assertEquals(90f, gm.getCameraPosition().bearing, 0.01f);
		LatLng longe = new LatLng(-26.7005, -49.1605);
		fix(longe, 10f);
		float[] r = new float[2];
		Location.distanceBetween(eu.latitude, eu.longitude, longe.latitude, longe.longitude, r);
		// The fix above is about 75 m from eu. The expected bearing is measured from eu, the last
		// position that turned the map, not from the ignored 22 m fix.
		assertEquals(r[1], gm.getCameraPosition().bearing, 0.01f);
		// The camera keeps following the person at zoom 16 while it turns.
		assertCamera(longe, 16f);
		// Desativar: neither turns the map.
		assertEquals(1, rotacao(2));
		float bearing = gm.getCameraPosition().bearing;
		fix(new LatLng(-26.71, -49.15), 10f);
		assertEquals(bearing, gm.getCameraPosition().bearing, 0.01f);
		assertFalse(shadowOf(sm).hasListener(sel));
		// Desativar is now the preselected item.
		assertEquals(2, rotacao(2));
	}

	@Test
	public void turningScreenKeepsMapAndAddsRotationToCompass() {
		Sensor bussola = compassOnAtMyLocation(new LatLng(-26.70, -49.16));
		shadowOf(a.getWindowManager().getDefaultDisplay()).setRotation(Surface.ROTATION_90);
		Configuration c = new Configuration(a.getResources().getConfiguration());
		c.orientation = Configuration.ORIENTATION_LANDSCAPE;
		ac.configurationChange(c);
		// The same activity instance survives the change, so the map and the single GPS listener
		// are kept, not rebuilt.
		assertSame(a, ac.get());
		assertEquals(1, gpsListeners().size());
		compass(bussola, 90f);
		// A compass reading of 90 plus the 90 degree display rotation gives a bearing of 180.
		assertEquals(180f, gm.getCameraPosition().bearing, 0.01f);
	}

	@Test
	public void openedInLandscapeAddsRotationToCompass() {
		// The rotation is set before the screen opens, so the offset must be picked up at start,
		// not only on a configuration change.
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
		compass(compassOnAtMyLocation(new LatLng(-26.70, -49.16)), 90f);
		assertEquals(180f, gm.getCameraPosition().bearing, 0.01f);
	}

	@Test
	public void mapTapDuringMyLocationAnimationEndsTracking() throws Exception {
		LatLng eu = new LatLng(-26.70, -49.16);
		open();
		gpsOn();
		fix(eu, 10f);
		View my = a.findViewById(R.id.ivMyLocation);
		my.performClick();
		// Tracking is on, so this press animates for 500 ms; a tap on the map meanwhile ends tracking.
		my.performClick();
		touch(mapView(), MotionEvent.ACTION_DOWN, 5, 5);
		touch(mapView(), MotionEvent.ACTION_UP, 5, 5);
		idle();
		// Waits on the wall clock past the 500 ms animation before the next fix arrives.
		Thread.sleep(700);
		fix(new LatLng(-26.71, -49.15), 10f);
		// The new fix leaves the camera at eu, which shows tracking ended with the tap.
		assertCamera(eu, 16f);
	}

	@Test
	public void stopTapShowsDistanceAndItsWindowTapMovesCamera() {
		LatLng eu = new LatLng(-26.70, -49.16);
		Location l = location(eu, 10f);
		// Only a last known location is set, with no GPS turned on, so the distance must come from
		// it.
		shadowOf(lm).setLastKnownLocation(GPS, l);
		open();
		Marker parada = stops().get(2);
		LatLng p = parada.getPosition();
		gm.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
				new LatLng(p.latitude + 0.0003, p.longitude - 0.0003), 17f, 0, 0)));
		tap(p);
		float[] r = new float[1];
		Location.distanceBetween(eu.latitude, eu.longitude, p.latitude, p.longitude, r);
		String esperado = "Aproximadamente à " + (r[0] < 1000 ? Math.round(r[0]) + " m"
				: String.format(new Locale("pt", "BR"), "%.1f km", r[0] / 1000));
		assertEquals(esperado, parada.getSnippet());
		assertTrue(parada.isInfoWindowShown());
		View janela = gm.getInfoWindowView();
		assertEquals("Parada de ônibus (03)", ((TextView) janela.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals(esperado, ((TextView) janela.findViewById(R.id.tvSnippet)).getText().toString());
		tap(p);
		// At zoom 17 or closer the window tap only centres on the stop and keeps the zoom.
		assertCamera(p, 17f);
		// From farther out the window tap zooms to 16.
		gm.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
				new LatLng(p.latitude + 0.001, p.longitude), 15f, 0, 0)));
		tap(p);
		assertCamera(p, 16f);
	}

	@Test
	public void fullScreenButtonFramesRouteAgain() {
		open();
		CameraPosition enquadrado = gm.getCameraPosition();
		gm.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(-26.8, -49.1), 18f, 0, 0)));
		a.findViewById(R.id.ivFullScreen).performClick();
		// Returns to the exact framing open() produced.
		assertCamera(enquadrado.target, enquadrado.zoom);
	}

	@Test
	public void mapNeedsMapsAppAndPlayServices() {
		// open() is not called here, so no package is installed yet and Maps is refused first.
		assertMapRefused("Google Maps", "O Google Maps não está instalado no seu dispositivo. Instale-o para continuar.");
		install(true, "com.google.android.apps.maps");
		install(false, "com.google.android.gms");
		assertMapRefused("Google Play Services", "O Google Play Services está desativado no seu dispositivo. Ative-o para continuar.");
	}

	@Test
	public void longPressWithoutNetworkOnlyToasts() {
		open();
		shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		View v = mapView();
		touch(v, MotionEvent.ACTION_DOWN, v.getWidth() / 2, v.getHeight() / 2);
		// Holds the press past the long-press timeout, so the long press fires before the finger
		// lifts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		touch(v, MotionEvent.ACTION_UP, v.getWidth() / 2, v.getHeight() / 2);
		idle();
		assertEquals("Sem conexão com a internet!", ShadowToast.getTextOfLatestToast());
		// Without a network the Street View marker exists but stays hidden, and only the toast
		// appears.
		assertFalse(marker("Visualizar no Google Street View").isVisible());
	}

	// --- helpers ---

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Installs the packages, enabled or not (also used by the other map and timetable tests). */
	static void install(boolean enabled, String... pacotes) {
		for (String p : pacotes) {
			PackageInfo pi = new PackageInfo();
			pi.packageName = p;
			pi.applicationInfo = new ApplicationInfo();
			pi.applicationInfo.packageName = p;
			pi.applicationInfo.enabled = enabled;
			// The enabled flag lives in ApplicationInfo, so a package can be present but disabled.
			// This is the case the Play services check reports.
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
		}
	}

	private HorariosActivity horariosMap() {
		// Opened without an intent, so the screen picks its own route. open() reads the route back
		// from the map intent instead of assuming one.
		HorariosActivity h = Robolectric.buildActivity(HorariosActivity.class).setup().get();
		idle();
		menu(h, R.id.actionMap);
		return h;
	}

	private void open() {
		install(true, "com.google.android.apps.maps", "com.google.android.gms");
		shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
		Intent i = shadowOf(horariosMap()).getNextStartedActivity();
		ac = Robolectric.buildActivity(MapsActivity.class, i).setup();
		a = ac.get();
		idle();
		gm = ((SupportMapFragment) a.getSupportFragmentManager().findFragmentById(R.id.maps)).getMap();
		t = Principal.getTrajetos().get(i.getIntExtra("trajetoIndex", -1));
	}

	private void assertMapRefused(String titulo, String mensagem) {
		HorariosActivity h = horariosMap();
		assertNull(shadowOf(h).getNextStartedActivity());
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals(titulo, shadowOf(d).getTitle().toString());
		assertEquals(mensagem, shadowOf(d).getMessage().toString());
	}

	private static Menu menuOf(Activity act) {
		return ((Toolbar) act.findViewById(R.id.action_bar)).getMenu();
	}

	/** Chooses an item of the screen's action bar menu, as the user does. */
	private static void menu(Activity act, int id) {
		// Asserting the result makes a missing or hidden menu item fail here, not later on a
		// dialog lookup.
		assertTrue(menuOf(act).performIdentifierAction(id, 0));
		idle();
	}

	private void menu(int id) {
		menu(a, id);
	}

	private String title(int id) {
		return menuOf(a).findItem(id).getTitle().toString();
	}

	/** Chooses an item of the Rotação do mapa dialog; returns the one preselected. */
	private int rotacao(int escolha) {
		menu(R.id.actionRotacao);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rotação do mapa", shadowOf(d).getTitle().toString());
		// Read before the click, because clicking changes the checked item.
		int antes = d.getListView().getCheckedItemPosition();
		shadowOf(d).clickOnItem(escolha);
		idle();
		assertFalse(d.isShowing());
		return antes;
	}

	/** Map rotation via bússola, GPS on with a fix at eu, then the my-location button; returns the compass. */
	private Sensor compassOnAtMyLocation(LatLng eu) {
		open();
		// The sensor is added only if the shadow has no orientation sensor, so a second call does
		// not register a duplicate.
		if (sm.getDefaultSensor(Sensor.TYPE_ORIENTATION) == null)
			shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
		Sensor bussola = sm.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		// Desativar is preselected on a fresh screen. Choosing the compass must register one
		// listener on that sensor.
		assertEquals(2, rotacao(0));
		assertEquals(1, shadowOf(sm).getListeners().size());
		assertTrue(shadowOf(sm).hasListener(shadowOf(sm).getListeners().get(0), bussola));
		gpsOn();
		fix(eu, 10f);
		// Centres on the person, so later compass readings turn a camera that follows the fix.
		a.findViewById(R.id.ivMyLocation).performClick();
		return bussola;
	}

	private void compass(Sensor bussola, float graus) {
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(bussola).setValues(new float[] { graus, 0f, 0f }).setTimestamp(1).build());
	}

	private boolean keepOn() {
		return (a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
	}

	private void gpsOn() {
		shadowOf(lm).setProviderEnabled(GPS, true);
		menu(R.id.actionGps);
	}

	private List<LocationListener> gpsListeners() {
		return shadowOf(lm).getLocationUpdateListeners(GPS);
	}

	private AlertDialog gpsDisabledDialog() {
		shadowOf(lm).setProviderEnabled(GPS, false);
		idle();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals("Ativar GPS", shadowOf(d).getTitle().toString());
		return d;
	}

	private static Location location(LatLng ll, float precisao) {
		Location l = new Location(GPS);
		l.setLatitude(ll.latitude);
		l.setLongitude(ll.longitude);
		l.setAccuracy(precisao);
		l.setTime(System.currentTimeMillis());
		// Elapsed realtime is set too, so the fix also has a current age on the realtime clock,
		// not only on the wall clock.
		l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		return l;
	}

	/** A GPS fix, a second after the last one (the app asks for at most one a second). */
	private void fix(LatLng ll, float precisao) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		// Delivered to every listener registered for the GPS provider.
		shadowOf(lm).simulateLocation(location(ll, precisao));
		idle();
	}

	private Marker marker(String titulo) {
		for (Marker m : gm.getMarkers())
			if (titulo.equals(m.getTitle()))
				return m;
		// Null when no marker has that title. Tests use this to assert that a marker was removed.
		return null;
	}

	private List<Marker> stops() {
		List<Marker> l = new ArrayList<Marker>();
		for (Marker m : gm.getMarkers())
			if (m.getTitle() != null && m.getTitle().startsWith("Parada de ônibus ("))
				l.add(m);
		return l;
	}

	private void zoom(float z) {
		// Keeps the target, and resets bearing and tilt to 0.
		gm.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(gm.getCameraPosition().target, z, 0, 0)));
	}

	private void assertStops(boolean visible, float alpha) {
		for (Marker m : stops()) {
			assertEquals(visible, m.isVisible());
			if (visible)
				assertEquals(alpha, m.getAlpha(), 0.001f);
		}
	}

	private void assertCamera(LatLng target, float zoom) {
		CameraPosition cp = gm.getCameraPosition();
		// A tight tolerance, so the camera must sit exactly on the target, not merely near it.
		assertEquals(target.latitude, cp.target.latitude, 1e-9);
		assertEquals(target.longitude, cp.target.longitude, 1e-9);
		assertEquals(zoom, cp.zoom, 0.001f);
	}

	private static boolean between(double v, double a, double b) {
		return v >= Math.min(a, b) && v <= Math.max(a, b);
	}

	private View mapView() {
		return ((SupportMapFragment) a.getSupportFragmentManager().findFragmentById(R.id.maps)).getView();
	}

	/** Where p lies in the map view (Web-Mercator, no bearing), the camera target at the centre of the area below the action bar padding. */
	private float[] screen(LatLng p, float zoom) {
		View v = mapView();
		TypedValue tv = new TypedValue();
		a.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true);
		// The action bar height in pixels. The map centres its target in the area below this top
		// padding.
		int top = TypedValue.complexToDimensionPixelSize(tv.data, a.getResources().getDisplayMetrics());
		// World width in pixels: 256 dp tiles times 2^zoom times density. At zoom 12 with density
		// 1 that is 1,048,576 px.
		double w = 256 * Math.pow(2, zoom) * a.getResources().getDisplayMetrics().density;
		LatLng c = gm.getCameraPosition().target;
		return new float[] { (float) (v.getWidth() / 2.0 + (mx(p) - mx(c)) * w),
				(float) (top + (v.getHeight() - top) / 2.0 + (my(p) - my(c)) * w) };
	}

	private boolean inView(LatLng p, float zoom) {
		float[] s = screen(p, zoom);
		// Bounds are inclusive, in the map view's own pixel space.
		return s[0] >= 0 && s[0] <= mapView().getWidth() && s[1] >= 0 && s[1] <= mapView().getHeight();
	}

	private static double mx(LatLng p) {
		// Longitude scaled to 0..1 from the west edge. For example, -49.16 gives about 0.363.
		return (p.longitude + 180) / 360;
	}

	private static double my(LatLng p) {
		double s = Math.sin(Math.toRadians(p.latitude));
		// Mercator y in 0..1, with 0 at the north edge and 0.5 at the equator. Southern latitudes
		// lie above 0.5, for example -26.7 gives about 0.577.
		return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
	}

	/** Taps the marker at p (its icon stands above the anchor point). */
	private void tap(LatLng p) {
		float[] s = screen(p, gm.getCameraPosition().zoom);
		// Aims 10 px above the anchor point, onto the icon.
		touch(mapView(), MotionEvent.ACTION_DOWN, s[0], s[1] - 10);
		touch(mapView(), MotionEvent.ACTION_UP, s[0], s[1] - 10);
		idle();
	}

	private static void touch(View v, int acao, float x, float y) {
		long t = SystemClock.uptimeMillis();
		// Down time equals event time and metaState is 0. The event is recycled once it has been
		// dispatched.
		MotionEvent e = MotionEvent.obtain(t, t, acao, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}
}
