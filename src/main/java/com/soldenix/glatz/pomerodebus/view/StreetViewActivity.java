/*
 * Shows a Street View panorama at the coordinates passed in the launching intent. Two buttons move
 * the camera back to that starting point or to a second "my location" point, and an optional mode
 * turns the camera with the device orientation sensor. init wires the panorama, buttons and sensor
 * listener once from onCreate; onResume and onPause register and unregister that listener only
 * while rotacaoSensor is set. The shared trackingPerson flag is set by jumping to my location and
 * cleared by tapping the panorama or returning to the start, so sensor events turn the camera only
 * in between.
 */
package com.soldenix.glatz.pomerodebus.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.soldenix.glatz.pomerodebus.R;
import com.soldenix.glatz.pomerodebus.controller.task.InfoStreetViewTask;
import com.soldenix.glatz.pomerodebus.controller.task.ValidatePositionTask;
import com.soldenix.glatz.pomerodebus.util.AndroidUtil;
import com.soldenix.glatz.pomerodebus.util.MensagensUtil;
import com.soldenix.glatz.pomerodebus.util.ScreenUtil;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public class StreetViewActivity extends ActionBarActivity {

    private ScreenUtil su;
    private MensagensUtil mu;
    private StreetViewPanorama svp;
    /**
     * Starting point, read from the "lat"/"lng" intent extras, which default to 0 when absent; the
     * back button returns the panorama here.
     */
    private LatLng lastLocation;
    private ImageView ivLocationBack;
    private ImageView ivMyLocation;
    /**
     * Read from the "latMyLocation"/"lngMyLocation" extras with the same 0 default; the
     * ivMyLocation button jumps here and turns on sensor tracking.
     */
    private LatLng myLocation;
    private ValidatePositionTask vpt;
    private InfoStreetViewTask isvt;
    private SensorManager sm;
    private SensorEventListener sel;
    /**
     * Gates onSensorChanged: sensor events are ignored unless the last jump went to myLocation and
     * the panorama has not been tapped since.
     */
    private boolean trackingPerson;
    /**
     * Starts false, so the sensor listener is only registered after the user picks "Via bússola"
     * from the camera rotation menu.
     */
    private boolean rotacaoSensor;
    private int orientationGain;
    private AndroidUtil au;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_street_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        init();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Offset added to the compass heading in onSensorChanged; init sets it for the screen the
        // activity opens on, and each configuration change refreshes it.
        orientationGain = su.getScreenOrientation(getWindowManager());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.street_view, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers only if rotation was enabled, pairing with onPause so the sensor is not
        // listened to while the activity is in the background.
        if (rotacaoSensor)
            startSensorListener();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (rotacaoSensor)
            stopSensorListener();
    }

    @Override
    protected void onDestroy() {
        // Cancels only a task that is still RUNNING; a null, pending or finished task is left as
        // is.
        if (isvt != null && isvt.getStatus().equals(AsyncTask.Status.RUNNING))
            isvt.cancel(true);
        if (vpt != null && vpt.getStatus().equals(AsyncTask.Status.RUNNING))
            vpt.cancel(true);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after finish so that closing plays the slide-left/slide-right pair on every exit
        // path, including the home button.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retorno = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.actionInfo:
                // The location is null until the panorama has loaded a position, in which case the
                // user is asked to wait instead.
                StreetViewPanoramaLocation svpl = svp.getLocation();
                if (svpl != null) {
                    // Any earlier info request still running is cancelled first, so at most one
                    // runs at a time; a new one starts only when the network check passes.
                    if (isvt != null && isvt.getStatus().equals(AsyncTask.Status.RUNNING))
                        isvt.cancel(true);

                    if (au.isNetWorkAvaible()) {
                        isvt = new InfoStreetViewTask(mu);
                        isvt.execute(svpl.position);
                    }
                } else
                    mu.showToastShort("Aguarde a visualização carregar!");
                break;
            case R.id.actionExibir:
                AlertDialog.Builder builderExibir = new AlertDialog.Builder(this);
                builderExibir.setTitle("Exibir");
                // A single checkbox whose initial state is read from the panorama; checking or
                // unchecking applies to the panorama at once, and "Fechar" just closes the dialog.
                builderExibir.setMultiChoiceItems(new String[]{"Nome das ruas"},
                        new boolean[]{svp.isStreetNamesEnabled()}, new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                switch (which) {
                                    case 0:
                                        svp.setStreetNamesEnabled(isChecked);
                                        break;

                                    default:
                                        break;
                                }
                            }
                        });
                builderExibir.setPositiveButton("Fechar", null);
                AlertDialog alertExibir = builderExibir.create();
                alertExibir.show();
                break;
            case R.id.actionRotacaoCamera:
                AlertDialog.Builder builderRotacaoCamera = new AlertDialog.Builder(this);
                builderRotacaoCamera.setTitle("Rotação da câmera");
                // Preselects index 0 when rotation is on and 1 when off. Choosing 0 registers the
                // listener only if it is not already registered, avoiding a double registration;
                // choosing 1 unregisters regardless of the current state.
                builderRotacaoCamera.setSingleChoiceItems(new String[]{"Via bússola", "Desativar"}, (!rotacaoSensor ? 1 : 0),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        if (!rotacaoSensor) {
                                            startSensorListener();
                                            rotacaoSensor = true;
                                        }
                                        break;
                                    case 1:
                                        stopSensorListener();
                                        rotacaoSensor = false;
                                        break;
                                }
                                dialog.dismiss();
                            }
                        });
                AlertDialog alertRotacaoCamera = builderRotacaoCamera.create();
                alertRotacaoCamera.show();
                break;

            default:
                retorno = super.onOptionsItemSelected(item);
                break;
        }
        return retorno;
    }

    private void init() {
        su = new ScreenUtil();
        // Computed here so the first sensor event already has a screen offset before any
        // configuration change.
        orientationGain = su.getScreenOrientation(getWindowManager());
        mu = new MensagensUtil(this);
        au = new AndroidUtil(this, mu);

        lastLocation = new LatLng(getIntent().getDoubleExtra("lat", 0),
                getIntent().getDoubleExtra("lng", 0));
        // Requires the layout to contain a SupportStreetViewPanoramaFragment with id streetView;
        // the panorama is opened at the starting point right away.
        svp = ((SupportStreetViewPanoramaFragment) getSupportFragmentManager().findFragmentById(R.id.streetView)).getStreetViewPanorama();
        svp.setPosition(lastLocation);
        // A tap means the user is steering the camera by hand, so compass tracking stops and no
        // longer overrides it.
        svp.setOnStreetViewPanoramaClickListener(new StreetViewPanorama.OnStreetViewPanoramaClickListener() {
            @Override
            public void onStreetViewPanoramaClick(StreetViewPanoramaOrientation arg0) {
                trackingPerson = false;
            }
        });

        myLocation = new LatLng(getIntent().getDoubleExtra("latMyLocation", 0),
                getIntent().getDoubleExtra("lngMyLocation", 0));
        ivMyLocation = (ImageView) findViewById(R.id.ivMyLocation);
        ivMyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mu.showToastShort("Aguarde...");
                svp.setPosition(myLocation);
                trackingPerson = true;
            }
        });
        // Validation is skipped when either coordinate is 0, which also covers missing extras, or
        // when there is no network; the task receives the button along with the position.
        if (myLocation.latitude != 0 && myLocation.longitude != 0) {
            if (au.isNetWorkAvaible()) {
                vpt = new ValidatePositionTask(mu, ivMyLocation);
                vpt.execute(myLocation);
            }
        }

        ivLocationBack = (ImageView) findViewById(R.id.ivLocationBack);
        ivLocationBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mu.showToastShort("Aguarde...");
                svp.setPosition(lastLocation);
                trackingPerson = false;
            }
        });

        sm = (SensorManager) getSystemService(SENSOR_SERVICE);
        sel = new SensorEventListener() {

            @Override
            public void onSensorChanged(SensorEvent se) {
                if (trackingPerson) {
                    // Bearing is the rounded azimuth plus orientationGain, e.g. a reading of 89.6
                    // rounds to 90 and, with a gain of 90, gives bearing 180; tilt is reset to 0
                    // and the camera animates over 35 ms.
                    svp.animateTo(
                            new StreetViewPanoramaCamera.Builder()
                                    .bearing(Math.round(se.values[0]) + orientationGain)
                                    .tilt(0)
                                    .build(), 35);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
    }

    private void startSensorListener() {
        // TYPE_ORIENTATION puts the azimuth in degrees in values[0], which onSensorChanged uses;
        // SENSOR_DELAY_GAME delivers updates often enough for smooth turning.
        sm.registerListener(sel, sm.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
    }

    private void stopSensorListener() {
        // Removes the listener from every sensor it was registered on.
        sm.unregisterListener(sel);
    }
}
