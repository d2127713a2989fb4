/*
 * Static developer screen. Its up arrow finishes it, and one clickable icon opens, through
 * ACTION_VIEW, the address held in the url_facebook string resource, in whatever app handles it.
 */
package com.soldenix.glatz.pomerodebus.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;

import com.soldenix.glatz.pomerodebus.R;

/**
 * Developer screen, opened from the name on the About screen. The Facebook icon opens the
 * developer's profile.
 */
public class FernandoGlatzActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fernando_glatz);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		findViewById(R.id.ivFacebook).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If no installed app handles the address, startActivity throws
				// ActivityNotFoundException.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_facebook))));
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Up finishes this screen instead of navigating to a parent, so the user returns
				// to whichever screen opened it.
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Gives the same slide-right exit as the help pages, on every finish.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
}
