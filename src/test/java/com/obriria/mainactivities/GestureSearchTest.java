/*
 * Robolectric tests for the home screen's letter-drawing search. Letters from the bundled gesture
 * store raw/gesture are redrawn as touch events on the gestures overlay, and the visible slot
 * labels are checked. setUp installs the standard fake device and loads the store that hand reads
 * from. draw replays the points and then advances the main looper. Which contacts appear depends
 * on how the READ_CONTACTS request is answered through answer.
 */
package com.obriria.mainactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.gesture.Prediction;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.obriria.obriria.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GestureSearchTest {

	private GestureLibrary store;

	@Before
	public void setUp() {
		FakeDevice.standard();
		store = GestureLibraries.fromRawResource(RuntimeEnvironment.getApplication(), R.raw.gesture);
		// load returns false if the raw resource cannot be read; failing here keeps hand from
		// reading a library with no entries.
		assertTrue(store.load());
	}

	/** The store's stroke for letter, drawn again at another size and place, a little unsteadily. */
	private List<GesturePoint> hand(String letter) {
		// points interleaves x and y, so this takes the first stroke of the first gesture saved
		// under the letter, as pairs stored[i], stored[i + 1].
		float[] stored = store.getGestures(letter).get(0).getStrokes().get(0).points;
		List<GesturePoint> points = new ArrayList<GesturePoint>();
		for (int i = 0; i < stored.length; i += 2) {
			// Pairs at i = 0, 4, 8 shift right by 3 and the others shift left by 3; for example, a
			// stored x of 100 becomes 100 * 0.7 + 10 + 3 = 83 at i = 0, and 77 at i = 2.
			float wobble = (i % 4 == 0 ? 3 : -3);
			// i steps by 2, so the timestamps grow by 16 ms per point.
			points.add(new GesturePoint(stored[i] * 0.7f + 10 + wobble, stored[i + 1] * 0.7f - 20, i * 8L));
		}
		return points;
	}

	/** Draws letter with the finger over the slots' gesture overlay. */
	private void draw(MainActivity home, String letter) {
		View overlay = home.findViewById(R.id.gestures);
		List<GesturePoint> points = hand(letter);
		long down = SystemClock.uptimeMillis();
		for (int i = 0; i < points.size(); i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.size() - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			GesturePoint p = points.get(i);
			// Event times are offsets from one shared down time, so the overlay receives the
			// stroke at its drawn pace.
			overlay.dispatchTouchEvent(MotionEvent.obtain(down, down + p.timestamp, action, p.x, p.y, 0));
		}
		// Two seconds of fake time let handlers posted with a delay after the stroke run before
		// the checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	private static void answer(MainActivity home, int result) {
		// Checks that the home screen asked for READ_CONTACTS, then delivers the chosen answer
		// under request code 100.
		assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
		home.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{result});
	}

	@Test
	public void drawnLettersFillTheSlotsWithAppsAndContactsAndNarrowTheSearch() {
		MainActivity home = HomeScreenTest.open();
		// Granting in the shadow as well means later permission checks pass, not only the
		// callback.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
		answer(home, PackageManager.PERMISSION_GRANTED);

		draw(home, "c");
		assertEquals(View.VISIBLE, home.findViewById(R.id.top_layout_gesture).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.top_layout).getVisibility());
		// The apps starting with c come first in sorted order, then the contact carol, whose
		// FakeDevice id is 1, so the fourth slot opens contacts/1.
		assertEquals(Arrays.asList("Calendar", "Camera", "Chrome", "carol"), HomeScreenTest.slotLabels(home));
		home.appIconArr[3].performClick();
		Intent contact = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, contact.getAction());
		assertEquals("content://com.android.contacts/contacts/1", contact.getData().toString());

		draw(home, "h");
		// A second letter is added to the query, so "ch" leaves only Chrome.
		assertEquals("ch", ((android.widget.TextView) home.findViewById(R.id.gesture_tv)).getText().toString());
		assertEquals(Arrays.asList("Chrome"), HomeScreenTest.slotLabels(home));
		home.appNameArr[0].performClick();
		assertEquals("com.android.chrome", shadowOf(home).getNextStartedActivity().getComponent().getPackageName());

		// The cross button ends the search and restores the same six slots that HomeScreenTest
		// expects on a first run.
		home.findViewById(R.id.cross_btn).performClick();
		assertEquals(View.VISIBLE, home.findViewById(R.id.top_layout).getVisibility());
		assertEquals(Arrays.asList("Facebook", "WhatsApp", "Chrome", "Contacts", "Instagram", "Messaging"), HomeScreenTest.slotLabels(home));
	}

	@Test
	public void refusedContactsPermissionShowsTheToastAndSearchesAppsAlone() {
		MainActivity home = HomeScreenTest.open();
		answer(home, PackageManager.PERMISSION_DENIED);
		assertEquals("Until you grant the permission, we canot display the names", ShadowToast.getTextOfLatestToast());

		draw(home, "c");
		// Without the permission, the slots hold the three c apps alone.
		assertEquals(Arrays.asList("Calendar", "Camera", "Chrome"), HomeScreenTest.slotLabels(home));
	}

	@Test
	public void everyLetterOfTheStoreIsRecognisedAsItself() {
		// The store holds one entry for each letter from a to z.
		assertEquals(26, store.getGestureEntries().size());
		for (char c = 'a'; c <= 'z'; c++) {
			Gesture drawn = new Gesture();
			drawn.addStroke(new GestureStroke(new ArrayList<GesturePoint>(hand(String.valueOf(c)))));
			Prediction top = store.recognize(drawn).get(0);
			assertEquals(String.valueOf(c), top.name);
			// Ranking first is not enough: the top prediction must also score above 1.0, so a weak
			// top match still fails.
			assertTrue(top.score > 1.0);
		}
	}
}
