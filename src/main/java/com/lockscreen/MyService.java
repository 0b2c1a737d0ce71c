/*
 * Keeps two broadcast receivers registered for as long as the service lives. One takes the
 * system's package added, install and removed broadcasts and hands them to AppInstallReceiver. The
 * other takes the app's own APP_INTSTALL and APP_UNINTSTALL actions and rebuilds the app list
 * through Utilities. Both are registered in onCreate and unregistered in onDestroy, and the
 * service returns no binder.
 */
package com.lockscreen;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.obriria.mainactivities.AppInstallReceiver;
import com.selletec.utiles.Utilities;

/**
 * While it runs, package changes reach AppInstallReceiver, and the install and uninstall
 * broadcasts that MainActivity.receiveBroadCast sends on reload the app list.
 */
public class MyService extends Service {

	private final AppInstallReceiver installReceiver = new AppInstallReceiver();

	/**
	 * Each broadcast builds a new Utilities on the application context, then runs
	 * GetAllApplications followed by asendingOrder; MyServiceTest sees Utilities.apps change after
	 * it.
	 */
	private final BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Utilities utilities = new Utilities(getApplicationContext());
			utilities.GetAllApplications(getApplicationContext());
			utilities.asendingOrder();
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter packages = new IntentFilter();
		packages.addAction(Intent.ACTION_PACKAGE_ADDED);
		packages.addAction(Intent.ACTION_PACKAGE_INSTALL);
		packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
		// Package broadcasts carry a package: URI, and an intent with data only matches a filter
		// that names its scheme, so without this line none of the three actions would arrive.
		packages.addDataScheme("package");
		registerReceiver(installReceiver, packages);

		IntentFilter reload = new IntentFilter(Utilities.APP_INTSTALL);
		reload.addAction(Utilities.APP_UNINTSTALL);
		// Context.RECEIVER_NOT_EXPORTED exists from API 33 and keeps the reload receiver to
		// broadcasts from inside the app; older versions use the two-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(reloadReceiver, reload, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(reloadReceiver, reload);
		}
	}

	@Override
	public void onDestroy() {
		// Unregistering a receiver that was never registered throws IllegalArgumentException, so
		// every registration added to onCreate needs its match here.
		unregisterReceiver(installReceiver);
		unregisterReceiver(reloadReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
