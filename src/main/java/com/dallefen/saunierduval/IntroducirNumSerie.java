/*
 * Starts serial-number entry either by barcode scan or by hand, and loads two web pages when it
 * opens. escanear checks the CAMERA permission. When that is missing on API 23+, an AsyncTask
 * posts requestCameraPermision to the UI thread, which either shows a Snackbar rationale or asks
 * directly, and onRequestPermissionsResult calls startCamera on a grant. startCamera launches the
 * ZXing scanner, and onActivityResult forwards any non-empty scan under key "serie" to
 * IntroducirNumSerieScan. manualmente opens IntroducirNumSerieManualmente for a result instead. Of
 * the IAsyncWSListener callbacks, only showError does anything.
 */
package com.dallefen.saunierduval;

import android.annotation.TargetApi;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dallefen.saunierduval.beans.DatosApp;
import com.dallefen.saunierduval.beans.DireccionesEnvioJaxWs;
import com.dallefen.saunierduval.beans.Producto;
import com.dallefen.saunierduval.beans.RespuestaCerrarReposicion;
import com.dallefen.saunierduval.beans.RespuestaLogin;
import com.dallefen.saunierduval.beans.RespuestaVerificarNumeroSerieRepos;
import com.dallefen.saunierduval.beans.ResultadoInsercionGarantias;
import com.dallefen.saunierduval.beans.VerifyNumSerie;
import com.dallefen.saunierduval.beans.datosReposicion;
import com.dallefen.saunierduval.beans.fichaSocioJaxWs;
import com.dallefen.saunierduval.beans.garantiaJaxWs;
import com.dallefen.saunierduval.beans.regaloJaxWs;
import com.dallefen.saunierduval.interfaces.IAsyncWSListener;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * Extends ActivityGroup so replaceContentView can host embedded activities through
 * getLocalActivityManager; the listener callbacks below are mostly empty.
 */
public class IntroducirNumSerie extends ActivityGroup implements IAsyncWSListener{

	private TextView saldo;

	private TextView name;

	private EditText nombre;

	private EditText password;

	private WebView webview;
	private WebView twitter;
	private Aplicacion app;

	/******** boton back / home/ titulo del menu superior ***/
	private ImageButton boton_back;
	private ImageButton boton_home;
	private TextView text_view_menu;

	protected static final String PHOTO_TAKEN = "photo_taken";
	protected static LocalActivityManager mLocalActivityManager;

	protected String _path;
	protected boolean _taken;
	Button launchButton;
	ProgressDialog dialog;

	//PERMISOS
	private static final int CAMERA_PERMISSION = 100;
	/**
	 * Root layout, used as the anchor view for the permission rationale Snackbar.
	 */
	private View mLayout;
	//PERMISOS

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app=(Aplicacion)getApplication();

		setContentView(R.layout.introducirnumserie);
		mLayout = findViewById(R.id.capaPrincipal);

		webview = (WebView) findViewById(R.id.webviewpromo);
		// LOAD_NO_CACHE makes the promo page come from the network on each load rather than from
		// the WebView cache.
		webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webview.getSettings().setBuiltInZoomControls(true);
		webview.loadUrl("http://promo.example/apps/app/publiapp.html");


