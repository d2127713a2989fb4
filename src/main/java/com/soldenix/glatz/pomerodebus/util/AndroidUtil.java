/*
 * Wraps a connectivity check that reports its own failure: when isNetWorkAvaible returns false the
 * user has already seen a short toast, so callers only need to stop.
 */
package com.soldenix.glatz.pomerodebus.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Device checks that tell the user, through MensagensUtil, when they fail.
 */
public class AndroidUtil {

	private final Context context;
	private final MensagensUtil mu;

	public AndroidUtil(Context context, MensagensUtil mu) {
		this.context = context;
		this.mu = mu;
	}

	/** Whether the active network is connected; shows a toast when it is not. */
	public boolean isNetWorkAvaible() {
		// getActiveNetworkInfo gives null when there is no default network, so that case also
		// falls through to the toast.
		NetworkInfo ni = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (ni != null && ni.isConnected())
			return true;
		mu.showToastShort("Sem conexão com a internet!");
		return false;
	}

}
