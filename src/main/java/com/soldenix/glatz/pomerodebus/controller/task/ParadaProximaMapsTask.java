package com.soldenix.glatz.pomerodebus.controller.task;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;

import com.soldenix.glatz.pomerodebus.model.StepByStepPP;
import com.soldenix.glatz.pomerodebus.model.StepPP;
import com.soldenix.glatz.pomerodebus.util.CalendarUtil;
import com.soldenix.glatz.pomerodebus.util.HtmlUtil;
import com.soldenix.glatz.pomerodebus.util.HttpUtil;
import com.soldenix.glatz.pomerodebus.util.MapsUtil;
import com.soldenix.glatz.pomerodebus.util.MensagensUtil;
import com.soldenix.glatz.pomerodebus.util.XMLUtil;
import com.soldenix.glatz.pomerodebus.view.MapsActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Classe realizada para encontrar a parada de ônibus mais próxima. Tarefas realizadas em segundo plano além da interface responsável.
 */
public class ParadaProximaMapsTask extends AsyncTask<LatLng, String, StepByStepPP> {
	/** Classe de utilidades de mensagens. Para exibição de alguma informação. */
	private MensagensUtil mu;
	/** Classe de utilidades do Google Maps. Para funções adicionais ao mapa. */
	private MapsUtil mau;
	/** Classe responsável por realizar solicitações http. */
	private HttpUtil hu;
	/** Classe responsável pelas manipulações do xml. */
	private XMLUtil xmlu;
	/** Classe responsável por alterações no html. */
	private HtmlUtil htmlu;
	/** Utilidade de data e hora. */
	private CalendarUtil cu;
	/** Interface para o mapa. */
	private MapsActivity ma;
	/** Mensagem de prorgesso. */
	private ProgressDialog pd;
	/** Formato de resultados: xml. */
	private String formato = "xml";
	/** Status da requisição. */
	private String status;
	/** Padrão de caractes: UTF-8. */
	private String charset;
	/** Polylineoptions. Forma da rota provável a ser apresentada no mapa. */
	private PolylineOptions po;
	
	/** Lista de todas as paradas. */
	private List<LatLng> paradas;
	/** Parada de ônibus mais próxima do usuário. */
	private LatLng paradaProximaPerson;
	/** Paradas que já foram a mais próxima encontrada. */
	private Set<LatLng> paradasEncontradas = new HashSet<LatLng>();
	/** Posição do usuário. */
	private LatLng person;
	
	/**
	 * Construtor padrão para classe.
	 * 
	 * @param ma Interface para o mapa.
	 * @param mu Classe de utilidades de mensagens.
	 * @param mau Classe de utilidades do Google Maps. 
	 * @param person Posição geográfica do usuário.
	 */
	public ParadaProximaMapsTask(MapsActivity ma, MensagensUtil mu, MapsUtil mau, LatLng person){
		this.ma = ma;
		this.mu = mu; 
		this.mau = mau;
		this.person = person;
		hu = new HttpUtil();
		xmlu = new XMLUtil();
		htmlu = new HtmlUtil();
		cu = new CalendarUtil();
		pd = new ProgressDialog(ma);
		charset = "UTF-8";
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		showProgressDialog("Procurando parada de ônibus mais próxima...");
	}
	
	@Override
	protected StepByStepPP doInBackground(LatLng... params) {
		// Every param is a bus stop. At least one must be passed, since paradaMaisProxima reads
		// paradas.get(0).
		paradas = Arrays.asList(params);
		
		// null starts the first pass from the user's position.
		return getParadaProxima(null);
	}
	
	@Override
	protected void onPostExecute(StepByStepPP result) {
		pd.dismiss();
		
		// result is null when the first request returns nothing, when its status is not OK, or
		// when a nested request returns an empty body. It can be non-null while status holds a
		// non-OK value from a later nested request.
		if(result != null){
			if(status.equals("OK")){
				ma.setParadaProxima(result, po);
			}else if(status.equals("NOT_FOUND")){
				mu.showToastShort("Sem informações de paradas próximas!");
			}else if(status.equals("ZERO_RESULTS")){
				mu.showToastShort("Sem informações de paradas próximas!");
			}else if(status.equals("MAX_WAYPOINTS_EXCEEDED")){
				mu.showToastShort("Você excedeu o limite de \"waypoints\"!");
			}else if(status.equals("INVALID_REQUEST")){
				mu.showToastShort("Solicitação inválida!");
			}else if(status.equals("OVER_QUERY_LIMIT")){
				mu.showToastShort("Você ultrapassou a cota de solicitações!");
			}else if(status.equals("REQUEST_DENIED")){
				mu.showToastShort("Solicitação negada!");
			}else if(status.equals("UNKNOWN_ERROR")){
				mu.showToastShort("Erro interno do servidor!");
			}
		}else{
			mu.showToastShort("Ocorreu um erro, tente novamente mais tarde!");
		}
	}
	
