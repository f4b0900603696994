/*
 * Shows a single fixed web page in the WebView of the apri_sito layout, with both pinch zoom and
 * on-screen zoom buttons turned on.
 */
package gartarix.olmelli.canino;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

public class coccetto extends Activity {
	Context ctx = this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apri_sito);
		WebView site = findViewById(R.id.webView1);
		// Overview mode together with the wide viewport lays the page out at its declared width
		// and then shrinks it to fit, so it opens zoomed out.
		site.getSettings().setLoadWithOverviewMode(true);
		site.getSettings().setUseWideViewPort(true);
		site.getSettings().setDisplayZoomControls(true);
		site.getSettings().setBuiltInZoomControls(true);
		site.loadUrl("http://www.tripadvisor.it/Restaurant_Review-g1080451-d2373622-Reviews-Il_Coccetto-Canino_Province_of_Viterbo_Lazio.html");
	}
}
