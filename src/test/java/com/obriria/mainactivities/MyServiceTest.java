/*
 * Checks that, while MyService runs, installing or removing a package updates Utilities.apps and
 * the home screen's app list. The service intent that the home screen requested is taken from the
 * shadow, then created and started by hand, because Robolectric does not run started services by
 * itself. broadcast sends a package: intent and idles the main looper so the registered receivers
 * run before the asserts.
 */
package com.obriria.mainactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import com.lockscreen.MyService;
import com.obriria.obriria.R;
import com.selletec.utiles.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {

	private static boolean listed(String pkg) {
		// Scans the static Utilities.apps that the receivers rebuild.
		for (AppInfo app : Utilities.apps) {
			if (app.pname.equals(pkg)) {
				return true;
			}
		}
		return false;
	}

	private static void broadcast(String action, String pkg) {
		// The package: URI is required, because MyService's filter only matches the package data
		// scheme.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action, Uri.parse("package:" + pkg)));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void packageBroadcastsReloadTheAppListWhileTheServiceRunsAndHomeShowsIt() {
		FakeDevice.standard();
		ActivityController<MainActivity> controller = HomeScreenTest.show();
		MainActivity home = controller.get();
		Intent started = shadowOf(home).getNextStartedService();
		// MainActivity requests MyService during setup.
		assertEquals(MyService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(MyService.class, started).create().startCommand(0, 1);

		// Installed in the fake package manager before the broadcast, so the reload can find it.
		FakeDevice.installApp("org.example.atlas", "Atlas", false);
		broadcast(Intent.ACTION_PACKAGE_ADDED, "org.example.atlas");
		assertTrue(listed("org.example.atlas"));
		// Atlas sorts ahead of Calendar, so it heads the rebuilt list.
		assertEquals("Atlas", Utilities.apps.get(0).appname);
		// After a pause and resume, the home list shows the new app first and its row launches it.
		controller.pause().resume();
		ListView list = (ListView) home.findViewById(R.id.listView_apps);
		assertEquals("org.example.atlas", ((AppInfo) list.getItemAtPosition(0)).pname);
		list.getAdapter().getView(0, null, list).performClick();
		assertEquals("org.example.atlas", shadowOf(home).getNextStartedActivity().getComponent().getPackageName());

		// Removed before the broadcast, so the reload no longer finds the package.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("org.example.atlas");
		broadcast(Intent.ACTION_PACKAGE_REMOVED, "org.example.atlas");
		assertFalse(listed("org.example.atlas"));
	}
}
