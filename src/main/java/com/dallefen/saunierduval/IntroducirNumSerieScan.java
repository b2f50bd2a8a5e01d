/*
 * Shows scanned serial numbers so the user can scan more, remove some, then send them all. It
 * opens with the number passed under "serie" in the serienum TextView. Each later ZXing scan comes
 * back through onActivityResult and is appended as a numserieboxscan row in parentNum. enviar
 * collects the non-empty TextView text of every row, leaving out Buttons, and starts NuevoNumSerie
 * with that list, or shows a toast when there is none. The camera permission flow matches the
 * entry screen's, and the shared saved flag is cleared in onCreate and checked in onResume to
 * close the screen after a save.
 */
package com.dallefen.saunierduval;

import android.annotation.TargetApi;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

import java.util.ArrayList;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * Implements IAsyncWSListener, but only showError acts; every other callback here is empty.
 */
public class IntroducirNumSerieScan extends ActivityGroup implements IAsyncWSListener{
	
	private ViewGroup mLinearLayout;

	private Aplicacion app;
	 
	 /******** boton back / home/ titulo del menu superior ***/
	 private ImageButton boton_back;
	 private ImageButton boton_home;
	 private TextView text_view_menu;
	
	protected static LocalActivityManager mLocalActivityManager;
	
	protected static final String PHOTO_TAKEN = "photo_taken";
	protected String _path;
	Button launchButton;
	ProgressDialog dialog;

	//PERMISOS
	private static final int CAMERA_PERMISSION = 100;
	/**
	 * Root layout, used as the anchor view for the rationale Snackbar.
	 */
	private View mLayout;
	//PERMISOS
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app=(Aplicacion)getApplication();
        
        // Clears the saved flag so onResume does not close this screen at once because of an
        // earlier save.
        Utils.setGarantiaSavedStatus(false, getApplicationContext());
        setContentView(R.layout.introducirnumseriescan);
        Bundle b = getIntent().getExtras();
        
        mLayout = findViewById(R.id.capaPrincipal);
        
        setUpViews();
        
