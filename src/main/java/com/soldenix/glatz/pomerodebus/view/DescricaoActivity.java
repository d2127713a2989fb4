/*
 * Shows one help leaf, passed in the launching Intent under the key "ajuda". The caller must put
 * that extra there, because without it ajuda is null and onCreate fails. Leaving by the up arrow,
 * or any other path through finish, plays the slide-right animation.
 */
package com.soldenix.glatz.pomerodebus.view;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldenix.glatz.pomerodebus.R;
import com.soldenix.glatz.pomerodebus.model.Ajuda;

/**
 * Page of one help entry (a leaf of the help tree): its title, text and, when it has them, its
 * icon and picture.
 */
public class DescricaoActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_descricao);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		Ajuda ajuda = (Ajuda) getIntent().getSerializableExtra("ajuda");
		getSupportActionBar().setTitle(ajuda.getTitulo());
		((TextView) findViewById(R.id.tvTexto)).setText(ajuda.getTexto());

		ImageView ivIcon = (ImageView) findViewById(R.id.ivIcon);
		ImageView ivFoto = (ImageView) findViewById(R.id.ivFoto);
		// Icon and picture ids of 0 mean the entry has none, so the view is set to GONE and takes
		// no space.
		if (ajuda.getIcon() != 0)
			ivIcon.setImageResource(ajuda.getIcon());
		else
			ivIcon.setVisibility(View.GONE);
		if (ajuda.getFoto() != 0) {
			ivFoto.setImageResource(ajuda.getFoto());
			ivFoto.setContentDescription(ajuda.getDescricaoFoto());
		} else
			ivFoto.setVisibility(View.GONE);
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

	@Override
	public void finish() {
		super.finish();
		// Must follow super.finish() so that it replaces the exit transition of this finish.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
}
