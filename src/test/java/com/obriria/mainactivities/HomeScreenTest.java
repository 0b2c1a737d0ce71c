package com.obriria.mainactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

	static MainActivity open() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static List<String> slotLabels(MainActivity home) {
		List<String> labels = new ArrayList<String>();
		for (TextView name : home.appNameArr) {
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
		String today = new SimpleDateFormat("EEE d MMM", Locale.US).format(new Date());
		assertEquals(today, ((TextView) home.findViewById(R.id.date_tv)).getText().toString());

		Utilities utilities = new Utilities(app);
		ArrayList<AppInfo> stored = utilities.RetriveApps(app, Utilities.PREF_KEY);
		assertEquals("com.facebook.katana", stored.get(0).pname);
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
			assertNotNull(((android.widget.ImageView) row.findViewById(R.id.app_row_icon)).getDrawable());
			if (names.get(i).equals("Gmail")) {
				gmail = i;
			}
		}
		List<String> sorted = new ArrayList<String>(names);
		Collections.sort(sorted);
		assertEquals(sorted, names);
		assertEquals(12, names.size());

		list.getAdapter().getView(gmail, null, list).performClick();
		assertEquals("com.google.android.gm", shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
	}
}
