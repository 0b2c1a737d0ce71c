/*
 * Checks the shared helper class under Robolectric against a simulated device that is rebuilt
 * before each test. Covers wallpaper storage by key, contact toasts, the settings and uninstall
 * intents, icon lookup by app name, and the app list with its dock packages picked from labels.
 * Several results live in static fields on Utilities, so a test clears them before the call it
 * checks.
 */
package com.obriria.mainactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.obriria.obriria.R;
import com.selletec.utiles.Utilities;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private Utilities utilities;

	@Before
	public void setUp() {
		// Runs before the helper is built, so every test starts from the same device state.
		FakeDevice.standard();
		utilities = new Utilities(app);
	}

	@Test
	public void wallpaperIsReadBackUnderItsKeyAndEmptyWhenNoneWasSet() {
		assertEquals("", utilities.getWallpaper(app, "home"));
		utilities.setWallpaper(app, "sunset", "home");
		assertEquals("sunset", utilities.getWallpaper(app, "home"));
		assertEquals("", utilities.getWallpaper(app, "lock"));
	}

	@Test
	public void getContactsToastsEveryNumber() {
		utilities.getContacts(app);
		// One toast per number, three in all, and the last one shown is dave's.
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals("Name: dave, phone No: 555-0003", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void detailsAndUninstallStartTheirSettingsPages() {
		utilities.detailActivity(app, "org.example.notes");
		Intent details = shadowOf(app).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
		assertEquals("package:org.example.notes", details.getDataString());

		// Cleared first, so the 12 entries checked below can only come from uninstallApps.
		Utilities.apps = null;
		utilities.uninstallApps(app, "package:org.example.notes");
		Intent uninstall = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
		assertEquals("package:org.example.notes", uninstall.getDataString());
		assertEquals(12, Utilities.apps.size());
	}

	@Test
	public void searchByAppNameGivesTheBundledIcons() {
		// A null context is enough here, and the match ignores case ("CHROME"). A name with no
		// bundled icon, such as "Notes", gives 0.
		assertEquals(R.mipmap.phone, Utilities.searchByAppName(null, "call"));
		assertEquals(R.mipmap.internet_browser, Utilities.searchByAppName(null, "Internet"));
		assertEquals(R.mipmap.camera, Utilities.searchByAppName(null, "Camera"));
		assertEquals(R.mipmap.chrome, Utilities.searchByAppName(null, "CHROME"));
		assertEquals(0, Utilities.searchByAppName(null, "Notes"));
	}

	@Test
	public void installedAppsListsUserAppsAndPicksTheDockFromTheirLabels() {
		FakeDevice.installApp("org.example.web", "Browser", false);
		FakeDevice.installApp("org.example.photos", "Photos", false);
		MainActivity home = HomeScreenTest.open();
		// Reset so the values asserted below come from this installedApps call and not from an
		// earlier test.
		Utilities.BROWSER_PACKAGE = Utilities.PHOTO_PACKAGE = null;
		home.installedApps();
		List<String> listed = new ArrayList<String>();
		for (AppInfo installed : Utilities.apps) {
			listed.add(installed.pname);
		}
		assertTrue(listed.containsAll(List.of("com.facebook.katana", "com.whatsapp", "org.example.notes", "org.example.web")));
		assertTrue(!listed.contains("com.android.chrome") && !listed.contains("com.android.mms"));
		assertEquals("org.example.web", Utilities.BROWSER_PACKAGE);
		assertEquals("org.example.photos", Utilities.PHOTO_PACKAGE);
		assertEquals("com.android.camera", Utilities.CAMERA_PACKAGE);
	}
}