	/**
	 * Exibe uma mensagem de carregamento e possibilita que o usuário cancele a operação.
	 * 
	 * @param msg Mensagem a ser exibida.
	 */
	private void showProgressDialog(String msg){
		pd.setMessage(msg);
		pd.setIndeterminate(true);
		pd.setOnCancelListener(new DialogInterface.OnCancelListener(){
			@Override
			public void onCancel(DialogInterface dialog) {
				ParadaProximaMapsTask.this.cancel(true);
			}
		});
		pd.show();
	}
	
	/**
	 * Obtém o xml da rota a pé entre duas coordenadas geográficas.
	 * 
	 * @param person Posição geográfica de origem.
	 * @param parada Posição geográfica de destino.
	 * @return Retorna o xml, ou vazio em caso de erro.
	 */
	private String getXml(LatLng person, LatLng parada){
		String xml = "";
		
		try {
			// Walking route in metric units and pt-BR. An IOException yields an empty string.
			xml = hu.doGet("https://maps.googleapis.com/maps/api/directions/" + formato + "?origin=" + person.latitude + "," + person.longitude + "&destination=" + parada.latitude + "," + parada.longitude + "&sensor=true&" + "mode=walking&" + "language=pt-BR" + "&units=metric", charset);
		} catch (IOException e) {
		}
		
		return xml;
	}
	
	/**
	 * Procura a parada mais próxima à outra posição.
	 * 
	 * @param posicao A posição a ser utilizada como parâmetro.
	 * @return Retorna a parada de ônibus mais próxima a posição.
	 */
	private LatLng paradaMaisProxima(LatLng posicao){
		// Ties keep the earliest stop, because only strictly smaller distances replace it.
		LatLng r = paradas.get(0);
		float md = mau.distanceBetween(posicao, paradas.get(0));
		
		for(LatLng p : paradas){
			float d = mau.distanceBetween(posicao, p);
			
			if(d < md){
				md = d;
				r = p;
			}
		}
		
		//Ignora a parada que já é a mais próxima encontrada, e as que já foram
		if(paradaProximaPerson != null){
			paradasEncontradas.add(paradaProximaPerson);
			if(paradasEncontradas.contains(r)){
				// null tells the caller that no stop it has not yet aimed at is nearer, so it
				// keeps following the current route. A route toward a stop that passes an earlier
				// target therefore cannot turn back to it, and the recursion ends.
				r = null;
			}
		}

		return r;
	}
	
	/**
	 * Obtém o nó atual do xml.
	 * 
	 * @param nStep Nó step do xml.
	 * @return Retorna o step (passo) para seguir em direção a parada de ônibus mais próxima.
	 */
	private StepPP getStep(Node nStep){
		//Encontrando os filhos do nó step
		Node nsStartLocation = xmlu.getChild(nStep, "start_location");
		Node nsEndLocation = xmlu.getChild(nStep, "end_location");
		Node nsPolyline = xmlu.getChild(nStep, "polyline");
		Node nsDuration = xmlu.getChild(nStep, "duration");
		Node nsDistance = xmlu.getChild(nStep, "distance");
		
		StepPP s = new StepPP();
		s.setInstrucoes(htmlu.replaceDivByParents(xmlu.getText(nStep, "html_instructions")));
		s.setInicio(new LatLng(Double.parseDouble(xmlu.getText(nsStartLocation, "lat")), Double.parseDouble(xmlu.getText(nsStartLocation, "lng"))));
		s.setFim(new LatLng(Double.parseDouble(xmlu.getText(nsEndLocation, "lat")), Double.parseDouble(xmlu.getText(nsEndLocation, "lng"))));
		s.setiDuracao(Long.parseLong(xmlu.getText(nsDuration, "value")));
		s.setsDuracao(cu.secondsToString(s.getiDuracao()));
		s.setiDistancia(Long.parseLong(xmlu.getText(nsDistance, "value")));
		s.setsDistancia(mau.distanceToString(s.getiDistancia()));
		// Every step appends its decoded points to po, so po must exist before the first getStep
		// call. Points accumulate across recursive passes.
		po.addAll(mau.decodePoly(xmlu.getText(nsPolyline, "points")));

		return s;
	}

