/*
 * Shows bus fares between six stops that the user picks in two spinners, and reports the price of
 * a single ticket and of 50-ticket blocks. In onCreate, init wires the views, helpers and
 * selection listeners. addItemsSpDePara then fills both spinners. Last, definirDe preselects the
 * origin from the last known location. Each selection change in either spinner calls
 * atualizarPrecos, which maps the pair of spinner positions to a price and rewrites tvInfo.
 * Because the fare table and the location rules both work on positions, they depend on the stop
 * list keeping its order.
 */
package com.soldenix.glatz.pomerodebus.view;

import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.soldenix.glatz.pomerodebus.R;
import com.soldenix.glatz.pomerodebus.util.LocationUtil;
import com.soldenix.glatz.pomerodebus.util.MensagensUtil;

import java.util.ArrayList;
import java.util.List;

public class PrecosActivity extends ActionBarActivity {
	/**
	 * Origin and destination spinners; their selected positions are the only input to the fare
	 * lookup.
	 */
	private Spinner spDe, spPara;
	private TextView tvInfo;
	
	private MensagensUtil mu;
	private LocationUtil lu;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_precos);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		// init must run first so the listeners exist before the adapters and preselection fire
		// selection events that refresh the price.
		init();
		
		addItemsSpDePara();
		// Runs after the adapters are set, because setSelection needs the items to exist.
		definirDe();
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
	 * Plays the reverse slide, matching the forward slide the main screen uses when it opens this
	 * screen.
	 */
	@Override
	public void finish() {
	    super.finish();
	    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	private void init() {
		spDe = (Spinner) findViewById(R.id.spDe);
		spPara = (Spinner) findViewById(R.id.spPara);
		tvInfo = (TextView) findViewById(R.id.tvInfo);
		
		mu = new MensagensUtil(this);
		lu = new LocationUtil(this);
		
		// Any change of origin recomputes the price; the destination spinner below does the same,
		// so either change keeps the text current.
		spDe.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
				atualizarPrecos();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) { }
		});
		
		spPara.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
				atualizarPrecos();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) { }
		});
	}
	
	/**
	 * List order fixes the positions: 0 Badenfurt, 1 Blumenau, 2 Pomerode, 3 Testo Central, 4
	 * Testo Rega, 5 Testo Salto. definirDe and atualizarPrecos both rely on these indices.
	 */
	private void addItemsSpDePara() {
        List<String> list = new ArrayList<String>();
        list.add("Badenfurt");
        list.add("Blumenau");
        list.add("Pomerode");
        list.add("Testo Central");
        list.add("Testo Rega");
        list.add("Testo Salto");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Both spinners share one adapter, so they always offer the same stops at the same
        // positions.
        spDe.setAdapter(dataAdapter);
        spPara.setAdapter(dataAdapter);
	}
	
	/**
	 * Only sets the origin. It does nothing at all when location is unavailable, and shows a toast
	 * when location is available but there is no last fix.
	 */
	private void definirDe() {
		if (lu.isLocationAvaible()){
			Location l = lu.getLastKnownLocation();
			if (l != null) {
				// Thresholds are checked from the largest latitude, the northernmost, down, and
				// the first match wins. For example, latitude -26.80 fails -26.712806 and
				// -26.783417 but passes -26.8371442, so it selects position 3. Below -26.865361,
				// the point needs both latitude above -26.889816 and longitude below -49.126083
				// for Badenfurt; otherwise it falls to Blumenau.
				if (l.getLatitude() > -26.712806)
					spDe.setSelection(4); // Testo Rega
				else if (l.getLatitude() > -26.783417)
					spDe.setSelection(2); // Pomerode
				else if (l.getLatitude() > -26.8371442)
					spDe.setSelection(3); // Testo Central
				else if (l.getLatitude() > -26.865361)
					spDe.setSelection(5); // Testo Salto
				else if(l.getLatitude() > -26.889816 && l.getLongitude() < -49.126083)
					spDe.setSelection(0); // Badenfurt
				else
					spDe.setSelection(1); // Blumenau
			}
			else {
				// Reached when location is available but no last known position exists yet.
				mu.showToastLong("Seu local está temporariamente indisponível!");
			}
		}
	}
	
	/**
	 * Finds the fare by comparing the two selected positions branch by branch, and the first match
	 * wins. The first six branches handle the same stop as origin and destination. The rest treat
	 * each pair of stops symmetrically, so A to B and B to A cost the same.
	 */
	private void atualizarPrecos() {
		// Stays 0 only when no branch matches, for example if a spinner reports no selection, and
		// 0 selects the "not informed" text below.
		float preco = 0;
		
		if (spDe.getSelectedItemPosition() == 0 && spPara.getSelectedItemPosition() == 0){				// Badenfurt - Badenfurt
			preco = 3.0f;
		}
		else if (spDe.getSelectedItemPosition() == 1 && spPara.getSelectedItemPosition() == 1){			// Blumenau - Blumenau
			preco = 3.0f;
		}
		else if (spDe.getSelectedItemPosition() == 2 && spPara.getSelectedItemPosition() == 2){			// Pomerode - Pomerode
			preco = 2.9f;
		}
		else if (spDe.getSelectedItemPosition() == 3 && spPara.getSelectedItemPosition() == 3){			// Testo Central - Testo Central
			preco = 2.9f;
		}
		else if (spDe.getSelectedItemPosition() == 4 && spPara.getSelectedItemPosition() == 4){			// Testo Rega - Testo Rega
			preco = 2.9f;
		}
		else if (spDe.getSelectedItemPosition() == 5 && spPara.getSelectedItemPosition() == 5){			// Testo Salto - Testo Salto
			preco = 3.0f;
		}
		else if ((spDe.getSelectedItemPosition() == 0 && spPara.getSelectedItemPosition() == 1)			// Badenfurt - Blumenau
				||
				(spDe.getSelectedItemPosition() == 1 && spPara.getSelectedItemPosition() == 0)){			// ou Blumenau - Badenfurt
			// From here on, each branch accepts both directions of one unordered pair of stops.
			preco = 3.0f;
		}
		else if ((spDe.getSelectedItemPosition() == 0 && spPara.getSelectedItemPosition() == 2)			// Badenfurt - Pomerode
				||															
				(spDe.getSelectedItemPosition() == 2 && spPara.getSelectedItemPosition() == 0)){			// ou Pomerode - Badenfurt
			preco = 2.9f;
		}
		else if ((spDe.getSelectedItemPosition() == 0 && spPara.getSelectedItemPosition() == 3)			// Badenfurt - Testo Central
				||															
				(spDe.getSelectedItemPosition() == 3 && spPara.getSelectedItemPosition() == 0)){			// ou Testo Central - Badenfurt
			preco = 2.9f;
		}
		else if ((spDe.getSelectedItemPosition() == 0 && spPara.getSelectedItemPosition() == 4)			// Badenfurt - Testo Rega
				||															
				(spDe.getSelectedItemPosition() == 4 && spPara.getSelectedItemPosition() == 0)){			// ou Testo Rega - Badenfurt
			preco = 3.5f;
		}
		else if ((spDe.getSelectedItemPosition() == 0 && spPara.getSelectedItemPosition() == 5)			// Badenfurt - Testo Salto
				||															
				(spDe.getSelectedItemPosition() == 5 && spPara.getSelectedItemPosition() == 0)){			// ou Testo Salto - Badenfurt
			preco = 2.9f;
		}
		else if ((spDe.getSelectedItemPosition() == 1 && spPara.getSelectedItemPosition() == 2)			// Blumenau - Pomerode
				||															
				(spDe.getSelectedItemPosition() == 2 && spPara.getSelectedItemPosition() == 1)){			// ou Pomerode - Blumenau
			// Blumenau and Pomerode in either direction: 4.7, which gives a block of 50 at 235.00
			// and a student block at (4.7/2)*50 = 117.50.
			preco = 4.7f;
		}
		else if ((spDe.getSelectedItemPosition() == 1 && spPara.getSelectedItemPosition() == 3)			// Blumenau - Testo Central
				||															
				(spDe.getSelectedItemPosition() == 3 && spPara.getSelectedItemPosition() == 1)){			// ou Testo Central - Blumenau
			preco = 3.5f;
		}
		else if ((spDe.getSelectedItemPosition() == 1 && spPara.getSelectedItemPosition() == 4)			// Blumenau - Testo Rega
				||															
				(spDe.getSelectedItemPosition() == 4 && spPara.getSelectedItemPosition() == 1)){			// ou Testo Rega - Blumenau
			preco = 5.25f;
		}
		else if ((spDe.getSelectedItemPosition() == 1 && spPara.getSelectedItemPosition() == 5)			// Blumenau - Testo Salto
				||															
				(spDe.getSelectedItemPosition() == 5 && spPara.getSelectedItemPosition() == 1)){			// ou Testo Salto - Blumenau
			preco = 3.0f;
		}
		else if ((spDe.getSelectedItemPosition() == 2 && spPara.getSelectedItemPosition() == 3)			// Pomerode - Testo Central
				||															
				(spDe.getSelectedItemPosition() == 3 && spPara.getSelectedItemPosition() == 2)){			// ou Testo Central - Pomerode
			preco = 2.9f;
		}
		else if ((spDe.getSelectedItemPosition() == 2 && spPara.getSelectedItemPosition() == 4)			// Pomerode - Testo Rega
				||															
				(spDe.getSelectedItemPosition() == 4 && spPara.getSelectedItemPosition() == 2)){			// ou Testo Rega - Pomerode
			preco = 2.9f;
		}
		else if ((spDe.getSelectedItemPosition() == 2 && spPara.getSelectedItemPosition() == 5)			// Pomerode - Testo Salto
				||															
				(spDe.getSelectedItemPosition() == 5 && spPara.getSelectedItemPosition() == 2)){			// ou Testo Salto - Pomerode
			preco = 2.9f;
		}
		else if ((spDe.getSelectedItemPosition() == 3 && spPara.getSelectedItemPosition() == 4)			// Testo Central - Testo Rega
				||															
				(spDe.getSelectedItemPosition() == 4 && spPara.getSelectedItemPosition() == 3)){			// ou Testo Rega - Testo Central
			preco = 2.9f;
		}
		else if ((spDe.getSelectedItemPosition() == 3 && spPara.getSelectedItemPosition() == 5)			// Testo Central - Testo Salto
				||															
				(spDe.getSelectedItemPosition() == 5 && spPara.getSelectedItemPosition() == 3)){			// ou Testo Salto - Testo Central
			preco = 2.9f;
		}
		else if ((spDe.getSelectedItemPosition() == 4 && spPara.getSelectedItemPosition() == 5)			// Testo Rega - Testo Salto
				||															
				(spDe.getSelectedItemPosition() == 5 && spPara.getSelectedItemPosition() == 4)){			// ou Testo Salto - Testo Rega
			preco = 2.9f;
		}
		
		// The block prices are derived rather than stored: normal is preco*50, and student is half
		// of the fare times 50. String.format uses the default locale, so the decimal separator
		// follows the device settings.
		if (preco == 0)
			tvInfo.setText("Turismo Volkmann:\n• Preços não informados");
		else
			tvInfo.setText("Turismo Volkmann:" +
						   "\n• Preço da passagem normal: R$ " + String.format("%.2f",preco) +
						   "\n •Preço do bloco com 50 passagens normal: R$ " + String.format("%.2f",preco*50) +
						   "\n• Preço do bloco com 50 passagens estudante: R$ " + String.format("%.2f",((preco/2)*50)));
	}
}