		twitter = (WebView) findViewById(R.id.webviewtweets);
		// clearCache(true) also deletes cached disk files, so the tweets page is fetched fresh on
		// each onCreate.
		twitter.clearCache(true);
		twitter.loadUrl("http://tweets.example/android/tweets.html");
		twitter.getSettings().setJavaScriptEnabled(true);
		setUpViews();
	}




	/**
	 * Starts the intent as an embedded activity under id, with FLAG_ACTIVITY_CLEAR_TOP, and
	 * replaces this group's content with that activity's decor view.
	 */
	public void replaceContentView(String id, Intent newIntent) {
		View view = getLocalActivityManager().startActivity(id, 
				newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
				.getDecorView();
		setContentView(view);
	}

	/******** prepara los botones y los lincks segun sean ******/
	private void setUpViews() {
		// Only builds the path string to barcode.jpg in the external storage root; no file is
		// created here.
		_path = Environment.getExternalStorageDirectory() + "/barcode.jpg";

		boton_back=(ImageButton)findViewById(R.id.boton_back_menu);
		boton_back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Back and home both just finish, so either one returns to whatever activity
				// opened this screen.
				finish();

			}
		});


		boton_home=(ImageButton)findViewById(R.id.boton_home_menu);


		boton_home.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// cerramos la ventana actual
				finish();


			}
		});


		text_view_menu=(TextView)findViewById(R.id.texto_menu_superior);
		Context context = getApplicationContext();
		text_view_menu.setText(context.getString(R.string.introducir_num_serie));

	}

	/**
	 * Opens the scanner once the CAMERA permission is granted, else asks for it first. On API
	 * levels below 23 the else branch always opens the scanner.
	 */
	public void escanear(View view){

		/************************ PERMISOS **********************/
		if ((ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) && (Build.VERSION.SDK_INT >= 23)) {
			// doInBackground hands requestCameraPermision to the UI thread, where the Snackbar and
			// the permission request must run.
			AsyncTaskPermissions asyncTaskObjPermission = new AsyncTaskPermissions();
			asyncTaskObjPermission.execute();
		} else {

			startCamera();
		}

		/************************ PERMISOS **********************/
	}

	public void startCamera(){
		// Opens the ZXing scanner; the scanned text comes back through onActivityResult.
		IntentIntegrator integrator = new IntentIntegrator(this);
		integrator.initiateScan();

	}
	
	public void manualmente(View view){
		Intent i = new Intent(this, IntroducirNumSerieManualmente.class);
        // Request code 0 marks the manual-entry screen; its result also arrives in
        // onActivityResult, where the scanner parser does not treat it as a scan.
        startActivityForResult(i, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// parseActivityResult returns null for request codes other than the scanner's, such as
		// manualmente's 0, so only scanner results go further.
		IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
    	if (scanResult != null) {
			if(scanResult.getContents() != null){
				String raw = scanResult.getContents();
				Intent i = new Intent(this, IntroducirNumSerieScan.class);
				Bundle bundle = new Bundle();
				// An empty scan opens nothing. E.g. contents "A123" open IntroducirNumSerieScan
				// with the extra serie = "A123".
				if(!raw.equals("")){
					bundle.putString("serie", raw.toString());
					i.putExtras(bundle);
					startActivity(i);
				}
			}
		
    	}
	}
	
	
	public void saveNombre (String nombre){
		// commit() writes synchronously on the calling thread.
		SharedPreferences settings = getSharedPreferences("settings.dat", MODE_PRIVATE);
		settings.edit().putString("UserName", nombre).commit();
	}

	/**
	 * Same private settings.dat store and synchronous commit as saveNombre, under the key
	 * UserSaldo.
	 */
	public void saveSaldo (String saldo){
		SharedPreferences settings = getSharedPreferences("settings.dat", MODE_PRIVATE);
		settings.edit().putString("UserSaldo", saldo).commit();
	}






	/**
	 * The loading hooks and the result callbacks below are empty; this screen reacts to no
	 * web-service result, only to showError.
	 */
	public void startLoading() {
	}

	public void stopLoading(){
	}       

	public void onTaskComplete(String result){
	}




	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void showError() {
		Toast.makeText(getApplicationContext(), "Error de conexión",Toast.LENGTH_SHORT).show();
	}

	
	@Override
	public void onTaskComplete(ResultadoInsercionGarantias garantia) {
		
	}

	@Override
	public void onTaskComplete(fichaSocioJaxWs[] f) {
		
	}




	@Override
	public void onTaskComplete(garantiaJaxWs[] i) {
		
	}




	@Override
	public void onTaskComplete(int result) {
		
	}




	@Override
	public void onTaskComplete(regaloJaxWs[] reg) {
		
	}

	@Override
	public void onTaskComplete(garantiaJaxWs i) {
		
	}




	@Override
	public void onTaskComplete(DireccionesEnvioJaxWs direccion) {
		
	}

	@Override
	public void onTaskComplete(Producto[] p) {
		
	}



	@Override
	public void onTaskComplete(VerifyNumSerie[] v) {
		
	}



	@Override
	public void onTaskComplete(RespuestaLogin respuestaLogin) {
		
	}

	@Override
	public void onTaskComplete(datosReposicion[] oportunidades) {
		
	}



	@Override
	public void onTaskComplete(RespuestaVerificarNumeroSerieRepos vernumserierepos) {
		
	}

	@Override
	public void onTaskComplete(DatosApp datosApp) {
		
	}



	@Override
	public void onTaskComplete(datosReposicion oportunidades) {
		
	}

	@Override
	public void onTaskComplete(regaloJaxWs regalo) {
		
	}

	@Override
	public void onTaskComplete(RespuestaCerrarReposicion respuestaCerrar) {
		
	}

	//PERMISOS
	@TargetApi(Build.VERSION_CODES.M)
	private void requestCameraPermision(){

		// True when the user denied the permission before without choosing not to be asked again.
		// The indefinite Snackbar then stays until Yes is tapped, and that tap makes the request.
		if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {

			//El usuario ha denegado el permiso anteriormente

			Snackbar.make(mLayout, R.string.txtSolicitarPermisoCamara,
					Snackbar.LENGTH_INDEFINITE)
					.setAction(R.string.txtYes, new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ActivityCompat.requestPermissions(IntroducirNumSerie.this,
									new String[]{android.Manifest.permission.CAMERA}, CAMERA_PERMISSION);
						}
					}).show();


		} else {

			//El usuario no ha denegado el permiso anteriormente o no se ha solicitado
			ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA},
					CAMERA_PERMISSION);
		}

	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case CAMERA_PERMISSION:
				// grantResults is empty when the request is interrupted. A denial or an empty
				// result leaves the scanner closed, and nothing else happens.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					//El usuario ha autorizado el permiso solicitado
					startCamera();

				} else {
					//El usuario no ha autorizado el uso del permiso
				}
				break;
		}
	}


	/**
	 * escanear builds a new instance each time it needs one, because an AsyncTask can be executed
	 * only once.
	 */
	private class AsyncTaskPermissions extends AsyncTask {

		@Override
		protected Object doInBackground(Object[] objects) {
			runOnUiThread(new Runnable() {
				public void run() {
					requestCameraPermision();
				}
			});
			return null;
		}
	}
//FIN PERMISOS
}
