/*
 * Lets the user enter a serial number by typing it or by scanning a barcode, then passes it with
 * the opportunity id and type to ValidarNumSerie. It also loads two web pages into WebViews, one
 * with caching turned off and one with JavaScript on. Typed text is forced to upper case. The Back
 * key ends the screen with result code 1, and a child that finishes with result code 2 closes this
 * screen as well.
 */
package com.dallefen.saunierduval;

import android.annotation.SuppressLint;
import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * Permite introducir el numero de serie manualmente o escanearlo
 */
public class OportunidadPendienteNum extends ActivityGroup {

	private EditText numserie;
	private WebView webview;
	private Button validate;
	private String idReposicion;
	private String type;
	private WebView twitter;
	private ImageButton boton_back;
	private ImageButton boton_home;
	private TextView text_view_menu;
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.oportunidadpendientenum);

		Intent intent = getIntent();
		idReposicion = intent.getStringExtra("idReposicion");
		type =  intent.getStringExtra("typeReposicion");
		numserie =(EditText)findViewById(R.id.etNumSerie);
		webview = (WebView) findViewById(R.id.webviewpromo);
		// Loads without the cache, so each opening fetches the page again.
		webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webview.getSettings().setBuiltInZoomControls(true);
		webview.loadUrl("http://clientes.instalclub.example/apps/instalclub/publiapp.html");

		twitter = (WebView) findViewById(R.id.webviewtweets);
		// Clears the cache before loading this page.
		twitter.clearCache(true);
		twitter.loadUrl("http://agencia.example/android/tweets.html");
		// Only this WebView has JavaScript enabled.
		twitter.getSettings().setJavaScriptEnabled(true);
		
		validate = (Button)findViewById(R.id.valid);
		// Runs validate when Enter is pressed on the button; other keys keep their default
		// handling.
		validate.setOnKeyListener(new View.OnKeyListener(){
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean respuesta=false;
		        if ((keyCode == KeyEvent.KEYCODE_ENTER)) 
		        {
		              validate(v);
		              respuesta=true;
		        }
		        return respuesta;
		    }		
		});
			
		numserie.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {

			}  

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {

			}

			@SuppressLint("DefaultLocale")
			@Override
			public void afterTextChanged(Editable es) {

				String s = es.toString();
				String newS = s;

				// Rewrites only when the case differs, so the setText call below does not keep
				// triggering this watcher.
				if (!s.equals(s.toUpperCase())) {
					
					newS = s.toUpperCase();
					numserie.setText(newS);
					numserie.setSelection(numserie.getText().length());	
					numserie.setInputType(numserie.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
				}	
			}
		});
		setUpViews();
		
	}
	
	
	private void setUpViews() {
		boton_back = (ImageButton) findViewById(R.id.boton_back_menu);
		boton_back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			};
		});

		boton_home =(ImageButton) findViewById(R.id.boton_home_menu);
		// Home only finishes this screen, the same as back.
		boton_home.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			};
		});

		text_view_menu =(TextView)findViewById(R.id.texto_menu_superior);
		Context context = getApplicationContext();
		text_view_menu.setText(context .getString(R.string.introducir_num_serie));
	}


	public void escanear(View arg0) {

		IntentIntegrator integrator = new IntentIntegrator(OportunidadPendienteNum.this);
		integrator.initiateScan();

	}

	public void manualmente(View view){		
		numserie.setVisibility(View.VISIBLE);
		validate.setVisibility(View.VISIBLE);
	}
	/**
	 * Unlike the scan path, this starts ValidarNumSerie without asking for a result, so its result
	 * code never reaches onActivityResult.
	 */
	public void validate(View view){
		if(!(numserie.getText().toString().equals(""))){

			Intent i = new Intent(this,ValidarNumSerie.class);
			i.putExtra("numReposicion",numserie.getText().toString());
			i.putExtra("idReposicion",idReposicion);
			i.putExtra("typeReposicion",type);	
			startActivity(i);			

		}else{

			displayToast("Introduce un n\u00famero de serie ");
		}
	}

	private void displayToast(String mensaje) {
		Toast.makeText(
				OportunidadPendienteNum.this,
				new StringBuilder().append(mensaje),
				Toast.LENGTH_LONG).show();

	}

	public void returnToCaller(View view, int cod){

		Intent i = new Intent();   
		setResult(cod, i);     
		finish(); 

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first Back press finishes with result code 1; repeats are ignored, and Back is
		// always reported as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {     
			returnToCaller(null,1);   
		}   
		
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

	}	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// parseActivityResult gives null for request codes that are not the scanner's, so a
		// ValidarNumSerie result skips this block.
		IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

		if (scanResult != null && scanResult.getContents() != null) {			
			String raw = scanResult.getContents();

			Bundle bundle = new Bundle();		 
			Intent i = new Intent(this,ValidarNumSerie.class);
			i.putExtra("idReposicion",idReposicion);
			i.putExtra("typeReposicion",type);	

			if(!(raw.equals(""))){		
				bundle.putString("numReposicion", raw.toString());
				i.putExtras(bundle);
				startActivityForResult(i,0);
			}
		}
		// Result code 2 from the child closes this screen too, with the request code as its own
		// result; a child started with code 0 yields 0.
		if(resultCode==2){

			returnToCaller(null,requestCode);
		}	
	}
}