        // When extras exist they must hold "serie": with the key absent, get returns null and
        // toString throws.
        if(b != null)
        {
        	String numerie = b.get("serie").toString();
	
        	// setUpViews must run before this line, since it is what assigns serieTxtView.
        	this.serieTxtView.setText(numerie);
        }
        
        
    }

    /**
     * Starts the intent as an embedded activity under id, with FLAG_ACTIVITY_CLEAR_TOP, and shows
     * its decor view as this group's content.
     */
    public void replaceContentView(String id, Intent newIntent) {
    	View view = getLocalActivityManager().startActivity(id, 
    			newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    			.getDecorView();
    	setContentView(view);
    }
    
    private TextView serieTxtView;
    
    private void setUpViews() {     
    	// Only builds a path string to barcode.jpg in the external storage root.
    	_path = Environment.getExternalStorageDirectory() + "/barcode.jpg";	

    	boton_back=(ImageButton)findViewById(R.id.boton_back_menu);
    	boton_back.setOnClickListener(new View.OnClickListener() {

    		public void onClick(View v) {
    			// Back and home both finish this screen and return to the one that opened it.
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
    	text_view_menu.setText(context.getString(R.string.introducir_num_serie)
    	);

    	
    	// The first number is shown in this view; numbers from later scans go into new rows added
    	// to parentNum.
    	this.serieTxtView = (TextView)findViewById(R.id.serienum);
    	mLinearLayout = (ViewGroup) findViewById(R.id.parentNum); 
    	
    	
    }
    public void escanear(View view){

		/************************ PERMISOS **********************/
		if ((ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) && (Build.VERSION.SDK_INT >= 23)) {
			// The permission flow starts from doInBackground and runs on the UI thread.
			AsyncTaskPermissions asyncTaskObjPermission = new AsyncTaskPermissions();
			asyncTaskObjPermission.execute();
		} else {

			startCamera();
		}

		/************************ PERMISOS **********************/
    }
    
    public void enviar(View view)
    {
    	Intent i = new Intent(this, NuevoNumSerie.class);
    	Bundle bundle = new Bundle();
    	ArrayList<String> numSeries;
    	numSeries = this.getAllNumSerie();
    	// Sends every collected number under "serie"; with none, only the toast appears.
    	if(numSeries.size() > 0){
			bundle.putStringArrayList("serie", numSeries);
			i.putExtras(bundle);
			startActivity(i);
		}else{
			this.displayToast();
		}
		
    }
    
    public void startCamera(){
    	IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.initiateScan();
        
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    	// Results from other request codes parse to null and are dropped. Each scan adds one row,
    	// even when it repeats a number already listed.
    	IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
    	if (scanResult != null) {
    		if(scanResult.getContents() != null){
				String raw = scanResult.getContents();
				this.addNumero(raw);
			}
		
    	}
    }
    
    
    @Override
	protected void onResume() {
		super.onResume();
		// Once a save has been reported, returning here closes this screen too.
		if(Utils.garantiaSavedOk(getApplicationContext())){
	    	this.finish();
	    }
	}

	@Override
	public void onTaskComplete(String result) {}
	
	@Override
	public void showError() {
		Toast.makeText(getApplicationContext(), "Error de conexión",Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void startLoading() {}
	
	@Override
	public void stopLoading() {}

	@Override
	public void onTaskComplete(fichaSocioJaxWs[] f) {
		
	}


	@Override
	public void onTaskComplete(ResultadoInsercionGarantias garantia) {
		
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
	public void onTaskComplete(RespuestaCerrarReposicion respuestaCerrar) {
		
	}

	@Override
	public void onTaskComplete(regaloJaxWs regalo) {
		
	}

	@Override
	public void onTaskComplete(garantiaJaxWs i) {

	}
	
	
	public void addNumero(String serie) {
		addLayout(serie);
	}

	public void delNumero(View view) {
		// The tapped view must sit directly in its row, and that row directly in a LinearLayout;
		// the whole row is removed.
		ViewGroup parent = (ViewGroup) view.getParent();
		LinearLayout parentLinear = (LinearLayout) parent
				.getParent();
		parentLinear.removeView(parent);
	}

	private void addLayout(String serie) {
		// Inflated with attachToRoot false for the container's layout params; the scanned text is
		// set before the row is added at the end.
		View layout2 = LayoutInflater.from(this).inflate(
				R.layout.numserieboxscan, mLinearLayout, false);
		TextView txt = (TextView) layout2.findViewById(R.id.serienum);
		txt.setText(serie);
		mLinearLayout.addView(layout2);
	}

	private ArrayList<String> getAllNumSerie() {
		ArrayList<String> numeros = new ArrayList<String>();
		// Button extends TextView, so buttons pass the cast, and the exact-class test keeps a
		// Button's label out of the list. Children that are not TextViews, such as an ImageButton,
		// throw ClassCastException and are skipped by the empty catch. E.g. a row with text "AB1"
		// and a Button labelled X gives just "AB1".
		for (int i = 0; i < mLinearLayout.getChildCount(); i++) {
			LinearLayout l = (LinearLayout) mLinearLayout.getChildAt(i);
			for (int e = 0; e < l.getChildCount(); e++) {
				try {
					TextView editNum = (TextView) l.getChildAt(e);
					if (!editNum.getText().toString().equals("")
							&& editNum.getClass() != Button.class) {
						numeros.add(editNum.getText().toString());
					}
				} catch (Exception ex) {

				}
			}
		}
		return numeros;
	}

	private void displayToast() {
		Toast.makeText(this,
				new StringBuilder().append("Introduce un número de serie "), Toast.LENGTH_SHORT)
				.show();
	}
	
	//PERMISOS

	@TargetApi(Build.VERSION_CODES.M)
	private void requestCameraPermision(){

		// True when the user denied the permission before without choosing not to be asked again.
		// The indefinite Snackbar then waits for Yes, which makes the request.
		if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {

			//El usuario ha denegado el permiso anteriormente

			Snackbar.make(mLayout, R.string.txtSolicitarPermisoCamara,
					Snackbar.LENGTH_INDEFINITE)
					.setAction(R.string.txtYes, new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ActivityCompat.requestPermissions(IntroducirNumSerieScan.this,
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
				// result leaves the scanner closed.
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
	 * escanear creates a new instance each time it needs one, since an AsyncTask can be executed
	 * only once. doInBackground only posts requestCameraPermision to the UI thread.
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
