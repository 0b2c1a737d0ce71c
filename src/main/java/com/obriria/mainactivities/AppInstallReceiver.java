/*
 * Passes every broadcast it receives, with its context, straight to a static MainActivity method.
 */
package com.obriria.mainactivities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppInstallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		   MainActivity.receiveBroadCast(context,intent);
	}

}
