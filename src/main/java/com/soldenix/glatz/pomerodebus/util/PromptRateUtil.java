/*
 * Decides on each call to prompt whether to ask the user to rate the app, keeping its state in a
 * private preferences file. prompt reads the rated flag, launch count and first-launch time, and
 * updates them through the editor field. It calls showDialog once a day has passed or five
 * launches have been counted. The dialog's buttons then write through that same editor, so
 * showDialog must only run after prompt has set it.
 */
package com.soldenix.glatz.pomerodebus.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;

import com.soldenix.glatz.pomerodebus.R;

import java.util.Calendar;

public class PromptRateUtil {
	
	private final Context context;

	public PromptRateUtil(Context context) {
		this.context = context;
	}

	/**
	 * Set by prompt before showDialog runs. The button listeners reuse it after prompt's own
	 * commit, and each one commits again.
	 */
	private SharedPreferences.Editor editor;
	
	public void prompt(){
		final SharedPreferences sp = context.getSharedPreferences("prompt_rate_util", Context.MODE_PRIVATE);
		
		if (!sp.getBoolean("rated", false)) {
			
			editor = sp.edit();
			
			int launchCount = sp.getInt("launch_count", 0);
			long dtFirstLaunch = sp.getLong("dt_first_launch", 0);
			
			if (dtFirstLaunch == 0) {
				dtFirstLaunch = Calendar.getInstance().getTimeInMillis();
				editor.putLong("dt_first_launch", dtFirstLaunch);
			}
			
			long timeSinceFirstLaunch = Calendar.getInstance().getTimeInMillis() - dtFirstLaunch;
			
			// 1*24*60*60*1000 is 86,400,000 ms, which fits in an int. Once a day has passed, the
			// window restarts at now and the dialog is shown without touching the launch count.
			if (timeSinceFirstLaunch > 1 * 24 * 60 * 60 * 1000) {
				dtFirstLaunch = Calendar.getInstance().getTimeInMillis();
				editor.putLong("dt_first_launch", dtFirstLaunch);
				showDialog();
			} else {
				// The count starts at 0, and five calls within the window raise it to 5. From the
				// sixth call on, the dialog appears on every call until a button sets rated or
				// resets the count.
				if (launchCount < 5) {
					editor.putInt("launch_count", ++launchCount);
				} else {
					showDialog();
				}
			}
			
			editor.commit();
		}
	}
	
	private void showDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Avalie o aplicativo");	
		
		int icon = R.drawable.ic_info;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			icon = R.drawable.ic_info_white;
		builder.setIcon(icon);
		
		builder.setMessage("Deseja avaliar o aplicativo?");
		builder.setCancelable(false);
		
		builder.setPositiveButton("Avaliar",
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id){
					editor.putBoolean("rated", true);
					editor.commit();
					new AppUtil(context).showInPlayStore("com.example.pomerodebus");
				}
			}
		);
		
		builder.setNeutralButton("Não",
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id){
					editor.putBoolean("rated", true);
					editor.commit();
				}
			}
		);
		
		builder.setNegativeButton("Depois",
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id){
					// Later only restarts the launch count and leaves the day window running.
					editor.putInt("launch_count", 0);
					editor.commit();
				}
			}
		);
		AlertDialog alert = builder.create();
		alert.show();
	}

}
