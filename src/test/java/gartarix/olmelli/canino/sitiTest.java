/*
 * Opens the web pages comune and coccetto under Robolectric and checks the last URL each one's
 * WebView was asked to load.
 */
package gartarix.olmelli.canino;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class sitiTest {
	private static String loaded(Class<? extends Activity> page) {
		// Each call sets up a fresh activity, and both layouts must give their WebView the id
		// webView1.
		WebView site = Robolectric.setupActivity(page).findViewById(R.id.webView1);
		return shadowOf(site).getLastLoadedUrl();
	}

	@Test
	public void comuneLoadsTheTownSite() {
		assertEquals("http://www.comune.canino.vt.it/", loaded(comune.class));
	}

	@Test
	public void coccettoLoadsItsReviews() {
		assertEquals("http://www.tripadvisor.it/Restaurant_Review-g1080451-d2373622-Reviews-Il_Coccetto-Canino_Province_of_Viterbo_Lazio.html", loaded(coccetto.class));
	}
}
