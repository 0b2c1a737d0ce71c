/*
 * Opens the search screen with the intent that the home screen's menu button starts. It then
 * checks the filtering and its order, the scroll bar's maximum, launching from a row and the flag
 * set on pause. The home screen is opened first, as on the device, and the search screen reads
 * only Utilities.apps.
 */
package com.obriria.mainactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.obriria.obriria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchAppsActivityTest {

	private static List<String> names(ListAdapter adapter) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// getItem returns the AppInfo from the adapter's list, so the names follow the order
			// shown on screen.
			names.add(((AppInfo) adapter.getItem(i)).appname);
		}
		return names;
	}

	@Test
	public void typedTextFiltersTheSortedAppsAndATapLaunches() {
		FakeDevice.standard();
		MainActivity home = HomeScreenTest.open();
		home.findViewById(R.id.menu_btn).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		ActivityController<SearchAppsActivity> controller = Robolectric.buildActivity(SearchAppsActivity.class, intent).setup();
		SearchAppsActivity search = controller.get();
		ListView list = (ListView) search.findViewById(R.id.search_list);
		assertEquals(12, list.getAdapter().getCount());
		// The scroll listener set the bar's maximum to the 12 items.
		assertEquals(12f, ((MyScrollBar) search.findViewById(R.id.scroll_bar)).maxValue, 0f);

		EditText field = (EditText) search.findViewById(R.id.search_et);
		field.setText("c");
		// The four app names that start with c, in sorted order.
		assertEquals(Arrays.asList("Calendar", "Camera", "Chrome", "Contacts"), names(list.getAdapter()));
		// Uppercase input matches because both sides are lowercased.
		field.setText("CH");
		assertEquals(Arrays.asList("Chrome"), names(list.getAdapter()));

		// Row 0 is Chrome, the only match left.
		list.getAdapter().getView(0, null, list).performClick();
		assertEquals("com.android.chrome", shadowOf(search).getNextStartedActivity().getComponent().getPackageName());
		controller.pause();
		// onPause sets the static flag that the home screen reads when it returns.
		assertTrue(MainActivity.backFrmSecActivity);
	}
}
