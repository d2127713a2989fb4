/*
 * Tests for Street View from the map. A long press shows a preview marker whose info window opens
 * StreetViewActivity. That screen's panorama, my-location and back buttons, compass rotation, info
 * dialog and display options are checked too. The tests share ParadaProximaTest's services, map
 * opening and polling helpers. abrir must run first, because tocar and previa dispatch touches to
 * the map view at the coordinates it computes.
 */
package com.soldenix.glatz.pomerodebus.view;

import static com.soldenix.glatz.pomerodebus.view.ParadaProximaTest.PESSOA;
import static com.soldenix.glatz.pomerodebus.view.ParadaProximaTest.abrirMapa;
import static com.soldenix.glatz.pomerodebus.view.ParadaProximaTest.esperar;
import static com.soldenix.glatz.pomerodebus.view.ParadaProximaTest.idle;
import static com.soldenix.glatz.pomerodebus.view.ParadaProximaTest.mapa;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.soldenix.glatz.pomerodebus.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import googleapis.GoogleApisStandIn;

@RunWith(RobolectricTestRunner.class)
public class StreetViewTest {

	private GoogleApisStandIn s;
	private MapsActivity ma;
	private GoogleMap gm;
	private View v;
	// Where the camera's target lies on the map's view (the centre of the area inside the padding)
	private float cx, cy;

	@Before
	public void setUp() {
		s = ParadaProximaTest.servicos();
	}

	@After
	public void tearDown() {
		ParadaProximaTest.parar(s);
	}

