/*
 * A list adapter over a caller-owned list of AppInfo, used by SearchAppsActivity for its search
 * list. getView reuses a recycled row when Android passes one. It fills the row with the app name
 * in MainActivity's typeface and with an icon, taken from the bundled resources when one matches
 * or else from the package manager. Each row gets a click listener that starts the package's
 * launch intent with a fade transition.
 */
package com.selletec.adapter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obriria.mainactivities.AppInfo;
import com.obriria.mainactivities.MainActivity;
import com.obriria.obriria.R;
import com.selletec.utiles.Utilities;

import java.util.ArrayList;

/**
 * Shows one row per app, with its name and icon; tapping a row launches that app.
 */
public class CustomAdapter extends BaseAdapter {

	private final Activity activity;
	/**
	 * Not copied: getCount and getView read the caller's current contents, so a caller that
	 * changes the list must call notifyDataSetChanged.
	 */
	private final ArrayList<AppInfo> apps;
	private final ArrayList<AppInfo> defaultAppsPkgs;

	public CustomAdapter(Activity activity, ArrayList<AppInfo> apps, ArrayList<AppInfo> defaultAppsPkgs) {
		this.activity = activity;
		this.apps = apps;
		this.defaultAppsPkgs = defaultAppsPkgs;
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public Object getItem(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids change whenever the list is filtered or
		// re-sorted.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A non-null convertView is a recycled row that still shows an earlier app, so every field
		// below is set again.
		if (row == null) {
			row = activity.getLayoutInflater().inflate(R.layout.app_row, parent, false);
		}
		final AppInfo app = apps.get(position);
		TextView name = (TextView) row.findViewById(R.id.app_row_name);
		name.setTypeface(MainActivity.tf);
		name.setText(app.appname);

		// A bundled icon for the package comes first, then one for the app's name, then the
		// installed app's own icon.
		ImageView icon = (ImageView) row.findViewById(R.id.app_row_icon);
		// 0 is read as no match, and Android never assigns 0 as a resource id; the package name is
		// tried first, then the app name.
		int id = Utilities.searchPkg(defaultAppsPkgs, app.pname);
		if (id == 0) {
			id = Utilities.searchByAppName(defaultAppsPkgs, app.appname);
		}
		if (id != 0) {
			icon.setImageResource(id);
		} else {
			try {
				icon.setImageDrawable(activity.getPackageManager().getApplicationIcon(app.pname));
			} catch (PackageManager.NameNotFoundException e) {
				// An app that has been removed since the list was built has no icon; clearing the
				// drawable stops a recycled row from keeping the previous app's icon.
				icon.setImageDrawable(null);
			}
		}

		// The listener is set on every bind, so a recycled row launches the app it shows now, not
		// the one it was first made for.
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage(app.pname));
				activity.overridePendingTransition(R.anim.fadin, R.anim.fadout);
			}
		});
		return row;
	}
}
