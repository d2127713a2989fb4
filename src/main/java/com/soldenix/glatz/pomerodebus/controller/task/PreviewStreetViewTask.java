package com.soldenix.glatz.pomerodebus.controller.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.soldenix.glatz.pomerodebus.R;
import com.soldenix.glatz.pomerodebus.util.ImageUtil;
import com.soldenix.glatz.pomerodebus.util.MapsUtil;
import com.soldenix.glatz.pomerodebus.util.MensagensUtil;
import com.soldenix.glatz.pomerodebus.view.MapsActivity;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;

import java.io.InputStream;
import java.net.URL;

/**
 * Classe realizada para verificar se existe a visualização do Google Street View na localização atual. Tarefas realizadas em segundo plano além da interface responsável.
 */
public class PreviewStreetViewTask extends AsyncTask<String, String, Bitmap> {
	/** Interface para o mapa. */
	private MapsActivity ma;
	/** Objeto visual de código inflado. Personalização do marker. */
	private View customMarkerLayout;
	/** Imagem do Rua do Google Street View para definir a visualização do usuário. */
	private ImageView ivStreetView;
	/** Classe de utilidades de mensagens. Para exibição de alguma informação. */
	private MensagensUtil mu;
	/** Classe de utilidades do Google Maps. Para funções adicionais ao mapa. */
	private MapsUtil mau;
	/** Classe responsável pelas manipulações e funções de imagem. */
	private ImageUtil iu;
	/** Posição da visualização do Google Street View. */
	private LatLng ll;
	/** Define se a visualização do Rua do Google Street View está disponível na posição consultada.*/
	private boolean streetViewDisp;
	
	/**
	 * Construtor padrão para classe.
	 * 
	 * @param ma Interface para o mapa.
	 * @param mu Classe de utilidades de mensagens.
	 * @param mau Classe de utilidades do Google Maps.
	 * @param ll Posição da visualização do Google Street View.
	 */
	public PreviewStreetViewTask(MapsActivity ma, MensagensUtil mu, MapsUtil mau, LatLng ll){
		this.ma = ma;
		this.mu = mu;
		this.mau = mau;
		this.ll = ll;
		iu = new ImageUtil();
		streetViewDisp = false;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		// Inflated on the UI thread. The marker is shown at once with this layout and replaced
		// when the preview arrives.
		customMarkerLayout = LayoutInflater.from(ma).inflate(R.layout.marker_street_view, null);
		ivStreetView = (ImageView) customMarkerLayout.findViewById(R.id.ivStreetView);
		
		ma.getMarkerStreetView().setIcon(BitmapDescriptorFactory.fromBitmap(iu.createDrawableFromView(ma, customMarkerLayout)));  
		ma.getMarkerStreetView().setPosition(ll);
		if(ma.getMarkerPerson() != null){
			// The distance snippet is set only when the user's marker exists.
			ma.getMarkerStreetView().setSnippet("Aproximadamente à " + mau.distanceToString(mau.distanceBetween(ma.getMarkerPerson().getPosition(), ma.getMarkerStreetView().getPosition())));
		}
		ma.getMarkerStreetView().setVisible(true);
		
		mu.showToastShort("Carregando pré-visualização...");
	}
	
	@Override
	protected Bitmap doInBackground(String... params) {
		try {
			// The image for location 0,0 serves as the reference for "no imagery". When both
			// images have the same byte size, the preview counts as unavailable.
			InputStream in = (InputStream) new URL("https://maps.googleapis.com/maps/api/streetview?size=66x60&location=" + ll.latitude + "," + ll.longitude).getContent();
			Bitmap bmp = BitmapFactory.decodeStream(in);
			in.close();
			in = (InputStream) new URL("https://maps.googleapis.com/maps/api/streetview?size=66x60&location=0,0").getContent();
			Bitmap bmpNotFound = BitmapFactory.decodeStream(in);
			in.close();
			Log.v("teste", String.valueOf(iu.bitmapSizeInBytes(bmp)));
			if(bmp != null && bmpNotFound != null){
				if(iu.bitmapSizeInBytes(bmp) != iu.bitmapSizeInBytes(bmpNotFound)){
					// The image goes into the inflated layout, which is then rendered into the
					// bitmap used as the marker icon.
					ivStreetView.setImageBitmap(bmp);
					return iu.createDrawableFromView(ma, customMarkerLayout);
				}else{
					return null;
				}
			}else{
				return null;
			}
		} catch (Exception e) {
			return null;
		}
	}
	
	@Override
	protected void onPostExecute(Bitmap result) {
		if(result != null){
			ma.getMarkerStreetView().setIcon(BitmapDescriptorFactory.fromBitmap(result));
			ma.getMarkerStreetView().showInfoWindow();	
			ma.cameraToMarker(ma.getMarkerStreetView());
			// Becomes true only after a successful preview. Before onPostExecute runs,
			// isStreetViewDisp returns false.
			streetViewDisp = true;
		}else{
			ma.getMarkerStreetView().setVisible(false);
			mu.showToastShort("Pré-visualização não disponível!");
		}
	}
	
	public boolean isStreetViewDisp(){
		return streetViewDisp;
	}
}
