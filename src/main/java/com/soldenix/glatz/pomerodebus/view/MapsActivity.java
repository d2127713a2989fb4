package com.soldenix.glatz.pomerodebus.view;

import static com.google.android.gms.maps.GoogleMap.MAP_TYPE_HYBRID;
import static com.google.android.gms.maps.GoogleMap.MAP_TYPE_NORMAL;
import static com.google.android.gms.maps.GoogleMap.MAP_TYPE_SATELLITE;
import static com.google.android.gms.maps.GoogleMap.MAP_TYPE_TERRAIN;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.AsyncTask.Status;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBarActivity;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldenix.glatz.pomerodebus.R;
import com.soldenix.glatz.pomerodebus.controller.Principal;
import com.soldenix.glatz.pomerodebus.controller.task.ParadaProximaMapsTask;
import com.soldenix.glatz.pomerodebus.controller.task.PreviewStreetViewTask;
import com.soldenix.glatz.pomerodebus.model.Step;
import com.soldenix.glatz.pomerodebus.model.StepByStep;
import com.soldenix.glatz.pomerodebus.model.StepByStepPP;
import com.soldenix.glatz.pomerodebus.model.StepPP;
import com.soldenix.glatz.pomerodebus.model.Trajeto;
import com.soldenix.glatz.pomerodebus.util.AndroidUtil;
import com.soldenix.glatz.pomerodebus.util.HtmlUtil;
import com.soldenix.glatz.pomerodebus.util.LocationUtil;
import com.soldenix.glatz.pomerodebus.util.MapsUtil;
import com.soldenix.glatz.pomerodebus.util.MensagensUtil;
import com.soldenix.glatz.pomerodebus.util.ScreenUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter;
import com.google.android.gms.maps.GoogleMap.OnCameraChangeListener;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener;
import com.google.android.gms.maps.GoogleMap.OnMapClickListener;
import com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback;
import com.google.android.gms.maps.GoogleMap.OnMapLongClickListener;
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class MapsActivity extends ActionBarActivity {

	private Trajeto t;

	private TextView tvDistancia, tvTime;

	private ImageView ivMyLocation, ivFullScreen, ivClose, ivList, ivLeft, ivRight;


	private Menu menu;

	private MensagensUtil mu;
	private ScreenUtil su;
	private MapsUtil mau;
	private HtmlUtil htmlu;
	private AndroidUtil au;

	private GoogleMap gm;

	private ParadaProximaMapsTask ppmt;
	
	private StepByStepPP sbspp;
	private StepByStep sbs;
	private int iStep;

	private Marker markerPerson; // Null == não existe

	// Último local do trajeto do usuário
	private LatLng lastLocation;

	private Circle circlePerson;

	private Marker markerStreetView;

	private PreviewStreetViewTask psvt;

	private boolean gps = false; // Ligar ou desligar o GPS (Ativado ou
	// desativado)

	private LocationManager lm;
	private LocationListener llGps;

	private SensorManager sm;
	private SensorEventListener sel;

	// orientationGain: Ganho de orientação conforme a rotação da tela
	private int orientationGain;

	// Rotação do trajeto via sensores
	private boolean rotacaoSensor = false;
	// Rotação do trajeto através do próprio trajeto
	private boolean rotacaoTrajeto = false;

	// Quando o usuário exibir seu local no mapa, terá essa opção ativada
	private boolean trackingPerson = false;
	// Ligado enquanto a câmera anima até a pessoa; a thread da animação o desliga
	private volatile boolean animatingPerson = false;

	// Mapa sempre ligado
	private boolean keepScreenOn = false;

	private List<Marker> mParadas, mPlacas;

	private TextView tvTitle, tvSnippet;

	private View vMarkerDialog;

	private RelativeLayout rlBottom, rlExtra;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maps);

		// Ativar seta "Para cima"
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		init();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// The screen rotation offset must be refreshed so that compass bearings stay correct after
		// the device turns.
		orientationGain = su.getScreenOrientation(getWindowManager());

		changeMapPadding();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.maps, menu);

		this.menu = menu;

		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Listeners are registered only while the activity is resumed. The gps and rotacaoSensor
		// flags survive pauses, so tracking resumes on return.
		if (gps)
			startGpsListener();
		if (rotacaoSensor)
			startSensorListener();
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (gps)
			stopGpsListener();
		if (rotacaoSensor)
			stopSensorListener();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Em encerramento, garante encerrar as threads
		if (psvt != null && psvt.getStatus().equals(Status.RUNNING)) {
			psvt.cancel(true);
		}

		// Em encerramento, garante encerrar as threads
		if (ppmt != null && ppmt.getStatus().equals(Status.RUNNING)) {
			ppmt.cancel(true);
		}
	}

	@Override
	public void finish() {
		super.finish();

		// The exit slide mirrors the slide used when screens are opened from here.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean processado = true;

		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.actionStreetView:
			mu.showToastShort("Utilize um clique longo no mapa!");

			trackingPerson = false;
			break;
		case R.id.actionParadaProxima:
			// Só será útil se o markerPessoa não for nulo
			if (markerPerson != null) {
				// Parar thread se houver uma em andamento
				if (ppmt != null && ppmt.getStatus().equals(Status.RUNNING)) {
					ppmt.cancel(true);
				}
				// Se houver um objeto instanciado do tipo
				// StepByStepPP
				// Remover e limpar todas as refências do mapa
				if (sbspp != null) {
					removerParadaProxima();
				}

				if (au.isNetWorkAvaible()) {
					ppmt = new ParadaProximaMapsTask(MapsActivity.this, mu,
							mau, markerPerson.getPosition());

					// Iniciar Task
					ppmt.execute(t.getParadasOnibus().toArray(
							new LatLng[t.getParadasOnibus().size()]));
				}
			} else {
				mu.showToastShort("Seu local está temporariamente indisponível!");
			}
			break;
		case R.id.actionScreenOn:
			if (keepScreenOn) {
				getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

				item.setTitle("Manter a tela ligada");
			} else {
				getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

				item.setTitle("Não manter a tela ligada");
			}

			keepScreenOn = keepScreenOn ? false : true;
			break;
		case R.id.actionTipoMapa:
			// Instanciar Builder
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			// Título da caixa de diálogo
			builder.setTitle("Tipo de mapa");

			String[] sTipoMapa = { "Normal", "Satélite", "Híbrido", "Terreno" };

			// Mapa Normal
			int iTipoMapa = 0;

			// -1 leaves no item preselected when the map type is none of the four listed.
			if (gm.getMapType() == MAP_TYPE_NORMAL)
				iTipoMapa = 0;
			else if (gm.getMapType() == MAP_TYPE_SATELLITE)
				iTipoMapa = 1;
			else if (gm.getMapType() == MAP_TYPE_HYBRID)
				iTipoMapa = 2;
			else if (gm.getMapType() == MAP_TYPE_TERRAIN)
				iTipoMapa = 3;
			else
				iTipoMapa = -1;

			builder.setSingleChoiceItems(sTipoMapa, iTipoMapa,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							switch (which) {
							case 0: // Normal
								gm.setMapType(MAP_TYPE_NORMAL);
								break;
							case 1: // Satélite
								gm.setMapType(MAP_TYPE_SATELLITE);
								break;
							case 2: // Híbrido
								gm.setMapType(MAP_TYPE_HYBRID);
								break;
							case 3: // Terreno
								gm.setMapType(MAP_TYPE_TERRAIN);
								break;
							}

							dialog.dismiss();
						}
					});

			// Criar caixa de diálogo
			AlertDialog alert = builder.create();

			// Mostrar caixa de diálogo
			alert.show();

			break;
		case R.id.actionGps:
			if (gps) {
				// Desativar tracking do GPS
				stopGpsListener();

				item.setTitle("Ativar GPS");
			} else {
				// Ativar tracking do GPS
				startGpsListener();

				item.setTitle("Desativar GPS");
			}

			gps = gps ? false : true;
			break;
		case R.id.actionRotacao:
			// Instanciar Builder
			builder = new AlertDialog.Builder(this);

			// Título da caixa de diálogo
			builder.setTitle("Rotação do mapa");

			String[] sTipoRotacao = { "Via bússola", "Via trajeto",
					"Desativar" };

			int iTipoRotacao = 0;

			// Compass rotation takes precedence if both flags are somehow set.
			if (rotacaoSensor)
				iTipoRotacao = 0;
			else if (!rotacaoSensor && rotacaoTrajeto)
				iTipoRotacao = 1;
			else
				iTipoRotacao = 2;

			builder.setSingleChoiceItems(sTipoRotacao, iTipoRotacao,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							switch (which) {
							case 0: // Via bússola
								rotacaoTrajeto = false;

								// Se a rotação pelo sensor for desativada
								// ir para modo via sensor
								if (!rotacaoSensor) {
									rotacaoSensor = true;

									startSensorListener();
								}
								break;
							case 1: // Via trajeto
								rotacaoTrajeto = true;

								// Desativar rotação via sensor
								rotacaoSensor = false;

								stopSensorListener();
								break;
							case 2: // Desativar
								rotacaoTrajeto = false;

								// Desativar rotação via sensor
								rotacaoSensor = false;

								stopSensorListener();
								break;
							}

							dialog.dismiss();
						}
					});

			// Criar caixa de diálogo
			alert = builder.create();

			// Mostrar caixa de diálogo
			alert.show();

			break;
		case R.id.actionExibir:
			// Instanciar Itens
			builder = new AlertDialog.Builder(this);

			// Título da caixa de diálogo
			builder.setTitle("Exibir");

			String[] sExibir = { "Paradas de ônibus", "Placas" };
			// Each option starts checked when its markers currently exist. Removing them empties
			// the list.
			boolean[] bExibir = { !mParadas.isEmpty(), !mPlacas.isEmpty() };

			builder.setMultiChoiceItems(sExibir, bExibir,
					new DialogInterface.OnMultiChoiceClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which,
								boolean isChecked) {
							switch (which) {
							case 0: // Paradas de ônibus
								if (isChecked)
									addParadas();
								else
									removeParadas();
								break;
							case 1: // Placas
								if (isChecked)
									addPlacas();
								else
									removePlacas();
								break;
							}
						}
					});

			builder.setPositiveButton("Fechar", null);

			alert = builder.create();
			alert.show();

			break;
		default:
			processado = super.onOptionsItemSelected(item);
			break;
		}

		return processado;
	}

	/**
	 * Objetivo: Inicializar todos os itens (Objetos e afins) desta classe.
	 */
	private void init() {
		// If the extra is missing, index 0 is used.
		t = Principal.getTrajetos().get(
				getIntent().getIntExtra("trajetoIndex", 0));

		getSupportActionBar().setTitle(t.getDescricao());

		// Inicialização do Context (MapsActivity)
		tvDistancia = (TextView) findViewById(R.id.tvDistancia);
		tvTime = (TextView) findViewById(R.id.tvTime);

		mu = new MensagensUtil(this);
		su = new ScreenUtil();
		orientationGain = su.getScreenOrientation(getWindowManager());
		mau = new MapsUtil();
		htmlu = new HtmlUtil();
		au = new AndroidUtil(MapsActivity.this, mu);

		mParadas = new ArrayList<Marker>();
		mPlacas = new ArrayList<Marker>();

		mu.showToastShort("Aguarde...");

		// Inicialização do mapa
		gm = ((SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.maps)).getMap();

		// Gestures stay off until onMapLoaded, so the user cannot move the camera before the route
		// is framed.
		gm.setMyLocationEnabled(false);
		gm.getUiSettings().setMyLocationButtonEnabled(false);
		gm.getUiSettings().setAllGesturesEnabled(false);
		gm.getUiSettings().setZoomControlsEnabled(false);

		// Pegar posição do trajeto
		LatLng p1 = t.getPos().get(0).getPoints().get(0); // 1ª posição do
															// trajeto
		LatLng p2 = t.getPos().get(0).getPoints()
				.get(t.getPos().get(0).getPoints().size() - 1); // Última posição
															// do trajeto

		// Posicionar câmera na média do trajeto
		gm.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(
				(p1.latitude + p2.latitude) / 2, (p1.longitude + p2.longitude) / 2)));

		// Marcar no mapa o fim e o início do percurso
		gm.addMarker(new MarkerOptions()
				.position(p1)
				.title("Início do trajeto")
				.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.ic_flag_start)).anchor(0.06f, 0.95f).infoWindowAnchor(0.06f, 0.03f));
		gm.addMarker(new MarkerOptions()
				.position(p2)
				.title("Fim do trajeto")
				.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.ic_flag_finish)).anchor(0.06f, 0.95f).infoWindowAnchor(0.06f, 0.03f));

		// Apresentar o trajeto do usuário
		for (PolylineOptions po : t.getPos())
			gm.addPolyline(po);

		addParadas();
		addPlacas();

		gm.addMarker(new MarkerOptions()
				.position(new LatLng(-26.708421, -49.164631))
				.title("Empresa Turismo Volkmann")
				.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.ic_volkmann))
				.infoWindowAnchor(0.5f, 0.05f));

		// The Street View marker is created once, hidden at (0, 0), and exposed through
		// getMarkerStreetView instead of being recreated for each long click.
		markerStreetView = gm.addMarker(new MarkerOptions()
				.position(new LatLng(0, 0))
				.title("Visualizar no Google Street View").anchor(0.415f, 0.97f)
				.infoWindowAnchor(0.425f, 0.0f).visible(false));

		// Quando o mapa for totalmente carregado
		gm.setOnMapLoadedCallback(new OnMapLoadedCallback() {
			@Override
			public void onMapLoaded() {
				changeMapPadding();

				cameraToCenter(t.getPos().get(0).getPoints().get(0),
						t.getPos().get(0).getPoints()
								.get(t.getPos().get(0).getPoints().size() - 1));

				// Após isso o usuário pode tocar, balancear e inclinar o mapa
				gm.getUiSettings().setAllGesturesEnabled(true);

				// A location may already have arrived before the map finished loading.
				if (markerPerson != null)
					ivMyLocation.setVisibility(View.VISIBLE);
			}
		});

		// Ao tocar no mapa
		gm.setOnMapClickListener(new OnMapClickListener() {
			@Override
			public void onMapClick(LatLng latLng) {
				// Cancelar tracking da pessoa
				trackingPerson = false;

				// Desativar Marker do StreetView
				markerStreetView.setVisible(false);

				// Se a Task de prévia do StreetView estiver rodando, cancelar
				if (psvt != null && psvt.getStatus().equals(Status.RUNNING))
					psvt.cancel(true);
			}
		});

		// Ao clicar de forma longa (em um ponto do mapa)
		gm.setOnMapLongClickListener(new OnMapLongClickListener() {
			@Override
			public void onMapLongClick(LatLng latLng) {
				// Cancelar tracking da pessoa
				trackingPerson = false;

				// Se a Task de prévia do StreetView estiver rodando, cancelar
				// antes de abrir
				if (psvt != null && psvt.getStatus().equals(Status.RUNNING))
					psvt.cancel(true);

				if (au.isNetWorkAvaible()) {
					// Iniciar Async Task (prévia do StreetView)
					psvt = new PreviewStreetViewTask(MapsActivity.this, mu,
							mau, latLng);

					// Executar task
					psvt.execute();
				}
			}
		});

		gm.setOnMarkerClickListener(new OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker m) {
				// The marker-click logic is skipped entirely for the person's own marker, and when
				// no location is known. A tapped step marker keeps its own snippet and moves iStep
				// to that step, so the arrows continue from there. Any other marker gets a fresh
				// distance snippet on each tap.
				if (markerPerson != null && !m.equals(markerPerson)) {
					// Cancelar tracking da pessoa
					trackingPerson = false;
					
					boolean showDist = true;
					
					if (sbspp != null) {
						for (StepPP spp : sbspp.getStepPPs()) {
							if (spp.getM().equals(m)) {
								iStep = sbspp.getStepPPs().indexOf(spp);

								showDist = false;
							}
						}
					}
					
					if (showDist) {
						m.setSnippet("Aproximadamente à " + mau.distanceToString(mau.distanceBetween(markerPerson.getPosition(), m.getPosition())));						
					}
				}

				// Manter comportamento padrão
				return false;
			}
		});

		// Ao clicar (toque) 1 vez na caixa de informativo do menu
		gm.setOnInfoWindowClickListener(new OnInfoWindowClickListener() {
			@Override
			public void onInfoWindowClick(Marker m) {
				// Tapping the person's own window keeps tracking on. Any other window stops it.
				if (!m.equals(markerPerson))
					trackingPerson = false;

				// Verificar qual marker foi tocado
				if (m.equals(markerStreetView)) {
					// Street View opens only after the preview task has reported availability;
					// until then the user gets a toast.
					if (psvt.isStreetViewDisp()) {
						if (au.isNetWorkAvaible()) {
							// Iniciar activity do StreetView
							Intent i = new Intent(MapsActivity.this,
									StreetViewActivity.class);
							i.putExtra("lat", markerStreetView.getPosition().latitude);
							i.putExtra("lng", markerStreetView.getPosition().longitude);
							
							if (markerPerson != null) {
								i.putExtra("latMyLocation", markerPerson.getPosition().latitude);
								i.putExtra("lngMyLocation", markerPerson.getPosition().longitude);	
							}							
							
							startActivity(i);
							overridePendingTransition(R.anim.slide_in_right,
									R.anim.slide_out_left);
						}
					} else {
						mu.showToastShort("Aguarde a pré-visualização carregar!");
					}
				}
				
				// Mudar camera ao tocar em uma parada
				cameraToMarker(m);
			}
		});

		// Sempre que a posição da câmera mudar
		gm.setOnCameraChangeListener(new OnCameraChangeListener() {
			@Override
			public void onCameraChange(CameraPosition cp) {
				// Ajustar visibilidade e transparência das paradas conforme o
				// nível de zoom da câmera
				paradasZoomFix();
			}
		});

		vMarkerDialog = getLayoutInflater().inflate(
				R.layout.marker_info_window, null);

		tvTitle = (TextView) vMarkerDialog.findViewById(R.id.tvTitle);
		tvSnippet = (TextView) vMarkerDialog.findViewById(R.id.tvSnippet);

		// Ao entrar em contato com um Marker no mapa (custom)
		gm.setInfoWindowAdapter(new InfoWindowAdapter() {
			// Use default InfoWindow frame
			@Override
			public View getInfoWindow(Marker marker) {
				// Returning null keeps the default window frame; only the inner contents are
				// replaced.
				return null;
			}

			// Defines the contents of the InfoWindow
			@Override
			public View getInfoContents(Marker marker) {
				// One inflated view is reused for every marker. This works because each info
				// window is captured at show time. The title goes through removeHtml because step
				// titles come from the instructions text.
				tvTitle.setText(htmlu.removeHtml(marker.getTitle()));

				tvSnippet.setText(marker.getSnippet());

				// Returning the view containing InfoWindow contents
				return vMarkerDialog;

			}
		});

		rlExtra = (RelativeLayout) findViewById(R.id.rlExtra);

		rlBottom = (RelativeLayout) findViewById(R.id.rlBottom);

		rlBottom.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// -1 means no step is selected, so the next press of either arrow lands on step 0.
				iStep = -1;
				
				cameraToCenter(sbspp.getLlInicio(), sbspp.getLlFim());
			}
		});

		ivMyLocation = (ImageView) findViewById(R.id.ivMyLocation);
		ivMyLocation.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button is visible only while markerPerson exists, because removePerson hides
				// it.
				markerPerson.showInfoWindow();

				cameraToPerson(500, true, false, null);

				trackingPerson = true;
			}
		});
		ivMyLocation.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (markerPerson != null) {
					markerPerson.showInfoWindow();

					cameraToPerson(500, true, true, null);

					trackingPerson = true;
				}

				return true;
			}
		});

		ivFullScreen = (ImageView) findViewById(R.id.ivFullScreen);
		ivFullScreen.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				trackingPerson = false;

				cameraToCenter(t.getPos().get(0).getPoints().get(0),
						t.getPos().get(0).getPoints()
								.get(t.getPos().get(0).getPoints().size() - 1));
			}
		});

		ivClose = (ImageView) findViewById(R.id.ivClose);
		ivClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Desativar elementos relacionados ao StepByStepPP
				removerParadaProxima();
			}
		});

		ivList = (ImageView) findViewById(R.id.ivList);
		ivList.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Se o objeto sbs estiver nulo
				if (sbs == null) {
					// Instanciar
					sbs = new StepByStep();

					// Passar dados
					sbs.setEnderecoInicio(sbspp.getEnderecoInicio());
					sbs.setEnderecoFim(sbspp.getEnderecoFim());

					sbs.setiDistancia(sbspp.getiDistancia());
					sbs.setiDuracao(sbspp.getiDuracao());

					sbs.setsDistancia(sbspp.getsDistancia());
					sbs.setsDuracao(sbspp.getsDuracao());

					// Passar dados dos steps
					for (StepPP spp : sbspp.getStepPPs()) {
						Step s = new Step();
						s.setiDistancia(spp.getiDistancia());
						s.setiDuracao(spp.getiDuracao());

						s.setsDistancia(spp.getsDistancia());
						s.setsDuracao(spp.getsDuracao());

						s.setInstrucoes(spp.getInstrucoes());

						sbs.getSteps().add(s);
					}
				}

				Intent i = new Intent(MapsActivity.this,
						StepByStepActivity.class);
				i.putExtra("sbs", sbs);
				startActivity(i);
				overridePendingTransition(R.anim.slide_in_right,
						R.anim.slide_out_left);
			}
		});

		ivLeft = (ImageView) findViewById(R.id.ivLeft);
		ivLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				trackingPerson = false;
				
				// iStep is held within 0 to size-1. From -1, or when already at 0, the left arrow
				// goes to 0.
				if (iStep > 0)
					iStep--;
				else
					iStep = 0;
				
				Marker m = sbspp.getStepPPs().get(iStep).getM();
				
				m.showInfoWindow();
				
				cameraToMarker(m);
			}
		});

		ivRight = (ImageView) findViewById(R.id.ivRight);
		ivRight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				trackingPerson = false;
				
				// From -1 the right arrow moves to 0. At the last step it stays there.
				if (iStep < sbspp.getStepPPs().size() - 1)
					iStep++;
				
				Marker m = sbspp.getStepPPs().get(iStep).getM();
				
				m.showInfoWindow();
				
				cameraToMarker(m);
			}
		});

		// GPS
		lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		// Pegar a última localização conhecida
		// Se a última localização for válida
		// Adicionar marcador no mapa (Você está aqui)
		LocationUtil lu = new LocationUtil(this);
		Location location = lu.getLastKnownLocation();

		if (location != null)
			addOrMovePerson(location);

		// The button stays hidden even if a last known location was just placed. onMapLoaded
		// reveals it once gestures are enabled.
		ivMyLocation.setVisibility(View.INVISIBLE);

		llGps = new LocationListener() {
			@Override
			public void onStatusChanged(String provider, int status,
					Bundle extras) {
				switch (status) {
				case LocationProvider.OUT_OF_SERVICE: // Sem serviço
					mu.showToastShort("GPS sem serviço!");

					// When the provider is lost, the stale marker and circle are removed and
					// tracking stops.
					removePerson();
					break;
				case LocationProvider.TEMPORARILY_UNAVAILABLE: // Temporariamente
																// indisponível
					mu.showToastShort("GPS temporariamente indisponível!");

					removePerson();
					break;
				case LocationProvider.AVAILABLE: // Disponível
					mu.showToastShort("GPS disponível!");
					break;
				}
			}

			@Override
			public void onProviderEnabled(String provider) {
				mu.showToastShort("GPS habilitado!");
			}

			@Override
			public void onProviderDisabled(String provider) {
				// Instanciar builder
				AlertDialog.Builder builder = new AlertDialog.Builder(
						MapsActivity.this);

				builder.setTitle("Ativar GPS");
				builder.setIcon(R.drawable.ic_warning);

				builder.setMessage("O GPS do seu dispositivo está desativado, ativar agora?");

				builder.setCancelable(false);
				builder.setPositiveButton("Ativar",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Mostrar opções de GPS
								Intent i = new Intent(
										Settings.ACTION_LOCATION_SOURCE_SETTINGS);
								startActivity(i);
							}
						});
				builder.setNegativeButton("Não",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Desativar item de Menu
								menu.findItem(R.id.actionGps).setTitle(
										"Ativar GPS");

								// Cancelar listener
								gps = false;
								stopGpsListener();
							}
						});

				// Mostrar caixa de abertura
				AlertDialog alert = builder.create();
				alert.show();
			}

			@Override
			public void onLocationChanged(Location location) {
				addOrMovePerson(location);

				if (trackingPerson && !animatingPerson)
					cameraToPerson(0, false, false, null);
			}
		};

		sm = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

		sel = new SensorEventListener() {
			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}

			@Override
			public void onSensorChanged(SensorEvent event) {
				if (trackingPerson && !animatingPerson)
					cameraToPerson(gps ? 0 : 35, false, false, event);
			}
		};
	}

	private void startGpsListener() {
		// Updates arrive at most about once per second, with no minimum distance between them.
		lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, llGps);
	}

	private void stopGpsListener() {
		lm.removeUpdates(llGps);
	}

	private void startSensorListener() {
		// SENSOR_DELAY_GAME delivers orientation often enough for smooth map rotation.
		sm.registerListener(sel, sm.getDefaultSensor(Sensor.TYPE_ORIENTATION),
				SensorManager.SENSOR_DELAY_GAME);
	}

	private void stopSensorListener() {
		sm.unregisterListener(sel);
	}

	/**
	 * Objetivo: Verificar se p1 é menor que p2, caso não seja, inverter
	 * LatLngs.
	 * 
	 * @param p1
	 *            - LatLng p1
	 * @param p2
	 *            - LatLng p2
	 */
	private void cameraToCenter(LatLng p1, LatLng p2) {
		// Se a primeira latitude for mais que a segunda
		if (p1.latitude > p2.latitude) {
			// LatLngBounds takes the southwest corner first and the northeast corner second, so
			// the two swaps make p1 hold the smaller latitude and the smaller longitude. For
			// example, p1 (-26.70, -49.16) and p2 (-26.83, -49.17) become p1 (-26.83, -49.17) and
			// p2 (-26.70, -49.16).
			Double aux = p2.latitude;
			p2 = new LatLng(p1.latitude, p2.longitude);
			p1 = new LatLng(aux, p1.longitude);
		}

		// Se a primeira longitude for mais que a segunda
		if (p1.longitude > p2.longitude) {
			Double aux = p2.longitude;
			p2 = new LatLng(p2.latitude, p1.longitude);
			p1 = new LatLng(p1.latitude, aux);
		}

		// The bounds are fitted with 50 px of padding over a 500 ms animation. The route callers
		// run it from onMapLoaded or later, because a bounds update needs a map that has already
		// been laid out.
		gm.animateCamera(
				CameraUpdateFactory.newLatLngBounds(
						new LatLngBounds(p1, p2), 50), 500, null);
	}

	/**
	 * Objetivo: Mudar a câmera para apresentar o marker centralizado no mapa
	 * 
	 * @param m
	 *            - Marcador selecionado
	 */
	public void cameraToMarker(Marker m) {
		CameraPosition cameraPosition = new CameraPosition.Builder(
				gm.getCameraPosition()).target(m.getPosition()).build();

		if (gm.getCameraPosition().zoom < 16.0f) {
			cameraPosition = new CameraPosition.Builder(gm.getCameraPosition())
					.target(m.getPosition()).zoom(16.0f).build();
		}

		gm.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition),
				500, null);
	}

	/**
	 * Caso GPS: Ativar o tracking do GPS, quando o usuário mover muito (como em
	 * um veículo) chamar método sem necessitar mudar nada, CameraPosition irá
	 * mudar também.
	 * 
	 * @param ms
	 *            - Tempo para mudança de camera (Caso 0, pular animação)
	 * @param zoom
	 *            - Forçar nível do zoom
	 * @param se
	 *            - SensorEvent (null caso não houver)
	 */
	private void cameraToPerson(final int ms, boolean zoom, boolean forceZoom,
			SensorEvent se) {
		if (markerPerson != null) {
			CameraPosition cameraPosition = new CameraPosition.Builder(
					gm.getCameraPosition()).target(markerPerson.getPosition())
					.build();

			// Zoom is reset to 16 when forced, and also whenever the map is zoomed out below 16. A
			// short tap on the location button keeps any closer zoom the user chose, while a long
			// press always returns to 16.
			if ((zoom && forceZoom) || gm.getCameraPosition().zoom < 16.0f) {
				cameraPosition = new CameraPosition.Builder(
						gm.getCameraPosition())
						.target(markerPerson.getPosition()).zoom(16.0f).build();
			}

			// Girar o local no mapa, de acordo com a bússola
			if (rotacaoSensor && se != null) {
				// Pegar "Norte" que o usuário está apontando
				// Criar uma nova CameraPosition alterando o bearing dependendo
				// ...da rotação da tela.
				cameraPosition = new CameraPosition.Builder(cameraPosition)
						.bearing(Math.round(se.values[0]) + orientationGain)
						.build();
			}
			// Rotacionar trajeto manualmente
			else if (rotacaoTrajeto && lastLocation != null
					&& mau.distanceBetween(lastLocation, markerPerson.getPosition()) > 35.0f) {

				cameraPosition = new CameraPosition.Builder(cameraPosition)
						.bearing(mau.bearingBetween(lastLocation,
								markerPerson.getPosition())).build();

				lastLocation = markerPerson.getPosition();
			}

			// A value of 0 jumps without animating. The frequent GPS and sensor callbacks pass 0
			// so that camera moves do not pile up.
			if (ms != 0) {
				if (trackingPerson) {
					// While the animation runs, animatingPerson is on for ms milliseconds. This
					// keeps GPS and sensor callbacks from calling cameraToPerson and cutting the
					// animation short. trackingPerson is left alone, so a tap that cancels
					// tracking meanwhile stays in force.
					animatingPerson = true;
					new Thread() {
						@Override
						public void run() {
							try {
								sleep(ms);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}

							animatingPerson = false;
						}
					}.start();
				}

				gm.animateCamera(
						CameraUpdateFactory.newCameraPosition(cameraPosition),
						ms, null);
			} else {
				gm.moveCamera(CameraUpdateFactory
						.newCameraPosition(cameraPosition));
			}
		}
	}

	// Ajustar visibilidade e transparência das paradas conforme o zoom
	private void paradasZoomFix() {
		CameraPosition cp = gm.getCameraPosition();

		if (!mParadas.isEmpty()) {
			// Com zoom menor que 12, ocultar paradas
			if (cp.zoom < 12.0f) {
				// Every stop marker always gets the same visibility and alpha together, so the
				// first one stands for all of them. Checking it avoids touching every marker on
				// each camera change.
				if (mParadas.get(0).isVisible())
					paradasSetVisible(false);
			} else {
				if (!mParadas.get(0).isVisible())
					paradasSetVisible(true);

				if (cp.zoom < 15.0f) {
					// Stop opacity rises linearly between zoom 12 and 15. Zoom 12 gives 0.0, which
					// is raised to the 0.1 floor below, zoom 13.5 gives 0.5, and from 15 up the
					// branch below sets 1.0.
					float alpha = ((cp.zoom - 12.0f) / 3.0f); // De 0.0 - 1.0

					if (alpha < 0.1)
						alpha = 0.1f;

					// Trocar índices de transparência de todas as paradas
					paradasSetAlpha(alpha);
				} else if (mParadas.get(0).getAlpha() != 1.0f) {
					paradasSetAlpha(1.0f);
				}
			}
		}
	}

	/**
	 * Objetivo: Adicionar ou Mover o marcador no mapa (Local da pessoa. No
	 * caso, o usuário).
	 * 
	 * @param location
	 *            - Localização da pessoa
	 */
	private void addOrMovePerson(Location location) {
		String sPrecisao = "Precisão de "
				+ mau.distanceToString(location.getAccuracy());
		LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());

		if (markerPerson != null) {
			markerPerson.setSnippet(sPrecisao);
			markerPerson.setPosition(ll);
		} else {
			ivMyLocation.setVisibility(View.VISIBLE);

			markerPerson = gm.addMarker(new MarkerOptions().position(ll)
					.title("Você")
					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.ic_marker_person))
					.anchor(0.5f, 0.95f).snippet(sPrecisao).infoWindowAnchor(0.5f, 0.04f));

			// lastLocation is seeded at the first fix, so route rotation has a reference point.
			lastLocation = markerPerson.getPosition();
		}

		// An info window is drawn once, when it is shown. Hiding and reshowing it makes an open
		// window pick up the new precision snippet and position.
		if (markerPerson.isInfoWindowShown()) {
			markerPerson.hideInfoWindow();
			markerPerson.showInfoWindow();
		}

		if (circlePerson != null) {
			circlePerson.setRadius(location.getAccuracy());
			circlePerson.setCenter(ll);
		} else {
			// Location accuracy and circle radius are both in meters, so the circle shows the
			// accuracy area. zIndex 2 keeps it drawn above the route lines.
			circlePerson = gm.addCircle(new CircleOptions().center(ll)
					.radius(location.getAccuracy())
					.strokeColor(Color.argb(100, 0, 0, 255))
					.fillColor(Color.argb(50, 0, 0, 255)).strokeWidth(1).zIndex(2));
		}
	}

	private void removePerson() {
		ivMyLocation.setVisibility(View.INVISIBLE);

		// Cancelar tracking da pessoa
		trackingPerson = false;

		if (markerPerson != null) {
			markerPerson.remove();
			markerPerson = null;
		}

		if (circlePerson != null) {
			circlePerson.remove();
			circlePerson = null;
		}
	}

	/**
	 * Objetivo: Adicionar todas as paradas contidas no trajeto no mapa.
	 */
	private void addParadas() {
		// Verificar
		if (mParadas.isEmpty()) {
			int i = 0;

			// Adicionar todas as paradas
			for (LatLng ll : t.getParadasOnibus()) {
				i++;

				// Expandir i -> "01" em vez de "1"
				mParadas.add(gm.addMarker(new MarkerOptions()
						.position(ll)
						.title("Parada de ônibus ("
								+ String.format("%02d", i) + ")")
						.icon(BitmapDescriptorFactory
								.fromResource(R.drawable.ic_parada_onibus)).anchor(0.5f, 0.98f).infoWindowAnchor(0.5f, 0.02f)));
			}

			// New stop markers immediately take the visibility and alpha that fit the current
			// zoom.
			paradasZoomFix();
		}
	}

	/**
	 * Objetivo: Remover paradas de ônibus do mapa
	 */
	private void removeParadas() {
		for (Marker m : mParadas) {
			m.remove();
		}

		mParadas.clear();
	}

	/**
	 * Objetivo: Adicionar todas as placas contidas no trajeto no mapa.
	 */
	private void addPlacas() {
		// Verificar
		if (mPlacas.isEmpty()) {
			mPlacas.add(gm.addMarker(new MarkerOptions()
					.position(new LatLng(-26.8371442, -49.1651694))
					.title("Divisa Pomerode-Blumenau")
					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.ic_divisa)).infoWindowAnchor(0.5f, 0.04f)));
		}
	}
	
	/**
	 * Objetivo: Remover placas do mapa
	 */	
	private void removePlacas() {
		for (Marker m : mPlacas) {
			m.remove();
		}

		mPlacas.clear();
	}

	/**
	 * Objetivo: Alterar o estado (visibilidade) de todas as paradas
	 * 
	 * @param visible
	 *            - true: Visível | false: Invisível
	 */
	private void paradasSetVisible(boolean visible) {
		for (Marker m : mParadas)
			m.setVisible(visible);
	}

	/**
	 * Objetivo: Alterar o índice de transparência de todas as paradas.
	 * 
	 * @param alpha
	 *            - Índice de transparência novo
	 */
	private void paradasSetAlpha(float alpha) {
		for (Marker m : mParadas)
			m.setAlpha(alpha);
	}

	private void changeMapPadding() {
		// Chamar propriedade do ActionBar (Altura)
		TypedValue tv = new TypedValue();
		if (getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
			int actionBarHeight = TypedValue
					.complexToDimensionPixelSize(tv.data, getResources()
							.getDisplayMetrics());

			// Atualizar mapa
			gm.setPadding(0, actionBarHeight, 0,
					rlBottom.isShown() ? actionBarHeight : 0);

			// Atualizar RelativeLayout
			rlBottom.getLayoutParams().height = actionBarHeight;
			rlBottom.requestLayout();
		}
	}
	
	/**
	 * Objetivo: Retornar Marker atual do StreetView (Com posição atualizada).
	 * @return - Marker do StreetView
	 */
	public Marker getMarkerStreetView() {
		return markerStreetView;
	}
	
	/**
	 * Objetivo: Retornar posição da pessoa atual no mapa
	 * @return - Marker da pessoa (Null caso não exista)
	 */
	public Marker getMarkerPerson() {
		return markerPerson;
	}
	
	public void setParadaProxima(StepByStepPP sbspp, PolylineOptions po) {
		this.sbspp = sbspp;
		
		trackingPerson = false;
		
		// Navigation starts at the first step, which is shown below.
		iStep = 0;
		
		// The polyline is stored in sbspp so that removerParadaProxima can remove it later.
		sbspp.setP(gm.addPolyline(po));
		
		for (StepPP s : sbspp.getStepPPs()) {
			s.setM(gm.addMarker(new MarkerOptions()
			.icon(BitmapDescriptorFactory
					.fromResource(R.drawable.ic_step_by_step)).anchor(0.5f, 0.5f).infoWindowAnchor(0.5f, 0.1f).title(s.getInstrucoes()).position(s.getInicio()).snippet(s.getsDistancia() + " - " + s.getsDuracao())));			
		}
		
		// This expects the route to contain at least one step.
		sbspp.getStepPPs().get(0).getM().showInfoWindow();
		cameraToMarker(sbspp.getStepPPs().get(0).getM());
		
		tvDistancia.setText(sbspp.getsDistancia());
		tvTime.setText(sbspp.getsDuracao());	
		
		showRlExtra(true);
	}
	
	/**
	 * sbspp must be non-null. Both the step markers and the route polyline are removed before the
	 * references are dropped. Nulling sbs forces ivList to rebuild the list for the next route.
	 */
	private void removerParadaProxima() {
		// Remover Polyline no mapa
		sbspp.getP().remove();
		
		// Remover todos os Marker relacionados
		for (StepPP s : sbspp.getStepPPs()) {
			s.getM().remove();
		}
		
		// Limpar objetos e dados dos steps também
		sbspp = null;
		sbs = null;
	
		// Animação de saída do RelativeLayout
		showRlExtra(false);		
	}
	
	private void showRlExtra(final boolean state) {
		// Se quiser mostrar, mudar para visível
		if (state)
			rlExtra.setVisibility(View.VISIBLE);
		
		// Animação de entrada/saída do RelativeLayout
		Animation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, state ? 1.0f : 0.0f, Animation.RELATIVE_TO_SELF, state ? 0.0f : 1.0f);
		animation.setDuration(500);
		
		// Iniciar animação do RelativeLayout
		rlExtra.startAnimation(animation);
		
		// Ao fim da animação, atualizar visibilidade e padding do mapa
		new Thread() {
			@Override
			public void run() {
				try {
                    // 475 ms is just under the 500 ms slide, so the visibility change and the new
                    // padding land as the animation finishes. They are posted back to the UI
                    // thread because views and the map must be changed there.
                    sleep(475);
                } catch (InterruptedException ignored) {}				
				
				MapsActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Ocultar o rlExtra se estiver escondendo e nenhum caminho foi exibido desde então
						if (!state && sbspp == null)
							rlExtra.setVisibility(View.INVISIBLE);
						
						// Mudar padding do mapa
						changeMapPadding();
					}
				});
			}
		}.start();
	}
}
