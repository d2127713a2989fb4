/*
 * Shows user messages through the one Context given at construction: short and long toasts, and an
 * alert with a single button.
 */
package com.soldenix.glatz.pomerodebus.util;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * Shows toasts and one-button dialogs in the given context.
 */
public class MensagensUtil {

	private final Context context;

	public MensagensUtil(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void showToastShort(String texto) {
		Toast.makeText(context, texto, Toast.LENGTH_SHORT).show();
	}

	public void showToastLong(String texto) {
		Toast.makeText(context, texto, Toast.LENGTH_LONG).show();
	}

	/**
	 * Shows a dialog whose only button closes it.
	 */
	public void showSingleButton(String titulo, String mensagem, String botao, int icon) {
		// Passing a null listener is enough, because AlertDialog dismisses itself after a button
		// click.
		new AlertDialog.Builder(context)
			.setTitle(titulo)
			.setMessage(mensagem)
			.setIcon(icon)
			.setPositiveButton(botao, null)
			.show();
	}

}
