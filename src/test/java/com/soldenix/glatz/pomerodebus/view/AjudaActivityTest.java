/*
 * Robolectric tests of help-tree navigation. They open the help list from the main screen's button
 * and walk down levels by tapping rows as a user would. They check that a leaf opens
 * DescricaoActivity with the right title, text and images, and that the up arrow finishes only the
 * current screen.
 */
package com.soldenix.glatz.pomerodebus.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soldenix.glatz.pomerodebus.R;
import com.soldenix.glatz.pomerodebus.model.Ajuda;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AjudaActivityTest {

	private static <T extends Activity> T open(Class<T> c, Intent i) {
		T a = Robolectric.buildActivity(c, i).setup().get();
		// Idles the main looper so work posted during setup, such as list layout, has run before
		// the activity is inspected.
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	private static AjudaActivity fromHome() {
		PrincipalActivity home = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
		home.findViewById(R.id.btAjuda).performClick();
		// Uses the intent the button actually started, so the test also covers what
		// PrincipalActivity puts into it.
		return open(AjudaActivity.class, shadowOf(home).getNextStartedActivity());
	}

	private static List<String> rows(Activity a) {
		ListView lv = (ListView) a.findViewById(R.id.lvAjudas);
		List<String> r = new ArrayList<String>();
		// Items are compared by toString, which for Ajuda is its title.
		for (int i = 0; i < lv.getCount(); i++)
			r.add(lv.getItemAtPosition(i).toString());
		return r;
	}

	/** Scrolls to the row titled so, taps it as laid out and checks what it opened. */
	private static Intent tap(Activity a, String titulo, Class<?> opens) {
		ListView lv = (ListView) a.findViewById(R.id.lvAjudas);
		int pos = rows(a).indexOf(titulo);
		// Scrolls so the row exists. ListView holds views only for visible rows, hence the child
		// index is pos minus the first visible position.
		lv.setSelection(pos);
		shadowOf(Looper.getMainLooper()).idle();
		View row = lv.getChildAt(pos - lv.getFirstVisiblePosition());
		assertEquals(titulo, ((TextView) row).getText().toString());
		// performItemClick goes through the list's item click listener, as a tap would. The
		// started intent is then taken from the shadow and checked for its target class and for
		// the title of its Ajuda extra.
		lv.performItemClick(row, pos, lv.getItemIdAtPosition(pos));
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(opens.getName(), i.getComponent().getClassName());
		assertEquals(titulo, ((Ajuda) i.getSerializableExtra("ajuda")).getTitulo());
		return i;
	}

	private static AjudaActivity level(Activity a, String titulo) {
		AjudaActivity l = open(AjudaActivity.class, tap(a, titulo, AjudaActivity.class));
		assertEquals(titulo, l.getSupportActionBar().getTitle());
		return l;
	}

	@Test
	public void helpLevelsDownToLeafAndUpFinishes() {
		AjudaActivity top = fromHome();
		List<String> r = rows(top);
		// There are 17 top rows, and the last two open submenu levels.
		assertEquals(17, r.size());
		assertEquals("Como pegar o código do Aplicativo?", r.get(14));
		assertEquals(Arrays.asList("PomerodeBus", "Permissões"), r.subList(15, 17));
		AjudaActivity pb = level(top, "PomerodeBus");
		assertEquals(Arrays.asList("Geral", "Ajuda", "Horários", "Preços", "Sobre"), rows(pb));
		// Descends three levels below PomerodeBus to reach a leaf, and each level call also checks
		// the new screen's title.
		AjudaActivity sv = level(level(level(pb, "Horários"), "Itinerário no Google Maps"), "Google Street View");
		DescricaoActivity d = open(DescricaoActivity.class, tap(sv, "Rotação da câmera", DescricaoActivity.class));
		assertEquals("Rotação da câmera", d.getSupportActionBar().getTitle());
		assertTrue(((TextView) d.findViewById(R.id.tvTexto)).getText().toString().startsWith("A rotação da câmera"));
		// This leaf has neither icon nor picture, so both views are GONE.
		assertEquals(View.GONE, d.findViewById(R.id.ivIcon).getVisibility());
		assertEquals(View.GONE, d.findViewById(R.id.ivFoto).getVisibility());
		assertTrue(d.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertTrue(d.isFinishing());
		assertTrue(sv.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertTrue(sv.isFinishing());
		// Finishing a level does not finish the levels above it, since each is a separate
		// activity.
		assertFalse(pb.isFinishing());
	}

	@Test
	public void topLevelLeafShowsIconAndPicture() {
		DescricaoActivity d = open(DescricaoActivity.class,
				tap(fromHome(), "Retornar para a tela anterior.", DescricaoActivity.class));
		assertEquals("Retornar para a tela anterior.", d.getSupportActionBar().getTitle());
		assertEquals("Clique em [VOLTAR] ou na seta localizada no topo do aplicativo, o qual retornará você para a tela anterior.",
				((TextView) d.findViewById(R.id.tvTexto)).getText().toString());
		ImageView icon = (ImageView) d.findViewById(R.id.ivIcon), foto = (ImageView) d.findViewById(R.id.ivFoto);
		assertEquals(View.VISIBLE, icon.getVisibility());
		// getCreatedFromResId tells which drawable resource each image view was loaded from, which
		// checks the ids the Ajuda carried.
		assertEquals(R.drawable.ic_help_outline_black_24dp, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertEquals(View.VISIBLE, foto.getVisibility());
		assertEquals(R.drawable.help_return, shadowOf(foto.getDrawable()).getCreatedFromResId());
		assertEquals("Captura da tela do aplicativo para visualizar o botão para voltar.", foto.getContentDescription());
	}
}
