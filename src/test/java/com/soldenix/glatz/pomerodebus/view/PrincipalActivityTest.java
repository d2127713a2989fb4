/*
 * Tests for the home screen: each button starts its screen, share opens a chooser, and location
 * providers drive a toast and a network listener that follows pause and resume. The tests also
 * cover the rate prompt, which counts launches and tracks a first-launch time in the
 * "prompt_rate_util" shared preferences. Those preferences persist across the several launches
 * inside one test, so the order of launch calls and button presses is what the counting tests
 * check.
 */
package com.soldenix.glatz.pomerodebus.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.Button;

import com.soldenix.glatz.pomerodebus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrincipalActivityTest {
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Turns both providers on or off and returns the shadow, so tests can inspect the listeners
	 * registered with it.
	 */
	private ShadowLocationManager location(boolean on) {
		ShadowLocationManager slm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
		slm.setProviderEnabled(LocationManager.GPS_PROVIDER, on);
		slm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
		return slm;
	}

	/**
	 * The controller of the most recent launch, which tests use to get, pause and resume that
	 * activity.
	 */
	private ActivityController<PrincipalActivity> launcher;

	/** Launches the home screen; returns the rate dialog this launch showed, or null. */
	private AlertDialog launch() {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		launcher = Robolectric.buildActivity(PrincipalActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog is compared by identity: if the latest alert dialog is the same object as
		// before launching, this launch showed none.
		if (d == before)
			return null;
		assertTrue(d.isShowing());
		assertEquals("Avalie o aplicativo", shadowOf(d).getTitle().toString());
		return d;
	}

	private void launchesWithoutDialog(int n) {
		for (int i = 0; i < n; i++)
			assertNull("launch " + (i + 1), launch());
	}

	private void press(AlertDialog d, int button) {
		d.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void homeButtonsOpenTheirScreensAndShareOpensChooser() {
		launch();
		PrincipalActivity a = launcher.get();
		int[] ids = {R.id.btHorarios, R.id.btPrecos, R.id.btAjuda, R.id.btSobre};
		String[] texts = {"Horários", "Preços", "Ajuda", "Sobre"};
		Class<?>[] screens = {HorariosActivity.class, PrecosActivity.class, AjudaActivity.class, SobreActivity.class};
		for (int i = 0; i < ids.length; i++) {
			Button b = (Button) a.findViewById(ids[i]);
			assertTrue(b.isShown());
			assertEquals(texts[i], b.getText().toString());
			b.performClick();
			// Each click is checked right after it happens, because getNextStartedActivity
			// consumes the started intent.
			assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		}
		shadowOf(a).clickMenuItem(R.id.actionShare);
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Confira \"PomerodeBus\" - http://play.google.com/store/apps/details?id=com.example.pomerodebus",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void locationToastAndNetworkListenerWhileVisible() {
		ShadowLocationManager slm = location(false);
		launch();
		assertEquals("Ative uma origem de Meu Local nas configurações do sistema", ShadowToast.getTextOfLatestToast());
		// With location off, the toast asks the user to enable a source and no listener is
		// registered.
		assertTrue(slm.getLocationUpdateListeners().isEmpty());
		launcher.pause();
		location(true);
		ShadowToast.reset();
		launch();
		assertNull(ShadowToast.getLatestToast());
		assertEquals(1, slm.getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size());
		launcher.pause();
		// Pausing removes the network listener and resuming adds it again, so updates are only
		// requested while the screen is visible.
		assertTrue(slm.getLocationUpdateListeners().isEmpty());
		launcher.resume();
		assertEquals(1, slm.getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size());
	}

	@Test
	public void rateDialogOnSixthLaunchAndAvaliarOpensStoreAndStops() {
		// The first five launches show nothing, and the sixth shows the rate dialog.
		launchesWithoutDialog(5);
		AlertDialog d = launch();
		assertNotNull(d);
		press(d, DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(launcher.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		String uri = store.getDataString();
		// Either store link is accepted, depending on whether a market: handler resolves;
		// SobreActivityTest covers both cases.
		assertTrue(uri, uri.equals("market://details?id=com.example.pomerodebus")
				|| uri.equals("http://play.google.com/store/apps/details?id=com.example.pomerodebus"));
		// After the positive button, no later launch asks again.
		launchesWithoutDialog(7);
	}

	@Test
	public void rateDepoisCountsAgainAndNaoStops() {
		launchesWithoutDialog(5);
		// The negative button restarts the count, so five more silent launches pass before the
		// dialog returns. The neutral button then stops it for good.
		press(launch(), DialogInterface.BUTTON_NEGATIVE);
		launchesWithoutDialog(5);
		AlertDialog d = launch();
		assertNotNull(d);
		press(d, DialogInterface.BUTTON_NEUTRAL);
		launchesWithoutDialog(7);
	}

	@Test
	public void rateDayRule() {
		SharedPreferences sp = app.getSharedPreferences("prompt_rate_util", Context.MODE_PRIVATE);
		long day = 24L * 60 * 60 * 1000, now = System.currentTimeMillis();
		// Just under a day: a first launch counts only.
		sp.edit().putLong("dt_first_launch", now - day + 60000).commit();
		assertNull(launch());
		assertEquals(1, sp.getInt("launch_count", 0));
		// More than a day: the dialog shows at once and the day starts again.
		sp.edit().putLong("dt_first_launch", now - day - 60000).commit();
		assertNotNull(launch());
		assertTrue(sp.getLong("dt_first_launch", 0) >= now);
		assertNull(launch());
	}
}
