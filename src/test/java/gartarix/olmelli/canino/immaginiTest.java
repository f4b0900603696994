/*
 * Drives the picture pages with synthetic touches under Robolectric: capocce's picture must pan,
 * stop at the view's edge and scale with a pinch, while taps on castellardo's picture must lead to
 * navigation, a call or nothing. touch builds one MotionEvent from coordinate pairs, one pointer
 * per pair, and tap turns a point in picture pixels into view pixels through the page's own matrix
 * before releasing there. values reads a matrix so translation and scale can be compared.
 */
package gartarix.olmelli.canino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class immaginiTest {
	/** Sends a touch with one pointer per x, y pair. */
	static void touch(ImageView view, int action, float... xy) {
		// An odd trailing coordinate is dropped by the integer division, e.g. five floats give two
		// pointers.
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// The action goes in unchanged, so a POINTER_DOWN sent here carries pointer index 0 in its
		// action bits.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** Taps castellardo's picture at a point given in the picture's own pixels. */
	static void tap(castellardo page, float x, float y) {
		ImageView view = page.findViewById(R.id.imageView);
		// The press always lands at the view origin and only the release is placed, so the outcome
		// rests on where the finger lifts.
		touch(view, MotionEvent.ACTION_DOWN, 0, 0);
		float[] point = {x, y};
		// Mapping through the matrix the page keeps makes the tap hit the same picture spot
		// whatever the current scale or offset.
		page.matrix.mapPoints(point);
		touch(view, MotionEvent.ACTION_UP, point);
	}

	static float[] values(Matrix matrix) {
		float[] values = new float[9];
		matrix.getValues(values);
		return values;
	}

	@Test
	public void capocceDragMovesThePictureButKeepsItInsideTheView() {
		capocce page = Robolectric.setupActivity(capocce.class);
		ImageView view = page.findViewById(R.id.imageView);
		touch(view, MotionEvent.ACTION_DOWN, 100, 300);
		float[] before = values(view.getImageMatrix());
		touch(view, MotionEvent.ACTION_MOVE, 100, 290);
		assertNotEquals(before[Matrix.MTRANS_Y], values(view.getImageMatrix())[Matrix.MTRANS_Y], 0.01f);

		// A drag far past the top would pull the picture out; the test treats the picture as 1000
		// pixels tall, so its bottom edge must end exactly on the view's bottom.
		touch(view, MotionEvent.ACTION_MOVE, 100, -1000);
		float[] bottom = {0, 1000};
		view.getImageMatrix().mapPoints(bottom);
		assertEquals(view.getHeight(), bottom[1], 0.01f);
	}

	@Test
	public void capoccePinchZoomsThePicture() {
		capocce page = Robolectric.setupActivity(capocce.class);
		ImageView view = page.findViewById(R.id.imageView);
		touch(view, MotionEvent.ACTION_DOWN, 100, 100);
		float before = values(view.getImageMatrix())[Matrix.MSCALE_X];
		// The fingers start 100 px apart on each axis and end 200 apart, so their spread doubles
		// and MSCALE_X must double with it.
		touch(view, MotionEvent.ACTION_POINTER_DOWN, 100, 100, 200, 200);
		touch(view, MotionEvent.ACTION_MOVE, 50, 50, 250, 250);
		assertEquals(2 * before, values(view.getImageMatrix())[Matrix.MSCALE_X], 0.01f);
	}

	@Test
	public void castellardoMapAreaStartsNavigationAndElsewhereNothing() {
		castellardo page = Robolectric.setupActivity(castellardo.class);
		// A tap outside the active areas must start nothing.
		tap(page, 100, 100);
		assertNull(shadowOf(page).getNextStartedActivity());
		tap(page, 495, 270);
		infoTest.assertStarted(page, Intent.ACTION_VIEW, "google.navigation:q=42.464377,11.748871");
		infoTest.assertNoNavigatorNoticed(page, () -> tap(page, 495, 270));
	}

	@Test
	public void castellardoPhoneAreaAsksThenCallsOnceGranted() {
		castellardo page = Robolectric.setupActivity(castellardo.class);
		tap(page, 350, 797);
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Dialog button callbacks are delivered through the main looper, so it is idled before the
		// request is inspected.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Manifest.permission.CALL_PHONE, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
		// Robolectric records the permission request as a started activity; the null that follows
		// shows no call intent went out before the grant.
		assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(page).getNextStartedActivity().getAction());
		assertNull(shadowOf(page).getNextStartedActivity());
		// A granted result for request code 1 must make the page place the call by itself, with no
		// second tap.
		page.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
		infoTest.assertStarted(page, Intent.ACTION_CALL, "tel:0000000000");
	}

	@Test
	public void castellardoClosesWhenThePermissionIsRefused() {
		castellardo page = Robolectric.setupActivity(castellardo.class);
		// A refusal result alone, with no earlier request, must close the page.
		page.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
		assertTrue(page.isFinishing());
	}
}
