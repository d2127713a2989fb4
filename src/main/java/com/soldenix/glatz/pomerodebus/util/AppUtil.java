/*
 * Guards map features by checking that a needed package is installed and enabled. When it is not,
 * the user is sent to the package's store page. Both public checks go through appDisponivel, whose
 * dialog button calls showInPlayStore; that method prefers the store app and falls back to the web
 * page.
 */
package com.soldenix.glatz.pomerodebus.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Opens store pages and checks that the apps the map needs are installed and enabled.
 */
public class AppUtil {

	private final Context context;

	public AppUtil(Context context) {
		this.context = context;
	}

	/** Opens the package's page in the store app, or its web address when no store app handles it. */
	public void showInPlayStore(String pacote) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pacote));
		// When no installed app handles the market scheme, the same intent is pointed at the http
		// address instead.
		if (intent.resolveActivity(context.getPackageManager()) == null)
			intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + pacote));
		context.startActivity(intent);
	}

	public boolean googleMapsExistAndActivedAndUpdated() {
		return appDisponivel("com.google.android.apps.maps", "Google Maps");
	}

	public boolean googlePlayServicesExistAndActivedAndUpdated() {
		return appDisponivel("com.google.android.gms", "Google Play Services");
	}

	/**
	 * True when the package is installed and enabled. Otherwise a dialog says why and offers its
	 * store page.
	 */
	private boolean appDisponivel(final String pacote, String nome) {
		String mensagem;
		try {
			// Only installation and the enabled flag are checked; no version is compared.
			if (context.getPackageManager().getApplicationInfo(pacote, 0).enabled)
				return true;
			mensagem = "O " + nome + " está desativado no seu dispositivo. Ative-o para continuar.";
		} catch (PackageManager.NameNotFoundException e) {
			// getApplicationInfo throws this when the package is not installed.
			mensagem = "O " + nome + " não está instalado no seu dispositivo. Instale-o para continuar.";
		}

		new AlertDialog.Builder(context)
			.setTitle(nome)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setMessage(mensagem)
			.setPositiveButton("Play Store", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					showInPlayStore(pacote);
				}
			})
			.setNegativeButton("Cancelar", null)
			.show();
		// The dialog is shown without waiting for an answer, so the caller gets false at once and
		// must not go on with the feature.
		return false;
	}

}
