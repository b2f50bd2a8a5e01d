/*
 * Shows the logged-in member's name and points balance and a spinner of gift categories, each
 * loaded by its own web-service request sent from onCreate with this activity as the
 * IAsyncWSListener. The fichaSocioJaxWs[] callback fills the two texts and saves name and balance
 * to the private preferences file "settings.dat". The regaloJaxWs[] callback hands the categories
 * to parseData, which builds the spinner and its selection listener. Choosing a category opens
 * ListaRegalos and validar opens HistorialRegalos, both with request code 0, and onActivityResult
 * decides whether this screen closes too. The dialog field is shared by startLoading, stopLoading
 * and onResume.
 */
package com.dallefen.saunierduval;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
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

import java.util.HashMap;
import java.util.Map;

public class Regalos extends ActivityGroup implements IAsyncWSListener  {



    
    private TextView name;
    private TextView saldo;
    private Spinner categorias;
    /**
     * Maps a spinner position, as a string ("1", "2", ...), to the category id of the entry shown
     * there; position 0 is the placeholder and has no key.
     */
    private Map<String, String> listaCategorias;
    /**
     * Spinner labels: index 0 is the placeholder "Categorías", index i+1 holds the description of
     * category i of the response.
     */
    private String[] listaDescripcion;
    private ImageButton boton_back, boton_home;
    protected static LocalActivityManager mLocalActivityManager;
    private TextView text_view_menu;
	private Aplicacion app;
	/**
	 * Null until the first startLoading; onResume and stopLoading read it, so the same dialog is
	 * shared across requests.
	 */
	ProgressDialog dialog;
    
    
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.misregalos);
        
       /** Creación de componentes **/
        listaCategorias = new HashMap<String, String>();
        name=(TextView)findViewById(R.id.nombreusuario);
    	saldo=(TextView)findViewById(R.id.saldousuario);
    	// app must be set before the two requests below, since both read the member id from it;
    	// listaCategorias above must exist before the categories response reaches parseData.
    	app = (Aplicacion)getApplication();
    	obtenerListadoCategorias();
    	getNombreSaldo();
    	setUpViews();    	
    }
    
    /* Método que realiza la petición de las categorías de regalos */
	private void obtenerListadoCategorias(){
		HashMap<String, String> dict = new HashMap<String, String>();
		// arg0 is always sent empty; arg1 carries the member id only when one is stored, otherwise
		// it is left out of the request.
		dict.put("arg0","");
		if(app.existUserId()){
	    	dict.put("arg1",app.getIdSocio().toString());
	    } 
    	AsyncWSActivity ws = new AsyncWSActivity("obtenerCategoriasRegalos", "http://webservice.vh.com/obtenerCategoriasRegalos", dict, null, getApplicationContext(), this );
    	ws.execute("REGALO");
	}

	/****************** Redefinición de la barra superior ****************/
    private void setUpViews(){

		//BOTON ATRÁS
        boton_back = (ImageButton) findViewById(R.id.boton_back_menu);
        // Back and home both just finish without setting a result, so the caller receives
        // RESULT_CANCELED with no data.
        boton_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               	finish();
            }
        });

        //BOTON HOME
        boton_home = (ImageButton) findViewById(R.id.boton_home_menu);
        boton_home.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        text_view_menu = (TextView) findViewById(R.id.texto_menu_superior);
    	Context context = getApplicationContext();
    	text_view_menu.setText(context.getString(R.string.regalos));
    } 
    



    
    /******************* Métodos Inicio Actividad ****************************/
    //Método para lanzar una nueva actividad, fijando el actual como su padre
    public void replaceContentView(String id, Intent newIntent) {
        // Starts newIntent inside this group's LocalActivityManager under the given id, with
        // FLAG_ACTIVITY_CLEAR_TOP, and makes that activity's window view this screen's content.
        View view = getLocalActivityManager().startActivity(id, newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
        setContentView(view);
    }
    

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //para cualquier resultado que no sea logout (retorno a selector)
        if (resultCode == RESULT_CANCELED && data != null) {

            data.getExtras();

            returnToCaller(null, requestCode);
        } // Salida a selector
        else if (resultCode == 2) {
            // A child result of 2 closes this screen without setting a result, so its caller sees
            // RESULT_CANCELED.
            finish();
        }
    }
    
    //Se define el método para cerrar la actividad e indicar a la anterior, el mensaje con el código correspondiente
    public void returnToCaller(View view, int cod){
        // The empty intent only carries cod as the result code back to the caller.
        Intent i = new Intent();
        setResult(cod, i);
        finish();
    }
    
    protected void onResume(){
    	super.onResume();
    	
    	// Refreshes name and balance on every resume unless a loading dialog is still showing, so
    	// no second request starts while one is running; on the first resume the dialog of the
    	// requests sent from onCreate is still showing, so they are not asked twice.
    	if(dialog!=null){
    		if(!dialog.isShowing()){
    			getNombreSaldo();
    		}
    	} else {
    		getNombreSaldo();
    	}
    	 	
    	
    }
    
    /* Método que realiza la petición de nombre y el saldo de los regalos */
    private void getNombreSaldo(){
    	/*Request y Respuesta véase Bean fichaSocio */
    	
    	HashMap<String, String> dict = new HashMap<String, String>();
    	// Without a stored member id the request is sent with an empty map.
    	if(app.existUserId()){
    		dict.put("arg0", app.getIdSocio().toString());
    		Log.i("USER ID:", app.getIdSocio());
    	}
    	
    	AsyncWSSocio ws = new AsyncWSSocio("obtenerFichaSocio", "http://webservice.vh.com/obtenerFichaSocio", dict, null, getApplicationContext(), this );
    	ws.execute("FICHASOCIO");
    }
    
    
    /* Método que carga los descriptores de las categorías en el spinner */
  	private void parseData(regaloJaxWs[] data){
  		Log.i("parseData","parseData");
  		if (data != null) {
  			 // One slot more than the response for the placeholder: 3 categories give 4 labels and
  			 // keys "1" to "3".
  			 listaDescripcion = new String[data.length+1];
  			 listaDescripcion[0]= "Categorías";
  			 
  			 for (int i=0; i<data.length; i++) {
  				 // A failing entry is logged and the loop continues with the next one, so the
  				 // remaining categories still load.
  				 try {
  					 	listaCategorias.put(Integer.toString(i+1), data[i].getIdCategoria());
  					 	listaDescripcion[i+1]=data[i].getDescripcionCategoria().toString();
  				 } catch (Exception e) {
		 			Log.d("Error",e.getMessage());
		 		}	
  			 }
  			categorias = (Spinner) findViewById(R.id.spinner_categorias);	
  			ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.dropdown_item, listaDescripcion);
  		    spinnerArrayAdapter.setDropDownViewResource(R.layout.dropdown_item);
  		    categorias.setAdapter(spinnerArrayAdapter);
  		    
  			try {
  		  		// Stretches the spinner to the screen width minus 50 pixels, e.g. 720 gives 670;
  		  		// any failure here is only logged and the spinner keeps its default width.
  		  		Display display = getWindowManager().getDefaultDisplay();
  		        int width = display.getWidth(); // deprecated
  		        categorias.setMinimumWidth(width-50);
  			} catch (Exception e) {
  				Log.d("Error deprecated function", e.getMessage());
  			}       
  		    
  		    categorias.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { 
			  public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				  // Obtenemos la opción seleccionada
				  if(position!=0){
					  	// Se inicia la siguiente activity	
						Intent i = new Intent(Regalos.this, ListaRegalos.class);
						Bundle b = new Bundle();					
						// The label position is the map key: picking position 3 sends the id of
						// the third category and listaDescripcion[3] as its name.
						b.putString("id", listaCategorias.get(Integer.toString(position)).toString());
						b.putString("cat", listaDescripcion[position]);
						i.putExtras(b);		
				        startActivityForResult(i, 0);
				  }
			  }
		
			  public void onNothingSelected(AdapterView<?> parent) {
			  }
			});		
  		}
  	}
  	
  	   
   public void saveNombre(String name) {
       // Stored under "UserName" in the private file "settings.dat"; commit writes synchronously
       // before returning.
       SharedPreferences settings = getSharedPreferences("settings.dat", MODE_PRIVATE);
       settings.edit().putString("UserName", name).commit();
   }
   
   public void saveSaldo(String saldo) {
       SharedPreferences settings = getSharedPreferences("settings.dat", MODE_PRIVATE);
       // Stored as a string under "UserSaldo" in the same preferences file as the name.
       settings.edit().putString("UserSaldo", String.valueOf(saldo)).commit();
   }
    

    //Lanzar a Historico regalos
    public void validar(View view) {
    	// Request code 0, so this screen's result is handled by onActivityResult the same way as
    	// the category screen's.
    	Intent i = new Intent(this, HistorialRegalos.class);
        startActivityForResult(i,0);

    }


	/**
	 * Overloads for result types this screen does not act on have empty bodies; only the
	 * fichaSocioJaxWs[] and regaloJaxWs[] overloads do work.
	 */
	@Override
	public void onTaskComplete(String r) {
		
	}
	public void onTaskComplete(int r) {
		
	}
	public void onTaskComplete(fichaSocioJaxWs[] data) {
		if (data != null) {
        	// Only the first record is read, so the array is expected to hold at least one.
        	name.setText("Sr. "+data[0].getNombreCompleto()+", actualmente tiene");
            // The balance is shown as a whole number followed by "ptos", e.g. 150 becomes "150
            // ptos".
            saldo.setText(Integer.toString(data[0].getSaldo())+" ptos");
            saveNombre(data[0].getNombreCompleto().toString());
            saveSaldo(Integer.toString(data[0].getSaldo()));
            	
        }
	}
	public void onTaskComplete(ResultadoInsercionGarantias g) {
		
	}
	@Override
	public void onTaskComplete(regaloJaxWs[] reg) {
		// Spinner setup, category map and selection listener are all rebuilt by parseData from
		// this response.
		parseData(reg);
		
	}
	@Override
	public void onTaskComplete(regaloJaxWs regalo) {
		
	}
	@Override
	public void onTaskComplete(garantiaJaxWs[] i) {
		
	}

	
	@Override
	public void startLoading() {
		// A new dialog is shown unless one is still showing, and it is kept so that onResume can
		// check whether it is showing.
		if(dialog == null || !dialog.isShowing()){
			dialog = ProgressDialog.show(Regalos.this, "Cargando", "Por favor espere...", true);
		}
		
		
	}


	@Override
	public void stopLoading() {
		// dialog must have been created by startLoading first; a dialog already closed is left as
		// is.
		if (dialog.isShowing()){
			dialog.dismiss();
		}
		
		
	}
	/**
	 * Empty, so a failed request shows nothing on this screen.
	 */
	@Override
	public void showError() {
		
	}
	@Override
	public void onTaskComplete(garantiaJaxWs instalaciones) {
		
	}

	@Override
	public void onTaskComplete(DireccionesEnvioJaxWs direccion) {
		
	}
	@Override
	public void onTaskComplete(Producto[] p) {
		
	}

	@Override
	public void onTaskComplete(RespuestaLogin respuestaLogin) {
		
	}
	
	@Override
	public void onTaskComplete(VerifyNumSerie[] v) {
		
	}

	@Override
	public void onTaskComplete(datosReposicion[] oportunidades) {
		
	}

	@Override
	public void onTaskComplete(datosReposicion oportunidades) {
		
	}

	@Override
	public void onTaskComplete(RespuestaCerrarReposicion respuestaCerrar) {
		
	}

	@Override
	public void onTaskComplete(RespuestaVerificarNumeroSerieRepos vernumserierepos) {
		
	}
	/**
	 * Like the other empty overloads, application data results are ignored here.
	 */
	@Override
	public void onTaskComplete(DatosApp datosApp) {
		
	}

}
