/*
 * Checks under Robolectric that the launcher activity lists exactly six entries and that clicking
 * each one starts the matching page activity, in menu order.
 */
package gartarix.olmelli.canino;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ListActivity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class guidaTest {
	@Test
	public void launcherListsTheSixPagesAndOpensTheChosenOne() throws Exception {
		ListActivity menu = (ListActivity) Start.open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("gartarix.olmelli.canino"));
		ListView list = menu.getListView();
		Class<?>[] pages = {butteri.class, capocce.class, castellardo.class, coccetto.class, colleggiata.class, comune.class};
		assertEquals(pages.length, list.getCount());
		for (int i = 0; i < pages.length; i++) {
			// Each click is compared with the next queued started intent, so entry i must open the
			// class at pages[i].
			list.performItemClick(null, i, i);
			assertEquals(pages[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
