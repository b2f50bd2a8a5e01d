/*
 * Shows a promotions screen. onCreate sets the promos layout and loads two remote pages into two
 * web views, with caching off and zoom controls on. setUpViews then wires the back and home
 * buttons and sets the header title. The class implements IAsyncWSListener, but every callback
 * here has an empty body, so web-service results delivered to it are dropped. replaceContentView
 * can swap the whole content for a child activity started through the group's
 * LocalActivityManager.
 */
package com.dallefen.saunierduval;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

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

public class Promos extends ActivityGroup implements IAsyncWSListener {

	private ImageButton boton_back, boton_home;
	private TextView text_view_menu;
	protected static LocalActivityManager mLocalActivityManager;
	private WebView webview, webview2;
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
       
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.promos);
                
        webview = (WebView)findViewById(R.id.webview); 
        // LOAD_NO_CACHE makes each load go to the network, so changes to the remote pages appear
        // on the next visit.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.loadUrl("http://clientes.example/apps/club/publiapp_1.html");


        webview2 = (WebView)findViewById(R.id.webview2); 
        webview2.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview2.getSettings().setBuiltInZoomControls(true);
        webview2.loadUrl("http://clientes.example/apps/club/publiapp_2.html");
    	
        
                
        // Runs after setContentView, because findViewById only finds the buttons and title once
        // the layout has been inflated.
        setUpViews();
        
    }
	
	private void setUpViews() {
		
		boton_back = (ImageButton)findViewById(R.id.boton_back_menu);		
		boton_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Back and home both just finish this activity, which returns to whichever
				// activity started it.
				finish();
			}
		});
		
		
		
		boton_home = (ImageButton)findViewById(R.id.boton_home_menu);		
		boton_home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
								
				finish();
			}
		});	
		
				
		
		text_view_menu = (TextView)findViewById(R.id.texto_menu_superior);
		// The application context is enough to read the string resource used for the header title.
		Context context = getApplicationContext();
		text_view_menu.setText(context.getString(R.string.promociones));
		
		
	}
	
	/**
	 * Starts the intent as a child activity under the given id and makes that child's decor view
	 * the whole content of this screen. addFlags changes the caller's own intent object, so the
	 * caller's intent keeps FLAG_ACTIVITY_CLEAR_TOP afterwards.
	 */
	public void replaceContentView(String id, Intent newIntent) {
		View view = getLocalActivityManager()
			.startActivity(id, 
				newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
			.getDecorView();
	    this.setContentView(view);
	}

	/**
	 * The loading, stop-loading and error callbacks do nothing, so this screen never shows
	 * progress or errors from background tasks.
	 */
	@Override
	public void startLoading() {
		
		
	}
	
	/**
	 * Each onTaskComplete overload handles one result type, and all of them are empty here.
	 */
	@Override
	public void onTaskComplete(int resultado) {
	
		
	}	
	
	@Override
    public void onTaskComplete(String instalaciones) {
			
			
		
	}
	
	@Override
    public void onTaskComplete(VerifyNumSerie[] instalaciones) {
			
			
		
	}
	
	@Override
    public void onTaskComplete(fichaSocioJaxWs[] ses) {
		
		
		
	}
	
	@Override
    public void onTaskComplete(garantiaJaxWs[] instalaciones) {
		
		
		
	}
	
	@Override
    public void onTaskComplete(ResultadoInsercionGarantias instalacion) {
		
		
		
	}
	
	@Override
    public void onTaskComplete(Producto[] nseries) {
		
		
		
	}
	
	public void onTaskComplete(regaloJaxWs[] instalaciones) {
		
		
		
	}
	
	@Override
    public void stopLoading() {
				
		
	}


	@Override
	public void showError() {
		
		
	}

	
	/**
	 * Only calls the superclass, so the web pages are not reloaded when the screen comes back to
	 * the front.
	 */
	protected void onResume() {
		 super.onResume();
	}
	
	@Override
    public void onTaskComplete(garantiaJaxWs instalacion) {
		
		
		
	}

	@Override
	public void onTaskComplete(regaloJaxWs regalo) {
		
	}
	
	public void onTaskComplete(DireccionesEnvioJaxWs direccion) {
		
		
		
	}
	
	public void onTaskComplete(RespuestaLogin respuestaLogin) {
		
		
		
	}
	
	public void onTaskComplete(datosReposicion[] oportunidades) {
		
		
		
	}
	
	public void onTaskComplete(datosReposicion oportunidad) {
		
		
		
	}
	
	public void onTaskComplete(RespuestaCerrarReposicion respuestaCerrar) {
		
		
		
	}
	
	public void onTaskComplete(RespuestaVerificarNumeroSerieRepos vernumserierepos) {
		
		
		
	}
	
	public void onTaskComplete(DatosApp datosApp) {
		
		
		
	}
	
}