	private void abrir(LatLng pessoa) {
		ma = abrirMapa(pessoa);
		gm = mapa(ma);
		v = ma.getSupportFragmentManager().findFragmentById(R.id.maps).getView();
		TypedValue tv = new TypedValue();
		ma.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true);
		// The action bar height is the map's top padding, so the camera target sits in the middle
		// of the rest of the view. For example, a height of 800 with topo 56 gives cy = 56 + 372 =
		// 428.
		int topo = TypedValue.complexToDimensionPixelSize(tv.data, ma.getResources().getDisplayMetrics());
		cx = v.getWidth() / 2f;
		cy = topo + (v.getHeight() - topo) / 2f;
	}

	/** A tap, or a long press held for the long-press timeout. */
	private void tocar(float x, float y, boolean longo) {
		long t = SystemClock.uptimeMillis();
		// Both events share the down time t. For a long press, the looper is idled 100 ms past the
		// long-press timeout so the long-click callback fires before the up event.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		if (longo)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Long press at the camera's target, waits for the preview; the marker's icon box covers (cx, cy - 20). */
	private Marker previa() throws InterruptedException {
		tocar(cx, cy, true);
		Marker m = ma.getMarkerStreetView();
		BitmapDescriptor carregando = m.getIcon();
		// The preview is done once the icon changes from the loading icon, or the marker is hidden
		// when there is no imagery.
		esperar(() -> m.getIcon() != carregando || !m.isVisible());
		return m;
	}

	/** The map's way into Street View: preview, then a tap on its window. */
	private Intent intentStreetView(LatLng pessoa) throws InterruptedException {
		abrir(pessoa);
		previa();
		// A tap 20 px above the target lands on the marker or its window, which is what opens
		// Street View once the preview is in.
		tocar(cx, cy - 20, false);
		return shadowOf(ma).getNextStartedActivity();
	}

	private static StreetViewPanorama panorama(StreetViewActivity sv) {
		return ((SupportStreetViewPanoramaFragment) sv.getSupportFragmentManager().findFragmentById(R.id.streetView)).getStreetViewPanorama();
	}

	private static void girar(SensorManager sm, float azimute) {
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sm.getDefaultSensor(Sensor.TYPE_ORIENTATION)).setValues(new float[] { azimute, 0, 0 }).build());
	}

	@Test
	public void cliqueLongoMostraPreviaEJanelaAbreStreetView() throws Exception {
		abrir(PESSOA);
		tocar(cx, cy, true);
		Marker m = ma.getMarkerStreetView();
		BitmapDescriptor carregando = m.getIcon();
		assertTrue(ShadowToast.showedToast("Carregando pré-visualização..."));
		assertTrue(m.isVisible());
		assertTrue(m.getSnippet().startsWith("Aproximadamente à "));
		// Before the preview is in: the first tap opens the window, the second taps it
		tocar(cx, cy - 20, false);
		// Neither tap starts an activity before the preview has loaded; a toast asks the user to
		// wait instead.
		tocar(cx, cy - 20, false);
		assertNull(shadowOf(ma).getNextStartedActivity());
		esperar(() -> m.getIcon() != carregando);
		assertTrue(ShadowToast.showedToast("Aguarde a pré-visualização carregar!"));
		assertTrue(m.isVisible() && m.isInfoWindowShown());
		assertNotNull(m.getIcon().getBitmap());
		// When the preview arrives, the camera is recentred on the marker.
		assertEquals(m.getPosition(), gm.getCameraPosition().target);

		tocar(cx, cy - 20, false);
		Intent i = shadowOf(ma).getNextStartedActivity();
		assertEquals(StreetViewActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(m.getPosition(), new LatLng(i.getDoubleExtra("lat", 0), i.getDoubleExtra("lng", 0)));
		// The intent carries both the preview point and the person's fix, so the Street View
		// screen can move between them.
		assertEquals(PESSOA, new LatLng(i.getDoubleExtra("latMyLocation", 0), i.getDoubleExtra("lngMyLocation", 0)));

		// A tap elsewhere on the map hides it
		tocar(cx, v.getHeight() - 10, false);
		assertFalse(m.isVisible());
	}

	@Test
	public void semImagensPreviaIndisponivel() throws Exception {
		abrir(PESSOA);
		// The camera is moved far from the person, where the services have no imagery, so the
		// preview is pending near that point and then hidden with a toast.
		gm.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(0.3, 0.3)));
		Marker m = previa();
		assertTrue(Math.abs(m.getPosition().latitude) < 1 && Math.abs(m.getPosition().longitude) < 1);
		assertFalse(m.isVisible());
		assertTrue(ShadowToast.showedToast("Pré-visualização não disponível!"));
	}

	@Test
	public void streetViewNoLocalENoSeuLocal() throws Exception {
		Intent i = intentStreetView(PESSOA);
		LatLng lugar = new LatLng(i.getDoubleExtra("lat", 0), i.getDoubleExtra("lng", 0));
		// Informações before the panorama has loaded (the screen still being created)
		ActivityController<StreetViewActivity> c = Robolectric.buildActivity(StreetViewActivity.class, i).create();
		StreetViewActivity sv = c.get();
		StreetViewPanorama svp = panorama(sv);
		assertNull(svp.getLocation());
		shadowOf(sv).clickMenuItem(R.id.actionInfo);
		c.start().postCreate(null).resume().visible();
		View meuLocal = sv.findViewById(R.id.ivMyLocation);
		assertTrue(ShadowToast.showedToast("Aguarde a visualização carregar!"));
		// The test waits for the my-location button, which appears asynchronously, before the
		// panorama position is checked.
		esperar(() -> meuLocal.getVisibility() == View.VISIBLE);
		assertEquals(lugar, svp.getLocation().position);

		// Compass rotation follows the sensor only after the my-location button
		SensorManager sm = (SensorManager) sv.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
		shadowOf(sv).clickMenuItem(R.id.actionRotacaoCamera);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// A reading of 89.6 leaves the bearing at 0 until the my-location button is pressed.
		// Afterwards the same reading gives exactly 90, so the azimuth is rounded before use.
		girar(sm, 89.6f);
		assertEquals(0, svp.getPanoramaCamera().bearing, 0);
		meuLocal.performClick();
		idle();
		assertEquals(PESSOA, svp.getLocation().position);
		girar(sm, 89.6f);
		assertEquals(90, svp.getPanoramaCamera().bearing, 0);

		shadowOf(sv).clickMenuItem(R.id.actionInfo);
		// The info dialog appears asynchronously, so the test polls its title; the message then
		// describes the person's place, latitude -26.68.
		esperar(() -> "Informações do local atual".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		String info = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(info, info.contains("• Cidade: Pomerode\n") && info.contains("• Latitude: -26.68º"));

		sv.findViewById(R.id.ivLocationBack).performClick();
		idle();
		// The back button returns the panorama to the previewed place.
		assertEquals(lugar, svp.getLocation().position);

		assertTrue(svp.isStreetNamesEnabled());
		shadowOf(sv).clickMenuItem(R.id.actionExibir);
		idle();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// Item 0 of the display options turns street names off, and they start enabled.
		assertFalse(svp.isStreetNamesEnabled());
	}

	@Test
	public void abertaDeitadaSomaARotacaoDaTelaABussola() throws Exception {
		// With the display rotated 90 degrees, the screen rotation is added to the compass, so
		// 89.6 gives 90 + 90 = 180.
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
		StreetViewActivity sv = Robolectric.buildActivity(StreetViewActivity.class, intentStreetView(PESSOA)).setup().get();
		SensorManager sm = (SensorManager) sv.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
		shadowOf(sv).clickMenuItem(R.id.actionRotacaoCamera);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		sv.findViewById(R.id.ivMyLocation).performClick();
		idle();
		girar(sm, 89.6f);
		assertEquals(180, panorama(sv).getPanoramaCamera().bearing, 0);
	}

	@Test
	public void seuLocalSemImagensNaoOfereceBotao() throws Exception {
		// The person's point has no imagery, so a toast reports it and the my-location button
		// stays INVISIBLE.
		StreetViewActivity sv = Robolectric.buildActivity(StreetViewActivity.class, intentStreetView(new LatLng(0.5, 0.5))).setup().get();
		esperar(() -> ShadowToast.showedToast("Visualização do seu local não disponível!"));
		assertEquals(View.INVISIBLE, sv.findViewById(R.id.ivMyLocation).getVisibility());
	}
}
