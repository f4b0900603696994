/*
 * Checks the info pages butteri and colleggiata: the hint dialog on open, navigation intents from
 * the map icon, a notice when no navigator exists, and a call that waits for CALL_PHONE. The two
 * static helpers are shared with immaginiTest: assertStarted pops the next queued started intent
 * and compares its action and data, while assertNoNavigatorNoticed is called last in each test
 * because it leaves activity checking switched on for the rest of it.
 */
package gartarix.olmelli.canino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class infoTest {
	static void assertStarted(Activity page, String action, String uri) {
		// The intent is taken off the queue, so successive calls see successive starts.
		Intent started = shadowOf(page).getNextStartedActivity();
		assertEquals(action, started.getAction());
		assertEquals(uri, started.getDataString());
	}

	/** With no app for the navigation scheme, the tap shows a notice instead of crashing. */
	static void assertNoNavigatorNoticed(Activity page, Runnable tap) {
		// With activity checking on, Robolectric throws when no installed app matches the intent,
		// and that is the case the page must turn into a toast.
		shadowOf(page.getApplication()).checkActivities(true);
		tap.run();
		assertEquals("Nessun navigatore installato", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void butteriShowsTheHintAndItsMapIconStartsNavigation() {
		butteri page = Robolectric.setupActivity(butteri.class);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		page.findViewById(R.id.map).performClick();
		assertStarted(page, Intent.ACTION_VIEW, "google.navigation:q=42.466987,11.750121");
		assertNoNavigatorNoticed(page, () -> page.findViewById(R.id.map).performClick());
	}

	@Test
	public void butteriCallsOnlyWithThePermission() {
		butteri page = Robolectric.setupActivity(butteri.class);
		page.findViewById(R.id.telefono).performClick();
		AlertDialog choice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The choice dialog offers two contacts and an exit on the three standard buttons.
		assertEquals("ANDREA", choice.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals("LUCA", choice.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
		assertEquals("ESCI", choice.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The button callback runs only once the main looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Manifest.permission.CALL_PHONE, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
		assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(page).getNextStartedActivity().getAction());
		assertNull(shadowOf(page).getNextStartedActivity());

		// Granting up front means the neutral choice calls straight away, with no second request.
		shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		choice.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertStarted(page, Intent.ACTION_CALL, "tel:3000000002");
	}

	@Test
	public void colleggiataMapIconStartsNavigation() {
		colleggiata page = Robolectric.setupActivity(colleggiata.class);
		page.findViewById(R.id.map).performClick();
		assertStarted(page, Intent.ACTION_VIEW, "google.navigation:q=42.466167,11.749922");
		assertNoNavigatorNoticed(page, () -> page.findViewById(R.id.map).performClick());
	}
}
