/*
 * Robolectric tests of MainActivity on the standard fake device. They cover the six app slots and
 * their long-press actions, the slot list stored under Utilities.PREF_KEY, the app list, the dock
 * buttons, the header and the ad counter. Each test starts from FakeDevice.standard, which also
 * resets the launcher's static fields. show and open are shared with the other test classes. show
 * clears the activities started during setup, so each getNextStartedActivity check sees only what
 * the test's own action started.
 */
package com.obriria.mainactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obriria.obriria.R;
import com.selletec.utiles.Utilities;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		FakeDevice.standard();
	}

	/** The home screen, shown; the contacts permission request it made is left unanswered. */
	static ActivityController<MainActivity> show() {
		// setup runs create, start, postCreate, resume and visible in order.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(controller.get()).clearNextStartedActivities();
		return controller;
	}

	static MainActivity open() {
		return show().get();
	}

	/** A long press on a slot's icon, with the click that a finger lifted after it sends. */
	private static void longPress(MainActivity home, int slot) {
		home.appIconArr[slot].performLongClick();
		// This trailing click must not launch the app; longPressDimsTheOtherSlots asserts that
		// nothing was started after it.
		home.appIconArr[slot].performClick();
	}

	static List<String> slotLabels(MainActivity home) {
		List<String> labels = new ArrayList<String>();
		for (TextView name : home.appNameArr) {
			// Hidden slots are skipped, so a search with three matches yields three labels.
			if (name.getVisibility() == View.VISIBLE) {
				labels.add(name.getText().toString());
			}
		}
		return labels;
	}

	@Test
	public void firstRunStoresTheFirstSixRankedAppsAndLaterRunsReadThemBack() {
		MainActivity home = open();
		assertEquals(Arrays.asList("Facebook", "WhatsApp", "Chrome", "Contacts", "Instagram", "Messaging"), slotLabels(home));
		// Uses the pattern EEE d MMM in the US locale, which gives a weekday abbreviation, a day
		// number and a month abbreviation.
		String today = new SimpleDateFormat("EEE d MMM", Locale.US).format(new Date());
		assertEquals(today, ((TextView) home.findViewById(R.id.date_tv)).getText().toString());

		Utilities utilities = new Utilities(app);
		ArrayList<AppInfo> stored = utilities.RetriveApps(app, Utilities.PREF_KEY);
		assertEquals("com.facebook.katana", stored.get(0).pname);
		// Reversing the stored list and saving it back shows that a later start reads its slots
		// from preferences instead of ranking again.
		Collections.reverse(stored);
		utilities.StoreApps(app, stored, Utilities.PREF_KEY);
		assertEquals(Arrays.asList("Messaging", "Instagram", "Contacts", "Chrome", "WhatsApp", "Facebook"), slotLabels(open()));
	}

	@Test
	public void appListShowsEveryLaunchableAppSortedAndARowLaunchesIt() {
		MainActivity home = open();
		ListView list = (ListView) home.findViewById(R.id.listView_apps);
		List<String> names = new ArrayList<String>();
		int gmail = -1;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			names.add(((TextView) row.findViewById(R.id.app_row_name)).getText().toString());
			// Every row has an icon: FakeDevice gives each installed app a coloured square, and
			// the launcher its own.
			assertNotNull(((android.widget.ImageView) row.findViewById(R.id.app_row_icon)).getDrawable());
			if (names.get(i).equals("Gmail")) {
				gmail = i;
			}
		}
		List<String> sorted = new ArrayList<String>(names);
		Collections.sort(sorted);
		// The rows must already be in natural String order.
		assertEquals(sorted, names);
		// The eleven apps installed by FakeDevice plus the launcher itself.
		assertEquals(12, names.size());

		list.getAdapter().getView(gmail, null, list).performClick();
		assertEquals("com.google.android.gm", shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
	}

	@Test
	public void tappingASlotNameOrIconLaunchesItsApp() {
		MainActivity home = open();
		// The name and the icon of a slot both launch its app.
		home.appNameArr[0].performClick();
		assertEquals("com.facebook.katana", shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
		home.appIconArr[2].performClick();
		assertEquals("com.android.chrome", shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
	}

	@Test
	public void longPressDimsTheOtherSlotsAndOffersDeleteForUserAppsAndInfoForSystemApps() {
		MainActivity home = open();
		longPress(home, 0);
		// The long press, and the click after it, start nothing.
		assertNull(shadowOf(home).getNextStartedActivity());
		// The other slots fade to alpha 0.08 while the pressed slot stays at 1.
		assertEquals(0.08f, home.appNameArr[1].getAlpha(), 0.001f);
		assertEquals(1f, home.appNameArr[0].getAlpha(), 0.001f);
		// Facebook is installed without FLAG_SYSTEM, so its slot offers delete and hide but not
		// info.
		assertEquals(View.VISIBLE, home.deleteIconArr[0].getVisibility());
		assertEquals(View.VISIBLE, home.hideIconArr[0].getVisibility());
		assertEquals(View.GONE, home.infoIconArr[0].getVisibility());

		// Chrome is a system app, so a long press on its name offers info and hide, and the slot's
		// icon is hidden.
		home.appNameArr[2].performLongClick();
		assertEquals(View.VISIBLE, home.infoIconArr[2].getVisibility());
		assertEquals(View.VISIBLE, home.hideIconArr[2].getVisibility());
		assertEquals(View.GONE, home.deleteIconArr[2].getVisibility());
		assertEquals(View.GONE, home.appIconArr[2].getVisibility());
	}

	@Test
	public void hideRefillsTheSlotsFromTheRankingAndDropsTheApp() {
		MainActivity home = open();
		longPress(home, 1);
		// Hides WhatsApp, the second slot.
		home.hideIconArr[1].performClick();
		// The remaining five slots shift up, and Gmail, next in the ranking, fills the sixth.
		List<String> expected = Arrays.asList("Facebook", "Chrome", "Contacts", "Instagram", "Messaging", "Gmail");
		assertEquals(expected, slotLabels(home));
		assertEquals("com.google.android.gm", new Utilities(app).RetriveApps(app, Utilities.PREF_KEY).get(5).pname);
		// Pending main-thread work runs before the app list is read.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) home.findViewById(R.id.listView_apps);
		for (int i = 0; i < list.getCount(); i++) {
			assertNotEquals("com.whatsapp", ((AppInfo) list.getItemAtPosition(i)).pname);
		}
		// A newly opened home screen shows the same slots, so the hide was saved.
		assertEquals(expected, slotLabels(open()));
	}

	@Test
	public void aSlotWhoseAppWasUninstalledElsewhereOffersHideAndInfoOnLongPress() {
		open();
		// The first open saves the slots; WhatsApp is removed afterwards, so the next open still
		// places it in the second slot.
		shadowOf(app.getPackageManager()).removePackage("com.whatsapp");
		MainActivity home = open();
		longPress(home, 1);
		assertEquals(View.VISIBLE, home.hideIconArr[1].getVisibility());
		// Its flags can no longer be read, yet the long press offers hide and info.
		assertEquals(View.VISIBLE, home.infoIconArr[1].getVisibility());
	}

	@Test
	public void infoOpensTheAppDetailsPage() {
		MainActivity home = open();
		longPress(home, 2);
		home.infoIconArr[2].performClick();
		// The details page is started through the application, so it is read from the
		// application's shadow rather than the activity's.
		Intent details = shadowOf(app).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
		assertEquals("package:com.android.chrome", details.getDataString());
	}

	@Test
	public void deleteStartsTheUninstallAndOnlyAnOkResultRebuildsTheSlotsAndTheAppList() {
		ActivityController<MainActivity> controller = show();
		MainActivity home = controller.get();
		longPress(home, 0);
		home.deleteIconArr[0].performClick();
		ShadowActivity.IntentForResult uninstall = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.intent.getAction());
		assertEquals("package:com.facebook.katana", uninstall.intent.getDataString());

		// The package is removed before either result arrives, as the system would have done.
		shadowOf(app.getPackageManager()).removePackage("com.facebook.katana");
		// A cancelled result leaves the slots unchanged even though the package is already gone.
		shadowOf(home).receiveResult(uninstall.intent, Activity.RESULT_CANCELED, null);
		assertEquals("Facebook", slotLabels(home).get(0));
		shadowOf(home).receiveResult(uninstall.intent, Activity.RESULT_OK, null);
		// An OK result rebuilds the slots: the other five move up and Gmail takes the sixth.
		assertEquals(Arrays.asList("WhatsApp", "Chrome", "Contacts", "Instagram", "Messaging", "Gmail"), slotLabels(home));
		// A pause and resume come before the list check; 12 rows minus Facebook leaves 11.
		controller.pause().resume();
		ListView list = (ListView) home.findViewById(R.id.listView_apps);
		assertEquals(11, list.getCount());
		for (int i = 0; i < list.getCount(); i++) {
			assertNotEquals("com.facebook.katana", ((AppInfo) list.getItemAtPosition(i)).pname);
		}
	}

	@Test
	public void dockOpensThePackagesPickedFromTheLabelsAndMenuOpensTheSearchScreen() {
		// A gallery app does not take the camera button.
		FakeDevice.installApp("com.google.android.apps.photos", "Photos", false);
		MainActivity home = open();
		// Each dock button must open the package chosen for its role: dialer, messaging, camera
		// and browser.
		int[] dock = {R.id.call_btn, R.id.messages_btn, R.id.camera_btn, R.id.browser_btn};
		String[] packages = {"com.google.android.dialer", "com.android.mms", "com.android.camera", "com.android.chrome"};
		for (int i = 0; i < dock.length; i++) {
			home.findViewById(dock[i]).performClick();
			assertEquals(packages[i], shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
		}
		home.findViewById(R.id.menu_btn).performClick();
		// The menu button opens SearchAppsActivity.
		assertEquals(SearchAppsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withoutABrowserTheBrowserButtonDoesNothingAndTheRestOfTheDockStillOpens() {
		// With Chrome removed no browser is installed, so the browser button starts nothing while
		// the call button still works.
		shadowOf(app.getPackageManager()).removePackage("com.android.chrome");
		MainActivity home = open();
		home.findViewById(R.id.browser_btn).performClick();
		assertNull(shadowOf(home).getNextStartedActivity());
		home.findViewById(R.id.call_btn).performClick();
		assertEquals("com.google.android.dialer", shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
	}

	@Test
	public void headerTapOpensTheAlarmListAndBackStaysHome() {
		MainActivity home = open();
		home.findViewById(R.id.header_layout).performClick();
		assertEquals(AlarmClock.ACTION_SHOW_ALARMS, shadowOf(home).getNextStartedActivity().getAction());
		home.onBackPressed();
		// Back on the home screen does not finish it.
		assertFalse(home.isFinishing());
	}

	@Test
	public void adShowsOnTheThirdResumeOnceAnHourHasPassedSinceTheLast() {
		// show is not used here because only the static ad fields are checked.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.pause().resume();
		// FakeDevice.reset sets adNumber to 0; the setup's resume makes it 1 and this resume makes
		// it 2.
		assertEquals(2, Utilities.adNumber);
		controller.pause().resume();
		// The third resume shows the ad, which resets the counter to 0 and sets timeSpan to 60.
		assertEquals(0, Utilities.adNumber);
		assertEquals(60, MainActivity.timeSpan);

		// The ad was used up: the next resume asks for a new one, and the gap is still too short.
		for (int i = 0; i < 3; i++) {
			controller.pause().resume();
		}
		// Three resumes count up to 3 with no reset.
		assertEquals(3, Utilities.adNumber);
		Calendar past = Calendar.getInstance();
		past.add(Calendar.MINUTE, -61);
		// Backdates dateTimeFirst by 61 minutes, in the same MM/dd/yyyy HH:mm:ss form as its reset
		// value, so the next resume measures a gap of 61.
		MainActivity.dateTimeFirst = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(past.getTime());
		controller.pause().resume();
		assertEquals(61, MainActivity.diffMinutes);
		controller.pause().resume();
		// With the gap past 60, the following resume shows the ad and the counter returns to 0.
		assertEquals(0, Utilities.adNumber);
	}
}
