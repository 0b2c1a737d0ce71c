/*
 * Shows the installed apps whose names begin with the typed text, ignoring case, sorted with
 * CustomComparator. The activity owns shownApps, and CustomAdapter reads that same list. On each
 * text change, filter rebuilds the list in place from Utilities.apps and then notifies the
 * adapter. A scroll listener mirrors the list position onto MyScrollBar, and onPause sets
 * MainActivity.backFrmSecActivity.
 */
package com.obriria.mainactivities;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.obriria.obriria.R;
import com.selletec.adapter.CustomAdapter;
import com.selletec.utiles.Utilities;

import java.util.ArrayList;
import java.util.Collections;

/**
 * All apps, filtered by the typed start of their names, with a scroll bar beside the list.
 */
public class SearchAppsActivity extends Activity {

	/**
	 * Shared by reference with the adapter, so it must be changed in place rather than replaced,
	 * or the adapter keeps showing the old list.
	 */
	private final ArrayList<AppInfo> shownApps = new ArrayList<AppInfo>();
	private CustomAdapter adapter;
	private MyScrollBar scrollBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_apps);

		ListView list = (ListView) findViewById(R.id.search_list);
		scrollBar = (MyScrollBar) findViewById(R.id.scroll_bar);
		adapter = new CustomAdapter(this, shownApps, MainActivity.defaultAppsPkgs);
		list.setAdapter(adapter);
		list.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Only a non-empty list updates the bar, so setMax never receives 0.
				if (totalItemCount > 0) {
					scrollBar.setMax(totalItemCount);
					scrollBar.setDotPosition(firstVisibleItem);
				}
			}
		});

		EditText search = (EditText) findViewById(R.id.search_et);
		search.setTypeface(MainActivity.tf);
		search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				filter(s.toString());
			}
		});
		// Fills the list before any typing; SearchAppsActivityTest sees all 12 fake apps at this
		// point.
		filter("");
	}

	private void filter(String text) {
		shownApps.clear();
		for (AppInfo app : Utilities.apps) {
			// Both sides are lowercased, so "CH" finds Chrome; only the start of the name is
			// compared, so "rome" finds nothing.
			if (app.appname.toLowerCase().startsWith(text.toLowerCase())) {
				shownApps.add(app);
			}
		}
		// The list is sorted after every filtering, then the adapter is told to redraw from it.
		Collections.sort(shownApps, new CustomComparator());
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Home skips its flip animation when it comes back from this screen.
		MainActivity.backFrmSecActivity = true;
	}
}
