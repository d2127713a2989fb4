/*
 * Formats a count of seconds as minutes, or as hours and minutes, for display.
 */
package com.soldenix.glatz.pomerodebus.util;

/**
 * Durations as text.
 */
public class CalendarUtil {

	/** E.g. "1 h 5 min" or "12 min", minutes rounded; a duration under a minute shows "1 min". */
	public String secondsToString(long segundos) {
		// Adding 30 rounds to the nearest minute: 3599 s gives 60, shown as "1 h"; 3900 s gives
		// 65, shown as "1 h 5 min".
		long minutos = (segundos + 30) / 60;
		if (minutos == 0 && segundos > 0)
			minutos = 1;
		if (minutos < 60)
			return minutos + " min";
		return minutos / 60 + " h" + (minutos % 60 > 0 ? " " + minutos % 60 + " min" : "");
	}

}
