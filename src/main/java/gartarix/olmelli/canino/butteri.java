/*
 * Shows an information screen for a local association. On creation it opens a hint dialog with a
 * map icon, then sets the header image, a custom font and the text size, and fills the body text.
 * The map icon sends a navigation intent to fixed coordinates and shows a toast if no app handles
 * it. The phone icon opens a dialog with two call choices and an exit button. Each call choice
 * builds an ACTION_CALL intent in the shared callIntent field and either starts it or first asks
 * for the CALL_PHONE permission.
 */
package gartarix.olmelli.canino;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class butteri extends Activity  {
    /**
     * Holds the most recently built call intent. Both call buttons overwrite it, so it only ever
     * reflects the last choice made.
     */
    Intent callIntent;
    /**
     * The activity itself, kept so the anonymous listeners below can pass a Context to Toast and
     * AlertDialog.Builder.
     */
    Context ctx = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.butteri);
        final TextView content = findViewById(R.id.textView);
        final ImageView navi = new ImageView(this);
        navi.setImageResource(R.drawable.map);
        String title = "NAVIGATORE";
        String message = "Clicca sull'icona per abilitare il navigatore del tuo dispositivo.";
        AlertDialog.Builder hintBuilder = new AlertDialog.Builder(this);
        hintBuilder.setTitle(title);
        // setCancelable(false) means back or an outside tap cannot dismiss the hint, so only the
        // OK button closes it. The map drawable is set as the dialog's custom view.
        hintBuilder.setMessage(message).setCancelable(false).setNeutralButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        }).setView(navi);
        AlertDialog alert = hintBuilder.create();
        // The hint dialog is shown every time onCreate runs, including when the activity is
        // recreated.
        alert.show();

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.cavalli);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, //Width
                LinearLayout.LayoutParams.WRAP_CONTENT //Height
        );
        // set layout_gravity of ImageView
        params.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;
        // The replaced LayoutParams keep the image at its own size, centred horizontally and at
        // the top of its LinearLayout parent.
        image.setLayoutParams(params);
        // Loads the font from the APK assets. If the file is absent, createFromAsset throws and
        // onCreate fails.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/ancient.ttf");
        content.setTypeface(tf);
        // setTextSize(float) takes scaled pixels. With density 2.0, convertFromDp(50) gives (50 -
        // 0.5) / 2 = 24.75.
        content.setTextSize(convertFromDp(50));
        final ImageView map = findViewById(R.id.map);
        map.setImageResource(R.drawable.map);
        map.setOnClickListener(new OnClickListener() {

            @Override


            public void onClick(View v) {

                // The google.navigation scheme is opened by a navigation app; if no installed app
                // handles it, a notice says so.
                String mapRequest = "google.navigation:q=42.466987,11.750121";


                // ACTION_VIEW with this URI lets the system choose a navigation app. startActivity
                // throws ActivityNotFoundException when no installed app matches.
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(mapRequest));

                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // ctx is used here because "this" would refer to the anonymous listener rather
                    // than a Context.
                    Toast.makeText(ctx, "Nessun navigatore installato", Toast.LENGTH_LONG).show();
                }

            }

        });
        ImageView tel = findViewById(R.id.telefono);
        tel.setImageResource(R.drawable.telefonoc);
        tel.setOnClickListener(new OnClickListener() {

            @Override


            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                String titolo = "CONFERMI ?";
                String messaggio = "Seleziona il numero da chiamare:";

                builder.setTitle(titolo);
                // setCancelable(false) again, so the dialog closes only through its three buttons.
                // The positive and neutral buttons differ only in the number they call.
                builder.setMessage(messaggio).setCancelable(false).setPositiveButton("ANDREA", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {


                        callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:3000000001"));

                        // From API 23 (M) on, CALL_PHONE is a runtime permission, so it must be
                        // checked before ACTION_CALL is started.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


                            if (ContextCompat.checkSelfPermission(butteri.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {


                                // The call is not placed in this branch. The system permission
                                // prompt is shown with request code 1, and callIntent keeps the
                                // intent after the dialog closes.
                                ActivityCompat.requestPermissions(butteri.this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);


                            } else {


                                startActivity(callIntent);


                            }


                        } else { // below Android 6 the permission is granted at install time


                            startActivity(callIntent);


                        }
                    }
                }).setNeutralButton("LUCA", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {


                        callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:3000000002"));

                        // Same check and request as the other call button, with the same request
                        // code 1, so a permission result cannot tell the two choices apart.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


                            if (ContextCompat.checkSelfPermission(butteri.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {


                                ActivityCompat.requestPermissions(butteri.this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);


                            } else {


                                startActivity(callIntent);


                            }


                        } else { // below Android 6 the permission is granted at install time


                            startActivity(callIntent);

                        }


                    }
                }).setNegativeButton("ESCI", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // Cancelling only dismisses the dialog and builds no intent, so callIntent
                        // keeps whatever value it had before.
                        dialog.cancel();
                    }
                });
                AlertDialog alertDialog = builder.create();

                alertDialog.show();


            }
        });
        // The body text is a fixed Italian string with two blank lines after the heading. It is
        // set after the font and size, which apply to the whole view.
        content.setText("A TAVOLA CON I BUTTERI" +


                "\n" +


                "\n" +


                "Il nostro Cantinone è organizzato da un gruppo di amici, appassionati ed allevatori del Cavallo Maremmano.\n" +


                "La razza di cavalli autoctona della nostra terra, che raccoglie intorno a sè tradizione, usi e costumi che sono essenza della nostra storia popolare.\n" +


                "Il mestiere del buttero, ormai quasi scomparso, ne è espressione e rappresentazione.\n" +


                "Scopo dell'associazione è tenere vivo  l'interesse e la passione per questa tradizione e per tutto ciò che è legato al cavallo maremmano ed alla figura del buttero.\n" +


                "Tutto il ricavato del cantinone sarà destinato alla organizzazione della Mostra Nazionale del Cavallo Maremmano, che si tiene a Canino ogni due anni e che si ripete nell'autunno del prossimo anno.\n" +


                "La manifestazione ha rilevanza nazionale ed è giunta alla trentasettesima edizione, noi ci teniamo molto a mantenere questo evento nel nostro paese, perchè rappresenta un pezzo della nostra identità storica e culturale.\n" +


                "Siete tutti invitati a venire a mangiare da noi, troverete piatti tipici della cucina maremmana cucinati con passione da un bravissimo chef. Nel parco dell'Arancera per chi vuole ci sarà anche la possibilità di salire o far salire i propri bambini su di un cavallo maremmano" +


                " per una foto ricordo!");


    }

    public float convertFromDp(int dp) {

        // Subtracts 0.5 and then divides by the display density. At density 1.0 the result is dp -
        // 0.5, and it gets smaller as density rises.
        return (dp - 0.5f) / getResources().getDisplayMetrics().density;

    }


}