	/**
	 * Método responsável por requisitar a todos os de forma recursiva até encontrar os trajetos mais rápidos à parada.
	 * 
	 * @param pp Objeto com informações da rota.
	 * @return Retorna o objeto com informações da rota, mesmo com os passos dados.
	 */
	private StepByStepPP getParadaProxima(StepByStepPP pp){
		// Walks the route toward the nearest stop step by step. After each step, if a different
		// stop is nearest to that step's end, it becomes the target. The rest of the route is
		// dropped and a new route is requested from that point. Recursion ends when a whole route
		// keeps the same nearest stop.
		if(pp == null){
			LatLng aux;
			
			paradaProximaPerson = paradaMaisProxima(person);
			
			String xml = getXml(person, paradaProximaPerson);

			if(!xml.isEmpty()){
				Element root = xmlu.getRoot(xml, charset);
				
				status = xmlu.getText(root, "status");
				
				if(status.equals("OK")){
					Node nRoute = xmlu.getChild(root, "route");
					Node nLeg = xmlu.getChild(nRoute, "leg");

					List<Node> nSteps = xmlu.getChildren(nLeg, "step");
					
					pp = new StepByStepPP();
					po = new PolylineOptions();

					pp.setLlInicio(person);
					pp.setEnderecoInicio(xmlu.getText(nLeg, "start_address"));
					pp.setEnderecoFim(xmlu.getText(nLeg, "end_address"));
					
					// The line starts at the user and ends at the final stop (added after the
					// loop), with step points in between.
					po.add(person);
					
					for(Node p : nSteps){
						StepPP s = this.getStep(p);
						pp.getStepPPs().add(s);
						
						aux = paradaMaisProxima(s.getFim());
						
						if(aux != null){
							paradaProximaPerson = aux;
							// Reuses the same pp. It returns null if a nested request yields no
							// body, which skips the totals below.
							pp = getParadaProxima(pp);
							break;
						}
					}
					
					po.add(paradaProximaPerson);
					po.width(5).color(Color.rgb(0, 0, 255)).zIndex(2).geodesic(true);
					
					if(pp != null){
						// Needs at least one step. The straight gaps from the user to the first
						// step, and from the last step to the stop, are added as walking distance.
						// For example, gaps of 12 m and 8 m add 20 m, truncated to a long.
						float distanceInit = mau.distanceBetween(person, pp.getStepPPs().get(0).getInicio());
						float distanceEnd = mau.distanceBetween(paradaProximaPerson, pp.getStepPPs().get(pp.getStepPPs().size() - 1).getFim());
						long iDuracao = mau.secondsWalkingDistance(distanceInit + distanceEnd);
						long iDistancia = (long) (distanceInit + distanceEnd);
						
						for(StepPP s : pp.getStepPPs()){
							iDuracao += s.getiDuracao();
							iDistancia += s.getiDistancia();
						}
						
						pp.setiDuracao(iDuracao);
						pp.setiDistancia(iDistancia);
						pp.setsDuracao(cu.secondsToString(iDuracao));
						pp.setsDistancia(mau.distanceToString(iDistancia));
						pp.setLlFim(paradaProximaPerson);
					}
				}
			}
		}else{
			LatLng aux;
			
			// Later passes route from the end of the last collected step to the new target.
			String xml = getXml(pp.getStepPPs().get(pp.getStepPPs().size() - 1).getFim(), paradaProximaPerson);

			if(xml.isEmpty()){
				return null;
			}

			Element root = xmlu.getRoot(xml, charset);
			
			// Overwritten by every nested request, so onPostExecute sees the last status received.
			status = xmlu.getText(root, "status");
			
			if(status.equals("OK")){
				Node nRoute = xmlu.getChild(root, "route");
				Node nLeg = xmlu.getChild(nRoute, "leg");

				List<Node> nSteps = xmlu.getChildren(nLeg, "step");
				
				// Only the end address changes. The start address is kept from the first pass.
				pp.setEnderecoFim(xmlu.getText(nLeg, "end_address"));
				
				for(Node p : nSteps){
					StepPP s = this.getStep(p);
					pp.getStepPPs().add(s);
					
					aux = paradaMaisProxima(s.getFim());
					
					if(aux != null){
						paradaProximaPerson = aux;
						pp = getParadaProxima(pp);
						break;
					}
				}
			}
		}

		return pp;
	}
}
