/*
 * Two regex passes. replaceDivByParents must run before removeHtml, because once the tags are gone
 * the notes can no longer be found.
 */
package com.soldenix.glatz.pomerodebus.util;

/**
 * Turns the HTML of route instructions into plain text.
 */
public class HtmlUtil {

	/** The text without its tags. */
	public String removeHtml(String html) {
		return html.replaceAll("<[^>]*>", "");
	}

	/** Each "<div …>note</div>" becomes " (note)". */
	public String replaceDivByParents(String html) {
		// (?s) lets a note span line breaks; the lazy match ends at the first closing div.
		return html.replaceAll("(?s)<div[^>]*>(.*?)</div>", " ($1)");
	}

}
