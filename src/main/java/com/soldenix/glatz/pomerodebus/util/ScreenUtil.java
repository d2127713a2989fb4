/*
 * Turns the default display's rotation constant into degrees; for example, ROTATION_90, value 1,
 * gives 90.
 */
package com.soldenix.glatz.pomerodebus.util;

import android.view.WindowManager;

/**
 * Screen helpers.
 */
public class ScreenUtil {

	/** The default display's rotation in degrees: Surface.ROTATION_0 to ROTATION_270 are 0 to 3. */
	public int getScreenOrientation(WindowManager wm) {
		return wm.getDefaultDisplay().getRotation() * 90;
	}

}
