package gartarix.olmelli.canino;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric (not a test, so a plain build leaves it out): opens the
 * activity that the manifest names as launcher, prints its menu and opens the entry given as
 * -Dpagina=N (0 when none is given).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	static Activity open(Intent intent) throws Exception {
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		ListActivity menu = (ListActivity) open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("gartarix.olmelli.canino"));
		ListView list = menu.getListView();
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println(i + "  " + list.getItemAtPosition(i));
		}
		int pagina = Integer.getInteger("pagina", 0);
		list.performItemClick(null, pagina, pagina);
		System.out.println("aperta: " + open(shadowOf(menu).getNextStartedActivity()).getLocalClassName());
	}
}
