/*
 * JUnit tests of the plain helpers, run without the Robolectric runner: polyline decoding and
 * distance text, duration text, instruction HTML clean-up, and XML reading that tolerates missing
 * nodes.
 */
package com.soldenix.glatz.pomerodebus.util;

import static org.junit.Assert.*;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.util.List;
import java.util.Locale;

public class UtilRulesTest {

	@Test
	public void mapsUtilDecodesPolylinesAndFormatsDistances() {
		MapsUtil mu = new MapsUtil();
		// The three expected points are listed in want; the 1e-9 tolerance allows only
		// floating-point error from the 1e5 division.
		List<LatLng> p = mu.decodePoly("_p~iF~ps|U_ulLnnqC_mqNvxq`@");
		double[][] want = {{38.5, -120.2}, {40.7, -120.95}, {43.252, -126.453}};
		assertEquals(3, p.size());
		for (int i = 0; i < 3; i++) {
			assertEquals(want[i][0], p.get(i).latitude, 1e-9);
			assertEquals(want[i][1], p.get(i).longitude, 1e-9);
		}
		// Empty input never enters the loop, so the result is an empty list.
		assertTrue(mu.decodePoly("").isEmpty());
		Locale def = Locale.getDefault();
		// A US default would format with a decimal point, so the expected commas show that
		// distanceToString ignores the default locale. The finally block restores the default so
		// later tests are unaffected.
		Locale.setDefault(Locale.US);
		try {
			// 999 is just below the 1000 m threshold, and 1000 is the first value shown in km.
			assertEquals("999 m", mu.distanceToString(999f));
			assertEquals("1,0 km", mu.distanceToString(1000f));
			assertEquals("12,3 km", mu.distanceToString(12345f));
		} finally {
			Locale.setDefault(def);
		}
	}

	@Test
	public void calendarUtilWritesDurations() {
		CalendarUtil cu = new CalendarUtil();
		// 20 s rounds to 0 minutes and is then raised to 1 because it is more than zero.
		assertEquals("1 min", cu.secondsToString(20));
		// 749 s gives (749 + 30) / 60 = 12; one second more gives 780 / 60 = 13, so a half minute
		// rounds up.
		assertEquals("12 min", cu.secondsToString(12 * 60 + 29));
		assertEquals("13 min", cu.secondsToString(12 * 60 + 30));
		// 3599 s rounds to 60 minutes, and 60 % 60 = 0 drops the minutes part.
		assertEquals("1 h", cu.secondsToString(3599));
		assertEquals("1 h 5 min", cu.secondsToString(3900));
	}

	@Test
	public void htmlUtilTurnsInstructionIntoText() {
		HtmlUtil hu = new HtmlUtil();
		String html = "Vire à <b>direita</b> na <b>R. XV de Novembro</b>"
				+ "<div style=\"font-size:0.9em\">Passe por <b>Farmácia</b></div><div>O destino estará à esquerda</div>";
		// replaceDivByParents runs first, turning each div into a parenthesised note; removeHtml
		// then drops the remaining b tags.
		assertEquals("Vire à direita na R. XV de Novembro (Passe por Farmácia) (O destino estará à esquerda)",
				hu.removeHtml(hu.replaceDivByParents(html)));
	}

	@Test
	public void xmlUtilReadsDirectionsAndToleratesMissingNodes() {
		XMLUtil x = new XMLUtil();
		assertNull(x.getChild(null, "leg"));
		assertTrue(x.getChildren(null, "step").isEmpty());
		assertEquals("", x.getText(null, "status"));
		// An unclosed root is malformed XML, so getRoot gives null.
		assertNull(x.getRoot("<DirectionsResponse>", "UTF-8"));

		Element root = x.getRoot("<?xml version=\"1.0\" encoding=\"UTF-8\"?><DirectionsResponse><status>OK</status><route><leg>"
				+ "<step><html_instructions>Siga para o &lt;b&gt;norte&lt;/b&gt;</html_instructions><distance><value>120</value></distance></step>"
				+ "<step><html_instructions>Vire à direita</html_instructions></step>"
				+ "<end_address>Rua São Paulo, Blumenau</end_address></leg></route></DirectionsResponse>", "UTF-8");
		assertEquals("OK", x.getText(root, "status"));
		Node leg = x.getChild(x.getChild(root, "route"), "leg");
		List<Node> steps = x.getChildren(leg, "step");
		assertEquals(2, steps.size());
		// The escaped tags come back as real tags because getTextContent decodes entities.
		assertEquals("Siga para o <b>norte</b>", x.getText(steps.get(0), "html_instructions"));
		assertEquals("120", x.getText(x.getChild(steps.get(0), "distance"), "value"));
		assertEquals("Vire à direita", x.getText(steps.get(1), "html_instructions"));
		assertEquals("Rua São Paulo, Blumenau", x.getText(leg, "end_address"));
		// only direct children count
		assertEquals("", x.getText(root, "end_address"));

		Element zero = x.getRoot("<DirectionsResponse><status>ZERO_RESULTS</status></DirectionsResponse>", "UTF-8");
		assertEquals("ZERO_RESULTS", x.getText(zero, "status"));
		// With no route, each step down yields null, which the next call accepts.
		Node none = x.getChild(x.getChild(zero, "route"), "leg");
		assertNull(none);
		assertTrue(x.getChildren(none, "step").isEmpty());
		assertEquals("", x.getText(none, "end_address"));
	}
}
