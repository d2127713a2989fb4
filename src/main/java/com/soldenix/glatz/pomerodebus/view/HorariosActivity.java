/*
 * Shows bus departure times for a chosen route and day type and scrolls to the most recent
 * departure. The route spinner drives the day spinner, which drives the departure list: picking a
 * route rebuilds the day choices, and picking a day rebuilds the list and positions it. On
 * creation the route is guessed from the last known location, and on the first route selection
 * only, the day is taken from today's weekday. The options menu shows the route's info or opens
 * its itinerary or map, passing the route's position in Principal's list.
 */
package com.soldenix.glatz.pomerodebus.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.soldenix.glatz.pomerodebus.R;
import com.soldenix.glatz.pomerodebus.controller.Principal;
import com.soldenix.glatz.pomerodebus.model.Dia;
import com.soldenix.glatz.pomerodebus.model.Horario;
import com.soldenix.glatz.pomerodebus.model.Trajeto;
import com.soldenix.glatz.pomerodebus.util.AppUtil;
import com.soldenix.glatz.pomerodebus.util.LocationUtil;
import com.soldenix.glatz.pomerodebus.util.MensagensUtil;
import com.soldenix.glatz.pomerodebus.view.arrayadapter.HorarioArrayAdapter;

import java.util.Calendar;
import java.util.List;

public class HorariosActivity extends ActionBarActivity{

