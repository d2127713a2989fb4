/*
 * Shows a route received from the calling screen. It reads a StepByStep object from the intent
 * extra "sbs", fills a header with the start and end addresses, distance and duration, and then
 * inflates one row per Step into llSteps. Each row shows the step's instructions with the HTML
 * removed by HtmlUtil, plus its own distance and duration. The up button or finish leaves with the
 * reverse slide.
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
import com.soldenix.glatz.pomerodebus.model.Step;
import com.soldenix.glatz.pomerodebus.model.StepByStep;
import com.soldenix.glatz.pomerodebus.util.HtmlUtil;

public class StepByStepActivity extends ActionBarActivity {
	private TextView tvDeResp, tvParaResp, tvDistancia, tvTime;
	private LinearLayout llSteps;
	
	private HtmlUtil htmlu;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_step_by_step);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		init();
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
	
	@Override
	public void finish() {
	    super.finish();
	    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	private void init() {
		tvDeResp = (TextView) findViewById(R.id.tvDeResp);
		tvParaResp = (TextView) findViewById(R.id.tvParaResp);
		tvDistancia = (TextView) findViewById(R.id.tvDistancia);
		tvTime = (TextView) findViewById(R.id.tvTime);
		llSteps = (LinearLayout) findViewById(R.id.llSteps);
		
		// Requires the caller to put a serializable StepByStep under the key "sbs"; the lines
		// below dereference it directly.
		StepByStep sbs = (StepByStep) getIntent().getSerializableExtra("sbs");
		tvDeResp.setText(sbs.getEnderecoInicio());
		tvParaResp.setText(sbs.getEnderecoFim());
		tvDistancia.setText(sbs.getsDistancia());
		tvTime.setText(sbs.getsDuracao());
		
		htmlu = new HtmlUtil();
		
		// Rows are added in list order, so the steps appear on screen in the order getSteps
		// returns them.
		for (Step s : sbs.getSteps()) {
			// Inflated with no parent, so each row is attached only by the addView call below.
			View vStep = LayoutInflater.from(this).inflate(R.layout.row_list_step, null);

			TextView tvInstrucoes = (TextView) vStep.findViewById(R.id.tvInstrucoes);
			// These locals hide the fields of the same name, so inside the loop tvDistancia and
			// tvTime refer to the row's views, not the header's.
			TextView tvDistancia = (TextView) vStep.findViewById(R.id.tvDistancia);
			TextView tvTime = (TextView) vStep.findViewById(R.id.tvTime);

			// Instructions arrive with HTML, and removeHtml turns them into plain text before
			// display.
			tvInstrucoes.setText(htmlu.removeHtml(s.getInstrucoes()));
			tvDistancia.setText(s.getsDistancia());
			tvTime.setText(s.getsDuracao());

			llSteps.addView(vStep);
		}
	}
}
