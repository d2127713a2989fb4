/*
 * Tests for the fares screen. The origin spinner is preset from the last known location, and the
 * fare text follows the two spinners. Every test works through one ShadowLocationManager: it
 * enables or disables both providers, seeds last fixes with explicit times, then opens
 * PrecosActivity and idles the main looper so the location logic has run before assertions.
 */
package com.soldenix.glatz.pomerodebus.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.soldenix.glatz.pomerodebus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrecosActivityTest {
	/**
	 * This is the application's LocationManager shadow, the same one the activity reads, so fixes
	 * set here reach the screen.
	 */
	private final ShadowLocationManager slm = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
			.getSystemService(Context.LOCATION_SERVICE));

	private void providers(boolean on) {
		slm.setProviderEnabled(LocationManager.GPS_PROVIDER, on);
		slm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
	}

	private void fix(String provider, double lat, double lng, long time) {
		Location l = new Location(provider);
		l.setLatitude(lat);
		l.setLongitude(lng);
		l.setTime(time);
		slm.setLastKnownLocation(provider, l);
	}

	private PrecosActivity open() {
		return open(new Intent(RuntimeEnvironment.getApplication(), PrecosActivity.class));
	}

	private PrecosActivity open(Intent intent) {
		PrecosActivity a = Robolectric.buildActivity(PrecosActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	private static String fare(float p) {
		// Builds the expected text for a single price p: the block of 50 normal tickets is p*50,
		// and the student block is half price times 50. For p = 4.7 the figures are 4.70, 235.00
		// and 117.50, formatted with the default locale.
		return "Turismo Volkmann:\n• Preço da passagem normal: R$ " + String.format("%.2f", p)
				+ "\n •Preço do bloco com 50 passagens normal: R$ " + String.format("%.2f", p * 50)
				+ "\n• Preço do bloco com 50 passagens estudante: R$ " + String.format("%.2f", p / 2 * 50);
	}

	private static int origin(PrecosActivity a) {
		return ((Spinner) a.findViewById(R.id.spDe)).getSelectedItemPosition();
	}

	private static void select(PrecosActivity a, int spinner, int pos) {
		((Spinner) a.findViewById(spinner)).setSelection(pos);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String info(PrecosActivity a) {
		return ((TextView) a.findViewById(R.id.tvInfo)).getText().toString();
	}

	@Test
	public void faresFromHomeFollowLocationAndSpinners() {
		providers(true);
		// A network fix at this point makes the screen choose origin 1 before any spinner is
		// touched.
		fix(LocationManager.NETWORK_PROVIDER, -26.92, -49.07, 1000);
		PrincipalActivity home = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
		home.findViewById(R.id.btPrecos).performClick();
		PrecosActivity a = open(shadowOf(home).getNextStartedActivity());
		assertEquals(1, origin(a));
		select(a, R.id.spPara, 2);
		assertEquals(fare(4.7f), info(a));
		select(a, R.id.spPara, 4);
		assertEquals(fare(5.25f), info(a));
		select(a, R.id.spDe, 2);
		assertEquals(fare(2.9f), info(a));
		// Fares are the same both ways.
		select(a, R.id.spPara, 1);
		assertEquals(fare(4.7f), info(a));
	}

	@Test
	public void originByLatitudeBands() {
		providers(true);
		// Each row is latitude, longitude and the expected origin index. The last three rows show
		// that longitude also matters near latitude -26.87.
		double[][] cases = {
				{-26.70, -49.17, 4}, {-26.75, -49.17, 2}, {-26.80, -49.17, 3}, {-26.85, -49.17, 5},
				{-26.87, -49.13, 0}, {-26.87, -49.12, 1}, {-26.90, -49.13, 1}};
		for (double[] c : cases) {
			fix(LocationManager.GPS_PROVIDER, c[0], c[1], 1000);
			// The message carries the coordinates, so a failure shows which row broke.
			assertEquals(c[0] + "," + c[1], (int) c[2], origin(open()));
		}
		// The newer fix decides.
		fix(LocationManager.NETWORK_PROVIDER, -26.75, -49.17, 2000);
		assertEquals(2, origin(open()));
		fix(LocationManager.GPS_PROVIDER, -26.70, -49.17, 3000);
		assertEquals(4, origin(open()));
	}

	@Test
	public void noFixToastsAndNoProviderKeepsDefault() {
		providers(true);
		PrecosActivity a = open();
		// With providers on but no fix, a toast is shown and the origin stays at index 0.
		assertEquals("Seu local está temporariamente indisponível!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, origin(a));
		providers(false);
		fix(LocationManager.GPS_PROVIDER, -26.75, -49.17, 1000);
		ShadowToast.reset();
		// With providers disabled, the stored GPS fix is ignored and no toast appears.
		assertEquals(0, origin(open()));
		assertNull(ShadowToast.getLatestToast());
	}
}
