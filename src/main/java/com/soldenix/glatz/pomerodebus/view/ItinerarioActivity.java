/*
 * Shows the itinerary of one route: its origin, destination, distance and ordered list of streets.
 * The route is looked up in Principal's route list by the "trajetoIndex" extra, falling back to
 * the first route when the extra is absent. Each street gets its own inflated row, appended to
 * llRuas.
 */
package com.soldenix.glatz.pomerodebus.view;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldenix.glatz.pomerodebus.R;
import com.soldenix.glatz.pomerodebus.controller.Principal;
import com.soldenix.glatz.pomerodebus.model.Itinerario;

public class ItinerarioActivity extends ActionBarActivity{

	private Itinerario itinerario;
	private LinearLayout llRuas;
	private TextView tvDeResp, tvParaResp, tvDistancia;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_itinerario);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		init();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		switch (item.getItemId()){
			case android.R.id.home:
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
	}
	
	/**
	 * Reverses the slide-in animation that HorariosActivity plays when it opens this screen.
	 */
	@Override
	public void finish(){
	    super.finish();
	    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	private void init(){
		itinerario = Principal.getTrajetos().get(getIntent().getIntExtra("trajetoIndex", 0)).getItinerario();
		llRuas = (LinearLayout) findViewById(R.id.llRuas);
		tvDeResp = (TextView) findViewById(R.id.tvDeResp);
		tvParaResp = (TextView) findViewById(R.id.tvParaResp);
		tvDistancia = (TextView) findViewById(R.id.tvDistancia);
		
		tvDeResp.setText(itinerario.getDe());
		tvParaResp.setText(itinerario.getPara());
		tvDistancia.setText(itinerario.getsDistancia());
		
		// Rows are appended in the list's order, so the screen shows the streets in the order the
		// itinerary stores them.
		for (String rua : itinerario.getRuas()){
			View vRua = LayoutInflater.from(this).inflate(R.layout.row_list_rua, null);
			TextView tvRua = (TextView)vRua.findViewById(R.id.tvRua);
		    tvRua.setText(rua);    
		    llRuas.addView(vRua);
		}
	}
	
}
