/*
 * Robolectric entry that boots the app as a launcher would and dumps what the first screen shows.
 * It resolves the MAIN/LAUNCHER activity of the app's own package and builds it through setup().
 * It then prints the title, then every visible non-empty text view found by a depth-first walk,
 * then the latest toast if one appeared.
 */
package com.soldenix.glatz.pomerodebus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import googleapis.GoogleApisStandIn;

/**
 * The app's host here: starts the stand-in web services, launches the manifest's MAIN/LAUNCHER
 * activity as the launcher does and prints the texts the screen shows. Run by the README's start
 * command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// Started before any activity exists, so it is in place when the launched screen's setup
		// runs.
		GoogleApisStandIn.start("target/googleapis.p12", "changeit", 0).useAsHttpsProxy();
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
		// asSubclass throws ClassCastException when the resolved class is not an Activity.
		Class<? extends Activity> activity = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		// setup() runs create, start and resume and makes the window visible, so the views are
		// laid out before printing.
		Activity screen = Robolectric.buildActivity(activity, intent).setup().get();
		System.out.println("== " + screen.getTitle());
		print(screen.getWindow().getDecorView());
		if (ShadowToast.getLatestToast() != null)
			System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
	}

	private static void print(View v) {
		// An invisible or gone view is skipped together with all its children.
		if (v.getVisibility() != View.VISIBLE)
			return;
		// Buttons and edit fields are TextViews too, so their labels are printed as well.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println("[" + v.getClass().getSimpleName() + "] " + ((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
