package com.obriria.mainactivities;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.ContactsContract;

import com.selletec.utiles.Utilities;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The device that the start and the tests give the launcher: installed apps with labels, and a
 * contacts provider over a fixed list of names.
 */
public class FakeDevice {

	/** Contact names, each with one number; the id is the position plus one. */
	static String[] contactNames = {"carol", "cora@x.org", "dave"};

	/** Makes pkg a launchable app labelled label, a system app when system is true. */
	public static void installApp(String pkg, String label, boolean system) {
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.nonLocalizedLabel = label;
		// The home screen offers info rather than delete for apps with FLAG_SYSTEM.
		info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
		pm.installPackage(info);
		// The app's own icon: a square in a colour of its own.
		pm.setApplicationIcon(pkg, new ColorDrawable(0xFF000000 | (pkg.hashCode() & 0x7F7F7F) + 0x404040));
		ComponentName main = new ComponentName(pkg, pkg + ".Main");
		// Without the MAIN/LAUNCHER activity, the package would be installed but not launchable,
		// and launcher queries would not list it.
		pm.addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(main, filter);
	}

	/** Clears the launcher's static state, so each run starts as a first run on a new device. */
	public static void reset() {
		Utilities.PHONE_PACKAGE = Utilities.CONTACTS_PACKAGE = Utilities.CAMERA_PACKAGE = null;
		Utilities.MESSAGES_PACKAGE = Utilities.BROWSER_PACKAGE = Utilities.GOOGLE_DRIVE = null;
		Utilities.GMAIL_PACKAGE = Utilities.YOUTUBE_PACKAGE = Utilities.MAPS_PACKAGE = Utilities.PHOTO_PACKAGE = null;
		Utilities.adNumber = 0;
		MainActivity.backFrmSecActivity = false;
		// A fixed start time and gap, so every test's ad counting begins from the same values.
		MainActivity.dateTimeFirst = "09/08/2016 22:16:21";
		MainActivity.diffMinutes = 1L;
		MainActivity.timeSpan = 0;
	}

	/** A phone's usual apps, in Utilities.packages or not, and the contacts provider. */
	public static void standard() {
		reset();
		installApp("com.facebook.katana", "Facebook", false);
		installApp("com.whatsapp", "WhatsApp", false);
		installApp("com.android.chrome", "Chrome", true);
		installApp("com.android.contacts", "Contacts", true);
		installApp("com.instagram.android", "Instagram", false);
		installApp("com.android.mms", "Messaging", true);
		installApp("com.google.android.gm", "Gmail", true);
		installApp("com.google.android.dialer", "Phone", true);
		installApp("com.android.camera", "Camera", true);
		installApp("com.android.calendar", "Calendar", true);
		installApp("org.example.notes", "Notes", false);
		// The launcher lists itself too; its own icon, as the device would give it.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setApplicationIcon("com.obriria.obriria", new ColorDrawable(0xFF2E7D32));
		// Registers the provider under the contacts authority, so the launcher's contact queries
		// through the resolver reach this class.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
	}

	public static class Contacts extends ContentProvider {

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
				MatrixCursor phones = new MatrixCursor(new String[]{
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER});
				// The selection argument is taken as the contact id, so it must be a number;
				// anything else throws NumberFormatException. Id 2 gets the number "555-0002".
				int id = Integer.parseInt(selectionArgs[0]);
				phones.addRow(new Object[]{id, "555-000" + id});
				return phones;
			}
			MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
					ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
			for (int i = 0; i < contactNames.length; i++) {
				contacts.addRow(new Object[]{i + 1, contactNames[i], 1});
			}
			return contacts;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}
}
