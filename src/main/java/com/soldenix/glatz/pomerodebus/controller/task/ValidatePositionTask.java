package com.soldenix.glatz.pomerodebus.controller.task;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.soldenix.glatz.pomerodebus.util.ImageUtil;
import com.soldenix.glatz.pomerodebus.util.MensagensUtil;
import com.google.android.gms.maps.model.LatLng;

import java.io.InputStream;
import java.net.URL;

/**
 * Classe realizada para validar a posição atual para esta ser usada em outras tarefas. Tarefas realizadas em segundo plano além da interface responsável.
 */
public class ValidatePositionTask extends AsyncTask<LatLng, String, Boolean> {
	/** Classe de utilidades de mensagens. Para exibição de alguma informação. */
	private MensagensUtil mu;
	/** Imagem a ser exibida quando a posição está disponível. */
	private ImageView ivMyLocation;
	/** Classe responsável pelas manipulações e funções de imagem. */
	private ImageUtil iu;
	/** Mensagem de prorgesso. */
	private ProgressDialog pd;

	/**
	 * Contrutor padrão para classe.
	 * 
	 * @param mu Classe de utilidades de mensagens.
	 * @param ivMyLocation Imagem a ser exibida quando a posição está disponível.
	 */
	public ValidatePositionTask(MensagensUtil mu, ImageView ivMyLocation){
		this.mu = mu;
		this.ivMyLocation = ivMyLocation;
		iu = new ImageUtil();
		pd = new ProgressDialog(mu.getContext());	
		// The dialog appears when the task is constructed, before execute is called. onPreExecute
		// adds nothing.
		showProgressDialog("Verificando disponibilidade do seu local...");
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected Boolean doInBackground(LatLng... params) {
		LatLng ll = params[0];
		Bitmap bmp = null;
		Bitmap bmpNotFound = null;
		
		try {
			InputStream in = (InputStream) new URL("https://maps.googleapis.com/maps/api/streetview?size=66x60&location=" + ll.latitude + "," + ll.longitude).getContent();
			bmp = BitmapFactory.decodeStream(in);
			in.close();
			// Both fetches share one try. If either fails, its bitmap stays null and the result is
			// false.
			in = (InputStream) new URL("https://maps.googleapis.com/maps/api/streetview?size=66x60&location=0,0").getContent();
			bmpNotFound = BitmapFactory.decodeStream(in);
			in.close();
		} catch (Exception e) {
		}
		
		if(bmp != null && bmpNotFound != null){
			// The position counts as available when its image's byte size differs from that of the
			// 0,0 reference image.
			return iu.bitmapSizeInBytes(bmp) != iu.bitmapSizeInBytes(bmpNotFound);
		}else{
			return false;
		}
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		pd.dismiss();
		if(result){
			ivMyLocation.setVisibility(View.VISIBLE);
		}else{
			mu.showToastShort("Visualização do seu local não disponível!");
		}
		
		// Shown after either outcome, following the result toast.
		mu.showToastShort("Aguarde...");
	}
	
	private void showProgressDialog(String msg){
		pd.setMessage(msg);
		pd.setIndeterminate(true);
		pd.setOnCancelListener(new DialogInterface.OnCancelListener(){
			@Override
			public void onCancel(DialogInterface dialog) {
				// After a cancel, onPostExecute is not called, so neither toast appears.
				ValidatePositionTask.this.cancel(true);
			}
		});
		pd.show();
	}
}
