/*
 * Main menu screen. init creates the buttons and the helpers; the buttons open the schedule,
 * price, help and about screens with a forward slide animation. On creation it warns when no
 * location source is enabled and calls the rating prompt helper. Location listening is tied to the
 * lifecycle: onResume asks LocationUtil for a network fix, and onPause removes that listener. The
 * options menu offers a share action that sends a plain-text message through the system chooser.
 */
package com.soldenix.glatz.pomerodebus.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.soldenix.glatz.pomerodebus.R;
import com.soldenix.glatz.pomerodebus.util.LocationUtil;
import com.soldenix.glatz.pomerodebus.util.MensagensUtil;
import com.soldenix.glatz.pomerodebus.util.PromptRateUtil;

public class PrincipalActivity extends ActionBarActivity {
	private Button btHorarios, btPrecos, btAjuda, btSobre;
	
	private MensagensUtil mu;
	private LocationUtil lu;
	private PromptRateUtil pru;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_principal);
		
		// Must run before the lines below, which use lu, mu and pru.
		init();
		
		if (!lu.isLocationAvaible())
			mu.showToastLong("Ative uma origem de Meu Local nas configurações do sistema");
		pru.prompt();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.principal, menu);
		return true;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Requests a network fix only when location is available, so PrecosActivity can later read
		// a recent last known location.
		if (lu.isLocationAvaible())
			lu.networkFix();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Paired with networkFix in onResume, so location updates stop whenever the screen is not
		// in the foreground.
		lu.removeNetworkListener();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
		    case R.id.actionShare:
		    	// Builds an implicit ACTION_SEND intent with plain text made from the app name and
		    	// a store link. The chooser lets the user pick the target app.
		    	Intent sendIntent = new Intent();
	    		sendIntent.setAction(Intent.ACTION_SEND);
	    		sendIntent.putExtra(Intent.EXTRA_TEXT, "Confira \"" + getResources().getText(R.string.app_name) + "\" - http://play.google.com/store/apps/details?id=com.example.pomerodebus");
	    		sendIntent.setType("text/plain");
	    		startActivity(Intent.createChooser(sendIntent, "Compartilhar \"" + getResources().getText(R.string.app_name) + "\" via"));
		        return true;
		    default:
		        return super.onOptionsItemSelected(item);
	    }
	}
	
	private void init() {
		btHorarios = (Button) findViewById(R.id.btHorarios);
		btPrecos = (Button) findViewById(R.id.btPrecos);
		btAjuda = (Button) findViewById(R.id.btAjuda);
		btSobre = (Button) findViewById(R.id.btSobre);
		
		pru = new PromptRateUtil(this);
		lu = new LocationUtil(this);
		mu = new MensagensUtil(this);
		
		// Each of the four buttons starts its screen and then sets a right-to-left slide. The
		// opened screens reverse it in their finish overrides.
		btHorarios.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(v.getContext(), HorariosActivity.class));
				overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
			}
		});
		
		btPrecos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(v.getContext(), PrecosActivity.class));
				overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
			}
		});
		
		btAjuda.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(v.getContext(), AjudaActivity.class));
				overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
			}
		});
		
		btSobre.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(v.getContext(), SobreActivity.class));
				overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
			}
		});
	}
}