	private Spinner spTrajeto, spDia;
	private ListView lvHorarios;
	private Calendar calendar;
	private MensagensUtil messageUtil;
	private AppUtil appUtil;
	private LocationUtil locationUtil;
	/**
	 * Stays false until the first route selection has set the day from the calendar. After that,
	 * atualizarDias keeps the user's chosen day when the route changes.
	 */
	private boolean definirDia;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_horarios);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		init();
		definirTrajeto();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		getMenuInflater().inflate(R.menu.horarios, menu);
		return true;
	}
	
	@Override
	public void finish(){
	    super.finish();
	    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		switch (item.getItemId()){
			case android.R.id.home:
				finish();
				return true;
			case R.id.actionInfo:
				messageUtil.showSingleButton(
					"Informações",
					((Trajeto) spTrajeto.getSelectedItem()).getInfo(),
					"Fechar",
					R.drawable.ic_info
				);
				return true;
			case R.id.actionItinerario:
				Intent intent = new Intent(this, ItinerarioActivity.class);
				// Only the index is passed, so ItinerarioActivity and MapsActivity look the route
				// up again in the same Principal list.
				intent.putExtra("trajetoIndex", Principal.getTrajetos().indexOf(spTrajeto.getSelectedItem()));
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				return true;
			case R.id.actionMap:
				// If either check fails, nothing is opened, but the item still counts as handled.
				if (appUtil.googleMapsExistAndActivedAndUpdated() && appUtil.googlePlayServicesExistAndActivedAndUpdated()){
					Intent i = new Intent(this, MapsActivity.class);
					i.putExtra("trajetoIndex", Principal.getTrajetos().indexOf(spTrajeto.getSelectedItem()));
					startActivity(i);
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				}
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
	private void init(){
		spTrajeto = (Spinner) findViewById(R.id.spTrajeto);
		spDia = (Spinner) findViewById(R.id.spDia);
		lvHorarios = (ListView) findViewById(R.id.lvHorarios);
		
		// Read once here, so definirDia uses the date on which this screen was created.
		calendar = Calendar.getInstance();
		messageUtil = new MensagensUtil(this);
		appUtil = new AppUtil(this);
		locationUtil = new LocationUtil(this);
		
		spTrajeto.setOnItemSelectedListener(
			new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int pos,long id){
					atualizarDias();
					if (!definirDia) {
						definirDia();
						definirDia = true;
					}
				}
				@Override
				public void onNothingSelected(AdapterView<?> arg0){
				}
			}
		);
		
		spDia.setOnItemSelectedListener(
			new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
					atualizarHorarios();
					definirPosHorarios();
				}
				@Override
				public void onNothingSelected(AdapterView<?> arg0){
				}
			}
		);
		
		lvHorarios.setOnItemClickListener(
			new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parentAdapter, View view, int position, long id) {
					Horario h = (Horario) lvHorarios.getItemAtPosition(position);
					if (!h.getMaisInfo().isEmpty())
						messageUtil.showSingleButton(h.getsHorario(), h.getMaisInfo(), "Fechar", R.drawable.ic_warning);
				}
			}
		);
		
		ArrayAdapter<Trajeto> taa = new ArrayAdapter<Trajeto>(this, android.R.layout.simple_spinner_item, Principal.getTrajetos());
        taa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spTrajeto.setAdapter(taa);
	}
	
	private void definirTrajeto(){
		if (locationUtil.isLocationAvaible()){
			Location location = locationUtil.getLastKnownLocation();
			// Latitudes here are negative, so a larger value lies further north. For example,
			// -26.80 selects index 0 and -26.90 selects index 1, so the route list needs at least
			// these two entries.
			if (location != null){
				// choose the route by which side of this latitude the user is on
				if (location.getLatitude() > -26.8371442)
					spTrajeto.setSelection(0);
				else
					spTrajeto.setSelection(1);
			}else{
				messageUtil.showToastLong("Seu local está temporariamente indisponível!");
			}
		}
	}
	
	private void definirDia(){
		// DAY_OF_WEEK runs from SUNDAY to SATURDAY. Monday–Friday maps to index 0,
		// Saturday to 1 and Sunday to 2, so each route's day list must use that order.
		if (calendar.get(Calendar.DAY_OF_WEEK) > Calendar.SUNDAY && calendar.get(Calendar.DAY_OF_WEEK) < Calendar.SATURDAY) {
			spDia.setSelection(0);
		} else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
			spDia.setSelection(1);
		} else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
			spDia.setSelection(2);
		}
	}
	
	/**
	 * Positions the list on the last departure before the current time. With 09:50, 10:15, 10:40
	 * and 11:30 at 10:20, the 10:15 entry matches on the hour, but its minute is past and the next
	 * entry is in the same hour. The loop therefore moves on to 10:40 and selects the entry before
	 * it, 10:15. At 10:05, the 10:15 entry matches first and its predecessor, 09:50, is kept.
	 * Before the first hour the first entry is shown, and after the last hour the last one.
	 */
	private void definirPosHorarios(){
		Calendar c = Calendar.getInstance();
		
		if (c.get(Calendar.HOUR_OF_DAY) < ((Horario)lvHorarios.getItemAtPosition(0)).getcHorario().get(Calendar.HOUR_OF_DAY))
			lvHorarios.setSelection(0); 
		else if (c.get(Calendar.HOUR_OF_DAY) > ((Horario)lvHorarios.getItemAtPosition(lvHorarios.getCount()-1)).getcHorario().get(Calendar.HOUR_OF_DAY))
			lvHorarios.setSelection(lvHorarios.getCount()-1);
		else {
			for(int i=0 ; i < lvHorarios.getCount() ; i++){
				Horario h = (Horario) lvHorarios.getItemAtPosition(i);
				if (c.get(Calendar.HOUR_OF_DAY) <= h.getcHorario().get(Calendar.HOUR_OF_DAY)){
					// i - 1 selects the departure just before the first one in or after the
					// current hour.
					lvHorarios.setSelection(i == 0 ? 0 : i - 1);
					if (c.get(Calendar.HOUR_OF_DAY) < h.getcHorario().get(Calendar.HOUR_OF_DAY)
							|| c.get(Calendar.MINUTE) <= h.getcHorario().get(Calendar.MINUTE))
						break;
					else if (i + 1 < lvHorarios.getCount()) {
						Horario h2 = (Horario) lvHorarios.getItemAtPosition(i+1);
						if (c.get(Calendar.HOUR_OF_DAY) < h2.getcHorario().get(Calendar.HOUR_OF_DAY)){
							lvHorarios.setSelection(i);
							break;
						}
					} else
						// The last departure is in this hour and already gone: it is the one before now.
						lvHorarios.setSelection(i);
				}
			}
		}
	}
	
	private void atualizarDias() {
		// Read before the adapter is replaced, because afterwards getSelectedItem reads from the
		// new day list.
		Dia dia = (Dia) spDia.getSelectedItem();
		List<Dia> dias = ((Trajeto) spTrajeto.getSelectedItem()).getDias();
		
		ArrayAdapter<Dia> daa = new ArrayAdapter<Dia>(this, android.R.layout.simple_spinner_item, dias);
        daa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spDia.setAdapter(daa);
		
        // Matching uses equals, so the same day type stays chosen across routes. When nothing
        // matches, the spinner keeps its default selection.
        if (dia != null)
			for (int i = 0; i < dias.size(); i++) {
				if (dia.equals(dias.get(i)))
					spDia.setSelection(i);
			}
	}
	
	private void atualizarHorarios() {
		// Called from the day spinner's listener, so the list always belongs to the day shown.
		// definirPosHorarios runs right after this and reads from this new adapter.
		lvHorarios.setAdapter(new HorarioArrayAdapter(this, ((Dia) spDia.getSelectedItem()).getHorarios()));
	}
	
}
