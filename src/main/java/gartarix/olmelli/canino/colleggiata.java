/*
 * Presents one monument page. On opening, a dialog shows the map icon and tells the user to tap it
 * for navigation, while the info layout gets the monument image, a font from the app assets and a
 * fixed Italian description. Tapping the map view starts navigation to fixed coordinates, and
 * convertFromDp sets the text size.
 */
package gartarix.olmelli.canino;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class colleggiata extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);
		
		TextView txt = findViewById(R.id.textView);
		ImageView navi = new ImageView(this);
		navi.setImageResource(R.drawable.map);
		// OK only closes this dialog, and setCancelable(false) stops back presses or outside taps
		// from dismissing it, so OK is the only way out.
		android.app.AlertDialog.Builder  builder = new AlertDialog.Builder(this);
		builder.setTitle("NAVIGATORE");
		builder.setMessage("Clicca sull'icona per abilitare il navigatore del tuo dispositivo.")
		.setCancelable(false)
		.setNeutralButton("OK", new DialogInterface.OnClickListener() {
		public void onClick(final DialogInterface dialog, final int id) {
		dialog.cancel();
		}
		}).setView(navi);
		final AlertDialog alert = builder.create();
		alert.show();
		
		ImageView img = findViewById(R.id.image);
		img.setImageResource(R.drawable.colleggiata);
		// by setting gravity, the image is placed at the top, horizontally centered
		LinearLayout.LayoutParams linearparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		linearparams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL; 
		img.setLayoutParams(linearparams); 
		// The font is read from the app's assets folder on each creation of the activity.
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/ancient.ttf");
		txt.setTypeface(tf);
		txt.setTextSize(convertFromDp(50));
		ImageView map = findViewById(R.id.map);
		map.setImageResource(R.drawable.map);
		map.setOnClickListener(new View.OnClickListener() {
		public void onClick(View btn) {
		// ACTION_VIEW hands the URI to any installed app that handles the google.navigation
		// scheme. If none does, startActivity throws ActivityNotFoundException, which is caught to
		// show a toast instead.
		Intent navigation = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("google.navigation:q=42.466167,11.749922"));
		try {
		startActivity(navigation);
		} catch (ActivityNotFoundException e) {
		Toast.makeText(colleggiata.this, "Nessun navigatore installato", Toast.LENGTH_LONG).show();
		}
		}
		});
		txt.setText("Chiesa Collegiata dei SS. Apostoli Giovanni e Andrea e Cappella Bonaparte.\n"
				+"\nLa Chiesa venne edificata tra il 1783 e il 1793 su progetto dell'architetto Camporesi e fu consacrata nel 1794.\n"
				+"Presenta uno stile barocco-settecentesco, è a tre navate, a croce latina, con tre porte d'ingresso.\n "
				+"Ospita al suo interno la Cappella Bonaparte.\n"
				+"Nel 1854 Alexandrine De Bleschamp, seconda moglie di Luciano Bonaparte, ottenne di poter trasformare in cappella gentilizia la Cappella già dedicata alla Madonna del Buon Consiglio.\n"
				+"La Cappella ospita i monumenti funebri di Christine Boyer ,prima moglie di Luciano, di Carlo Bonaparte padre di Luciano, di Giuseppe Luciano Bonaparte, terzo figlio di Luciano, morto fanciullo.\n"
				+"In fondo alla Cappella si trova il monumento sepolcrale di Luciano Bonaparte opera dello scultore Pampaloni. \n\n");
		
	}
	/**
	 * Subtracts half a unit and then divides by the screen density. For dp 50 the result is 24.75
	 * at density 2 and 49.5 at density 1, and setTextSize reads that value as scaled pixels.
	 */
	public float convertFromDp(int dp) {
		final float scale = getResources().getDisplayMetrics().density;
		return (dp - 0.5f)/scale;
		}
}
