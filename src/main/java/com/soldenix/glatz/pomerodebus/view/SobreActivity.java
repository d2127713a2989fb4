/*
 * About screen. After init wires the views and their click handlers, definirInfo appends the
 * installed version name to tvVersao and writes the current year into tvAno. Tapping one text view
 * opens another screen, and tapping the app icon asks AppUtil to show the app's store page.
 * Closing the screen through the up button or finish plays the reverse slide.
 */
package com.soldenix.glatz.pomerodebus.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldenix.glatz.pomerodebus.R;
import com.soldenix.glatz.pomerodebus.util.AppUtil;

import java.util.Calendar;

public class SobreActivity extends ActionBarActivity {
	private TextView tvVersao, tvFernandoGlatz, tvAno;
	private ImageView ivAppIcon;
	
	private AppUtil au;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sobre);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		init();
		// Must follow init, because it writes to the views that init looks up.
		definirInfo();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    case android.R.id.home:
	    	finish();
	        return true;
	    default:
	        return super.onOptionsItemSelected(item);
	    }
	}
	
	/**
	 * The reverse slide mirrors the forward slide used when this screen or its own child screen is
	 * opened.
	 */
	@Override
	public void finish() {
	    super.finish();
	    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	private void init() {
		tvVersao = (TextView) findViewById(R.id.tvVersao);
		tvFernandoGlatz = (TextView) findViewById(R.id.tvFernandoGlatz);
		tvAno = (TextView) findViewById(R.id.tvAno);
		ivAppIcon = (ImageView) findViewById(R.id.ivAppIcon);
		
		au = new AppUtil(this);
		
		tvFernandoGlatz.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(v.getContext(), FernandoGlatzActivity.class));
				overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
			}
		});
		
		// Opens the store listing for the package id passed to AppUtil.
		ivAppIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				au.showInPlayStore("com.example.pomerodebus");
			}
		});
	}
	
	private void definirInfo() {
		try {
			// append keeps the label text already in the layout and adds the version name after
			// it.
			tvVersao.append(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			// When the package lookup fails, the field is emptied and the error is logged instead.
			tvVersao.setText("");
			Log.e(getClass().getName(), "Erro ao descobrir versão do app: " + e.getMessage());
		}
		// Reads the current year from the device clock each time the screen is created.
		tvAno.setText("®" + Calendar.getInstance().get(Calendar.YEAR));
	}
}
