/*
 * Robolectric tests for the timetable screen, each reached the way a user reaches it. open()
 * builds the home activity, clicks its Horários button and starts HorariosActivity from the intent
 * that click produced, then drains the main looper. open() replaces the field a on every call, and
 * the spinner and list helpers read from a, so they always see the most recently opened screen.
 * The tests check the route chosen from the last known GPS latitude, the day chosen from the
 * weekday, row contents, the starting list position against the clock, the dialogs, and the
 * intents for the itinerary and map screens.
 */
package com.soldenix.glatz.pomerodebus.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.soldenix.glatz.pomerodebus.R;
import com.soldenix.glatz.pomerodebus.controller.Principal;
import com.soldenix.glatz.pomerodebus.model.Dia;
import com.soldenix.glatz.pomerodebus.model.Horario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class HorariosActivityTest {

	/**
	 * Ordered to match todayIndex(): index 0 for Monday to Friday, 1 for Saturday, 2 for Sunday.
	 */
	private static final String[] DIAS = {"Segunda à Sexta-feira", "Sábado", "Domingo e Feriados Nacionais"};
	private HorariosActivity a;

	/** Home screen → Horários, as a user opens it. */
	private HorariosActivity open() {
		PrincipalActivity home = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
		home.findViewById(R.id.btHorarios).performClick();
		// getNextStartedActivity() takes the intent the click fired, so the screen opens with
		// whatever extras the home screen put in it.
		a = Robolectric.buildActivity(HorariosActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		idle();
		return a;
	}

	private static void idle() {
		// Runs every task queued on the main looper, so selection listeners and posted work have
		// finished before a test asserts anything.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Spinner sp(int id) {
		return (Spinner) a.findViewById(id);
	}

	private ListView list() {
		return (ListView) a.findViewById(R.id.lvHorarios);
	}

	private void choose(int spinner, int pos) {
		sp(spinner).setSelection(pos);
		idle();
	}

	private static int todayIndex() {
		int d = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		// Only the weekday is looked at. For example, Saturday gives 1 and Wednesday gives 0.
		// Holidays never give 2.
		return d == Calendar.SATURDAY ? 1 : d == Calendar.SUNDAY ? 2 : 0;
	}

	/**
	 * A null latitude stores no last known fix but keeps the provider enabled. Longitude is fixed,
	 * so only the latitude decides the route.
	 */
	private static void gps(Double lat) {
		Location l = null;
		if (lat != null) {
			l = new Location(LocationManager.GPS_PROVIDER);
			l.setLatitude(lat);
			l.setLongitude(-49.1);
			l.setTime(System.currentTimeMillis());
		}
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
	}

	private String route() {
		open();
		return sp(R.id.spTrajeto).getSelectedItem().toString();
	}

	@Test
	public void routeFollowsLastKnownLatitude() {
		// A 0.001 degree step south flips the expected route, so the screen's boundary lies
		// between these two latitudes.
		gps(-26.837);
		assertEquals("Pomerode - Blumenau", route());
		gps(-26.838);
		assertEquals("Blumenau - Pomerode", route());
		// While a fix exists, no toast is expected. Only the null location below brings up the
		// unavailable toast.
		assertNull(ShadowToast.getLatestToast());
		gps(null);
		open();
		assertEquals("Seu local está temporariamente indisponível!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void dayFollowsWeekday() {
		open();
		assertEquals(DIAS[todayIndex()], sp(R.id.spDia).getSelectedItem().toString());
	}

	@Test
	public void rowsShowTimeCompanyAndWarningOnNotedOnes() {
		open();
		choose(R.id.spDia, 0);
		ListView lv = list();
		// The weekday list of the first route has 23 departures. Four of them carry a note and
		// must show the warning icon.
		assertEquals(23, lv.getCount());
		List<String> noted = Arrays.asList("06:30", "07:30", "17:15", "22:10");
		View row = null;
		for (int i = 0; i < lv.getCount(); i++) {
			// each row reuses the previous one, as the list recycles them
			row = lv.getAdapter().getView(i, row, lv);
			String time = ((Horario) lv.getItemAtPosition(i)).getsHorario();
			assertEquals(time + " - Turismo Volkmann", ((TextView) row.findViewById(R.id.tvDescricao)).getText().toString());
			ImageView iv = (ImageView) row.findViewById(R.id.ivInfo);
			// Counts as a warning only when an image is set and it was made from ic_warning. Any
			// other icon, or none, counts as no warning.
			boolean warning = iv.getDrawable() != null && shadowOf(iv.getDrawable()).getCreatedFromResId() == R.drawable.ic_warning;
			// The time is the failure message, so a mismatch names the row that broke.
			assertEquals(time, noted.contains(time), warning);
		}
	}

	/** Opens the screen with today's day of the first route holding these departures. */
	private int selectionWith(String... times) {
		// Edits the shared departure list in place. The finally block restores it, otherwise later
		// tests would see these departures.
		List<Horario> hs = Principal.getTrajetos().get(0).getDias().get(todayIndex()).getHorarios();
		List<Horario> saved = new ArrayList<Horario>(hs);
		try {
			hs.clear();
			for (String t : times)
				hs.add(new Horario(t, "Turismo Volkmann"));
			open();
			assertEquals(times.length, list().getCount());
			// The position the screen selected when it opened, before any user action.
			return list().getSelectedItemPosition();
		} finally {
			hs.clear();
			hs.addAll(saved);
		}
	}

	@Test
	public void listIsPositionedOnDepartureBeforeNow() {
		// Move the clock to 12:30 today through a time zone of our own.
		TimeZone tz = TimeZone.getDefault();
		// Java's % keeps the sign of the dividend, so offset lies strictly between -day and day.
		// Example: at 15:00 UTC, now % day = 54,000,000 and 12:30 = 45,000,000, so offset =
		// -9,000,000 ms (-2.5 h), which makes local time 12:30.
		int day = 24 * 3600000, offset = (int) ((12 * 3600000 + 30 * 60000 - System.currentTimeMillis() % day) % day);
		// Folds the offset into ±12 h. Example: at 00:10 UTC the raw offset is +12 h 20 min, which
		// folds to -11 h 40 min. The local date may then be yesterday, but todayIndex() reads the
		// same default zone, so the two agree.
		TimeZone.setDefault(new SimpleTimeZone(offset > day / 2 ? offset - day : offset < -day / 2 ? offset + day : offset, "T"));
		try {
			// Minutes since midnight, 750 for 12:30. This proves the zone trick worked before any
			// selection is checked.
			assertEquals(12 * 60 + 30, Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60 + Calendar.getInstance().get(Calendar.MINUTE));
			// the last departure of the day left earlier in this hour: it is the one before now
			assertEquals(1, selectionWith("12:28", "12:29"));
			assertEquals(1, selectionWith("12:28", "12:29", "12:31"));
			// Both departures are after 12:30, so the first row is selected.
			assertEquals(0, selectionWith("12:31", "12:32"));
			// no departure in this hour, and the last one in the next hour
			assertEquals(1, selectionWith("10:00", "11:45", "13:00", "14:00"));
			// With departures at 11:00 and 13:10, the earlier one at index 0 is expected.
			assertEquals(0, selectionWith("11:00", "13:10"));
		} finally {
			// The default zone is global to the JVM, so it must be put back or later tests would
			// run on the shifted clock.
			TimeZone.setDefault(tz);
		}
	}

	@Test
	public void tapOnNotedDepartureShowsItsNote() {
		open();
		choose(R.id.spDia, 0);
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		tap(0);
		// Row 0 has no note, so the latest dialog must still be the one from before the tap.
		assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
		tap(3);
		ShadowAlertDialog d = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("06:30", d.getTitle().toString());
		assertEquals("Ônibus alternativo via Luiz Abry (em frente a Bosch) e via Hermann Weege.", d.getMessage().toString());
	}

	private void tap(int pos) {
		ListView lv = list();
		// A fresh row view is made for the click, with the adapter's own id for that position.
		lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, lv.getItemIdAtPosition(pos));
		idle();
	}

	@Test
	public void routeChangeKeepsChosenDay() {
		open();
		// A day other than today, so keeping the choice can be told apart from resetting to today.
		int day = (todayIndex() + 1) % 3;
		choose(R.id.spDia, day);
		choose(R.id.spTrajeto, 1);
		Dia other = Principal.getTrajetos().get(1).getDias().get(day);
		// assertSame shows the day spinner now holds the Dia objects of route 1 at the same index,
		// not the ones of route 0.
		assertSame(other, sp(R.id.spDia).getSelectedItem());
		assertSame(other.getHorarios().get(0), list().getItemAtPosition(0));
	}

	@Test
	public void infoShowsChosenRoutesInfo() {
		open();
		choose(R.id.spTrajeto, 1);
		shadowOf(a).clickMenuItem(R.id.actionInfo);
		idle();
		ShadowAlertDialog d = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Informações", d.getTitle().toString());
		assertEquals("Turismo Volkmann:\n• Todos os ônibus de fretamento da CIA. Karsten e Malwee atendem o público em geral.",
				d.getMessage().toString());
	}

	@Test
	public void itineraryShowsChosenRoute() {
		open();
		choose(R.id.spTrajeto, 1);
		shadowOf(a).clickMenuItem(R.id.actionItinerario);
		Intent in = shadowOf(a).getNextStartedActivity();
		ItinerarioActivity it = Robolectric.buildActivity(ItinerarioActivity.class, in).setup().get();
		assertEquals("Blumenau", ((TextView) it.findViewById(R.id.tvDeResp)).getText().toString());
		assertEquals("Pomerode", ((TextView) it.findViewById(R.id.tvParaResp)).getText().toString());
		assertEquals("43 km", ((TextView) it.findViewById(R.id.tvDistancia)).getText().toString());
		LinearLayout ruas = (LinearLayout) it.findViewById(R.id.llRuas);
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < ruas.getChildCount(); i++)
			shown.add(((TextView) ruas.getChildAt(i).findViewById(R.id.tvRua)).getText().toString());
		assertEquals(28, shown.size());
		assertEquals("Rua Murici", shown.get(0));
		assertEquals("Rua Rega II", shown.get(27));
		// Every street of route 1's itinerary is shown, in the same order.
		assertEquals(Principal.getTrajetos().get(1).getItinerario().getRuas(), shown);
	}

	private String mapDialogTitle() {
		shadowOf(a).clickMenuItem(R.id.actionMap);
		idle();
		// A refused map must start no activity. It only shows a dialog, whose title is returned.
		assertNull(shadowOf(a).getNextStartedActivity());
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}

	@Test
	public void mapOpensOnlyWithMapsAndPlayServices() {
		open();
		choose(R.id.spTrajeto, 1);
		assertEquals("Google Maps", mapDialogTitle());
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("não está instalado"));
		// Maps is now installed and enabled but Play services is disabled, so the second check
		// moves on to Play services.
		MapsActivityTest.install(true, "com.google.android.apps.maps");
		MapsActivityTest.install(false, "com.google.android.gms");
		assertEquals("Google Play Services", mapDialogTitle());
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("desativado"));
		MapsActivityTest.install(true, "com.google.android.gms");
		AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(a).clickMenuItem(R.id.actionMap);
		idle();
		// With both packages enabled, no new dialog appears and MapsActivity starts with the
		// chosen route's index.
		assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
		Intent in = shadowOf(a).getNextStartedActivity();
		assertEquals(MapsActivity.class.getName(), in.getComponent().getClassName());
		assertEquals(1, in.getIntExtra("trajetoIndex", -1));
	}
}
