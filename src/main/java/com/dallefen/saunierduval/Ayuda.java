/*
 * Shows the help screen as an ActivityGroup, with a header text from resources and back and home
 * buttons. Both buttons simply finish the activity. replaceContentView can swap the whole screen
 * for a child activity run by the local activity manager. onClick hands a remote mp4 video to an
 * outside player.
 */
package com.dallefen.saunierduval;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

public class Ayuda extends ActivityGroup {
	protected static LocalActivityManager mLocalActivityManager;
	private ImageButton boton_back, boton_home, preview;
	private WebView view;
	private TextView text_view_menu;
	private Aplicacion app;
	private String pdfUrl = "http://app-maker.example/android/ayuda.pdf";
	private final String URIVIDEO = "http://clientes.vendor.example/apps/conecta/video.mp4";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ayuda);
		app = (Aplicacion) getApplication();
		setUpViews();	
	}
	
	private void setUpViews() {
		boton_back = (ImageButton)findViewById(R.id.boton_back_menu);
		// Back and home behave the same, returning to whatever started this screen.
		boton_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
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
		Context context = getApplicationContext();		
        text_view_menu.setText(context.getString(R.string.ayuda));
	}
	
	public void replaceContentView(String id, Intent newIntent) {
		// The child runs under the given id in this group's local activity manager, and its decor
		// view replaces the group's entire content, header and buttons included.
		View view = getLocalActivityManager().startActivity(id, newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
				.getDecorView();
		setContentView(view);
	}
	
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The video goes to whichever installed app handles that MIME type; startActivity throws
		// ActivityNotFoundException if none does.
		intent.setDataAndType(Uri.parse(URIVIDEO), "video/mp4");
		startActivity(intent);
	}
}
