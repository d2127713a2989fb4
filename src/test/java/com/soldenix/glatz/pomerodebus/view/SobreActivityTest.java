/*
 * Tests for the About screen, reached from the home button. It shows the version, the current year
 * and the developer's name, and it opens the developer screen, that screen's Facebook link and the
 * store link. The store link uses the market: scheme only when a package resolves that intent, and
 * otherwise the web page.
 */
package com.soldenix.glatz.pomerodebus.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.soldenix.glatz.pomerodebus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SobreActivityTest {
	/**
	 * The path and query shared by the market: link and the web store link.
	 */
	private static final String STORE = "details?id=com.example.pomerodebus";

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Clicks the view and returns the intent it started, consuming it from the shadow's queue.
	 */
	private static Intent tap(Activity a, int id) {
		a.findViewById(id).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	private static SobreActivity fromHome() {
		PrincipalActivity home = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
		Intent i = tap(home, R.id.btSobre);
		return Robolectric.buildActivity(SobreActivity.class, i).setup().get();
	}

	@Test
	public void aboutShowsVersionYearAndOpensDeveloperAndFacebook() {
		SobreActivity a = fromHome();
		assertEquals("Versão 1.0", text(a, R.id.tvVersao));
		// The year is read from the calendar at run time, so the expected text changes with the
		// clock.
		assertEquals("®" + Calendar.getInstance().get(Calendar.YEAR), text(a, R.id.tvAno));
		assertEquals("Rafael Moreira", text(a, R.id.tvFernandoGlatz));
		Intent dev = tap(a, R.id.tvFernandoGlatz);
		// The developer's name opens FernandoGlatzActivity, and its Facebook icon opens the
		// url_facebook string resource.
		assertEquals(FernandoGlatzActivity.class.getName(), dev.getComponent().getClassName());
		FernandoGlatzActivity f = Robolectric.buildActivity(FernandoGlatzActivity.class, dev).setup().get();
		Intent fb = tap(f, R.id.ivFacebook);
		assertEquals(Intent.ACTION_VIEW, fb.getAction());
		assertEquals(f.getString(R.string.url_facebook), fb.getDataString());
	}

	@Test
	public void iconOpensStoreAppOrWebPage() {
		SobreActivity a = fromHome();
		Intent web = tap(a, R.id.ivAppIcon);
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		// With no app registered for market: links, the icon opens the web store page.
		assertEquals("http://play.google.com/store/apps/" + STORE, web.getDataString());
		// With a store app that handles market: links, the link goes to it.
		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + STORE));
		ResolveInfo ri = new ResolveInfo();
		ri.activityInfo = new ActivityInfo();
		ri.activityInfo.packageName = ri.activityInfo.name = "com.android.vending";
		// Registering a ResolveInfo for the exact market intent makes the package manager report a
		// handler, so the next tap uses the market: link.
		shadowOf(a.getPackageManager()).addResolveInfoForIntent(market, ri);
		assertEquals("market://" + STORE, tap(a, R.id.ivAppIcon).getDataString());
	}
}
