/*
 * Shows one level of a help tree as a tappable list. With no "ajuda" extra, the top-level entries
 * come from Principal; otherwise the passed entry's children are listed under its title. Tapping
 * an entry that has children opens another instance of this screen for it, and tapping a leaf
 * opens DescricaoActivity. Navigation therefore goes down one level per screen, and each back step
 * returns up one.
 */
package com.soldenix.glatz.pomerodebus.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.soldenix.glatz.pomerodebus.R;
import com.soldenix.glatz.pomerodebus.controller.Principal;
import com.soldenix.glatz.pomerodebus.model.Ajuda;

import java.util.List;

public class AjudaActivity extends ActionBarActivity{

	private ListView lvAjudas;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ajuda);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		init();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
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
	
	/**
	 * Plays the slide animations in reverse of the ones used when a screen is opened. This applies
	 * both to the up button, which calls finish, and to back.
	 */
	@Override
	public void finish(){
	    super.finish();
	    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	private void init(){
		lvAjudas = (ListView) findViewById(R.id.lvAjudas);
		
		List<Ajuda> ajudas;
		Ajuda ajuda = (Ajuda) getIntent().getSerializableExtra("ajuda");
		
		if (ajuda == null){
			ajudas = Principal.getAjudas();
		}else{
			ajudas = ajuda.getAjudas();
			getSupportActionBar().setTitle(ajuda.getTitulo());
		}
		
		lvAjudas.setAdapter(new ArrayAdapter<Ajuda>(this, android.R.layout.simple_list_item_1, ajudas));
		
		lvAjudas.setOnItemClickListener(
			new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parentAdapter, View view, int position, long id) {
					Ajuda ajuda = (Ajuda) lvAjudas.getItemAtPosition(position);
					Intent intent;
					
					// A non-null child list, even an empty one, marks an entry as a branch that
					// opens another list.
					if (ajuda.getAjudas() != null)
						intent = new Intent(view.getContext(), AjudaActivity.class);
					else
						intent = new Intent(view.getContext(), DescricaoActivity.class);

					intent.putExtra("ajuda", ajuda);	
					startActivity(intent);
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				}
			}
		);
	}
	
}
