/*
 * Runs the launcher inside a Robolectric test with native graphics. It sets up the fake device
 * with contacts granted and brings the home screen up step by step. It then starts MyService from
 * the home screen's request and prints each slot, the clock and date, each dock button's target
 * and the app count. Last, it draws the window into a PNG.
 */
package com.obriria.mainactivities;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lockscreen.MyService;
import com.obriria.obriria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: runs the launcher on a fake device, prints what its home screen shows and saves a
 * picture of it to target/home.png. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLauncher {

	@Test
	public void start() throws Exception {
		FakeDevice.standard();
		// Granted before the activity exists, so the home screen finds contacts already allowed.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
		// Sets Robolectric's clock to the host's wall time, so the clock and date show the real
		// time rather than the fake default.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		// visible attaches the window, so the decor view is laid out and has a size to draw.
		MainActivity home = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible().get();
		Intent service = shadowOf(home).getNextStartedService();
		Robolectric.buildService(MyService.class, service).create().startCommand(0, 1);

		for (int i = 0; i < 6; i++) {
			// Prints each slot's label with the package at the same index of matchingApps.
			System.out.println("slot " + (i + 1) + ": " + home.appNameArr[i].getText() + " (" + home.matchingApps.get(i).pname + ")");
		}
		System.out.println("time: " + ((TextView) home.findViewById(R.id.textClock)).getText()
				+ ", date: " + ((TextView) home.findViewById(R.id.date_tv)).getText());
		int[] dock = {R.id.call_btn, R.id.messages_btn, R.id.camera_btn, R.id.browser_btn, R.id.menu_btn};
		for (int id : dock) {
			home.findViewById(id).performClick();
			Intent started = shadowOf(home).getNextStartedActivity();
			// An intent may name a component or only a package, so whichever is set is printed.
			String target = started.getComponent() != null ? started.getComponent().flattenToShortString() : started.getPackage();
			// getResourceEntryName turns the id back into its name, such as call_btn.
			System.out.println("dock " + home.getResources().getResourceEntryName(id) + ": " + target);
		}
		System.out.println("app list: " + ((ListView) home.findViewById(R.id.listView_apps)).getAdapter().getCount() + " apps");

		View root = home.getWindow().getDecorView();
		// The bitmap matches the decor view's size, and ARGB_8888 keeps alpha.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		// The path is relative to the working directory; try-with-resources closes the stream even
		// if compress throws, and PNG ignores the quality of 100.
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture: target/home.png");
	}
}
