/*
 * Looks up the address of one coordinate in the background and shows it to the user. onPreExecute
 * opens a cancellable progress dialog, and doInBackground asks the geocoding service for XML and
 * turns the known address parts into bullet lines. onPostExecute closes the dialog, then shows the
 * text in a dialog or a toast. The status field is written on the background thread and read
 * afterwards on the UI thread.
 */
package com.soldenix.glatz.pomerodebus.controller.task;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.soldenix.glatz.pomerodebus.R;
import com.soldenix.glatz.pomerodebus.util.HttpUtil;
import com.soldenix.glatz.pomerodebus.util.MensagensUtil;
import com.soldenix.glatz.pomerodebus.util.XMLUtil;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class InfoStreetViewTask extends AsyncTask<LatLng, String, String> {
	private MensagensUtil mu;
	private HttpUtil hu;
	private XMLUtil xmlu;
	private ProgressDialog pd;
	/**
	 * Set only when a non-empty response arrives. onPostExecute reads it only when the message is
	 * non-empty.
	 */
	private String status;

	public InfoStreetViewTask(MensagensUtil mensagensUtil){
		mu = mensagensUtil;
		hu = new HttpUtil();
		xmlu = new XMLUtil();
		// Built here so that onPreExecute can show it right away.
		pd = new ProgressDialog(mu.getContext());
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		showProgressDialog("Carregando informações...");
	}

	@Override
	protected String doInBackground(LatLng... params) {
		// Only the first coordinate is used. Any others passed are ignored.
		LatLng ll = params[0];
		String msg = "";
		String xml = "";
		
		try {
			// An IOException leaves xml empty, so parsing is skipped and an empty message is
			// returned.
			xml = hu.doGet("https://maps.googleapis.com/maps/api/geocode/xml?latlng=" + ll.latitude + "," + ll.longitude + "&sensor=true" + "&language=pt-BR", "UTF-8");
		} catch (IOException e) {
		} 
		
		if(!xml.isEmpty()){
			Element root = xmlu.getRoot(xml, "UTF-8");
			Node nResult = xmlu.getChild(root, "result");
			Node nGeometry = xmlu.getChild(nResult, "geometry");
			Node nLocation = xmlu.getChild(nGeometry, "location");
			
			// The message is filled only when this equals "OK", so any other status also yields an
			// empty message.
			status = xmlu.getText(root, "status");
			
			if(status.equals("OK")){
				List<Node> nac = xmlu.getChildren(nResult, "address_component");

				// Each component is matched by its type text. For example, type "route" with
				// long_name "Rua A" adds "• Rua: Rua A\n", and components of other types add
				// nothing.
				for(Node node : nac){
					if(xmlu.getText(node, "type").equals("street_number")){
						msg += "• Número da rua: " + xmlu.getText(node, "long_name") + "\n";
					}else if(xmlu.getText(node, "type").equals("route")){
						msg += "• Rua: " + xmlu.getText(node, "long_name") + "\n";
					}else if(xmlu.getText(node, "type").equals("neighborhood")){
						msg += "• Bairro: " + xmlu.getText(node, "long_name") + "\n";
					}else if(xmlu.getText(node, "type").equals("administrative_area_level_2")){
						msg += "• Cidade: " + xmlu.getText(node, "long_name") + "\n";
					}else if(xmlu.getText(node, "type").equals("administrative_area_level_1")){
						msg += "• Estado: " + xmlu.getText(node, "long_name") + "\n";
					}else if(xmlu.getText(node, "type").equals("country")){
						msg += "• País: " + xmlu.getText(node, "long_name") + "\n";
					}else if(xmlu.getText(node, "type").equals("postal_code")){
						msg += "• CEP: " + xmlu.getText(node, "long_name") + "\n";
					}
				}
				
				msg += "• Latitude: " + xmlu.getText(nLocation, "lat") + "º\n";
				// This last line has no trailing newline.
				msg += "• Longitude: " + xmlu.getText(nLocation, "lng") + "º";
			}
		}
		
		return msg;
	}
	
	@Override
	protected void onPostExecute(String msg) {
		pd.dismiss();
		
		// An empty message covers a failed request, an empty response or a status other than OK.
		if(!msg.isEmpty()){
			if(status.equals("OK")){
				mu.showSingleButton("Informações do local atual", msg, "Fechar", R.drawable.ic_info);
			}else if(status.equals("ZERO_RESULTS")){
				mu.showToastShort("Sem informações!");
			}else if(status.equals("OVER_QUERY_LIMIT")){
				mu.showToastShort("Você ultrapassou a cota de solicitações!");
			}else if(status.equals("REQUEST_DENIED")){
				mu.showToastShort("Solicitação negada!");
			}else if(status.equals("INVALID_REQUEST")){
				mu.showToastShort("Solicitação inválida!");
			}
		}else{
			mu.showToastShort("Ocorreu um erro, tente novamente mais tarde!");
		}
	}

	private void showProgressDialog(String msg){
		pd.setMessage(msg);
		pd.setIndeterminate(true);
		// Cancelling the dialog cancels the task. AsyncTask then skips onPostExecute, so no result
		// is shown.
		pd.setOnCancelListener(new DialogInterface.OnCancelListener(){
			@Override
			public void onCancel(DialogInterface dialog) {
				InfoStreetViewTask.this.cancel(true);
			}
		});
		pd.show();
	}
}
