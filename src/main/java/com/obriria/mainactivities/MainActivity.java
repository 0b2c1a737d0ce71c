/*
 * Runs a home screen that shows six shortcut slots, a four-button dock, a clock and date, an app
 * drawer list and a gesture pad. The field matchingApps drives the slots, and its index i is slot
 * i in every view array. It is loaded from Utilities preferences, and built from the
 * Utilities.packages defaults when nothing is stored. Recognized gestures append to gestureString
 * and replace matchingApps with app and contact matches, while onResume and the cross button
 * reload the stored list. A long press puts one slot into edit mode with hide, info and delete
 * icons, and onClick ignores the click that follows it. onResume also rebuilds the drawer adapter
 * and shows an interstitial ad when a resume count and a time gap allow it.
 */
package com.obriria.mainactivities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.selletec.adapter.CustomAdapter;
import com.selletec.utiles.Utilities;
import com.lockscreen.MyService;
import com.obriria.obriria.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own click, long-click and gesture-performed listener, so onClick and
 * onLongClick dispatch on the id of the view that fired.
 */
public class MainActivity extends Activity implements View.OnClickListener, View.OnLongClickListener, GestureOverlayView.OnGesturePerformedListener {


	/**
	 * Holds the last intent resolved by openPackage, which is null when the package has no launch
	 * intent.
	 */
	private Intent LaunchIntent;
	/**
	 * Filled in onCreate from Utilities. updateSixApps passes it to Utilities.searchPkg to find a
	 * bundled icon id, and the drawer adapter also receives it.
	 */
	static public ArrayList<AppInfo> defaultAppsPkgs;
	private ArrayList<AppInfo> hideArray;
	private TextView gestureTv;
	private ImageView crossBtn;
	private TextView dateTv;
	public static Typeface tf;
	/**
	 * When true, onResume leaves the header as it is instead of flipping back from the gesture
	 * bar; onClick and onLongClick reset it to false.
	 */
	public static boolean backFrmSecActivity = false;
	/**
	 * Time of the last shown ad, kept in the MM/dd/yyyy HH:mm:ss pattern that onResume parses; a
	 * value in any other format throws there, and the ad timing block ends in its catch.
	 */
	public static String dateTimeFirst = "09/08/2016 22:16:21";
	/**
	 * Whole minutes between dateTimeFirst and the previous resume. Because it starts at 1 and
	 * timeSpan starts at 0, the first ad is not held back by the time check.
	 */
	public static long diffMinutes = 1L;
	/**
	 * Minutes that diffMinutes must exceed before another ad shows: 0 until the first ad has been
	 * shown, then 60.
	 */
	public static int timeSpan = 0;

	private TextView appName1, appName2, appName3, appName4, appName5, appName6;
	/**
	 * The entries start as copies of the still-null fields on the line above; init() fills each
	 * array slot directly by index, and all later code reads only the arrays.
	 */
	TextView[] appNameArr = {appName1, appName2, appName3, appName4, appName5, appName6};
	private ImageView appIcon1, appIcon2, appIcon3, appIcon4, appIcon5, appIcon6;
	ImageView[] appIconArr = {appIcon1, appIcon2, appIcon3, appIcon4, appIcon5, appIcon6};
	private ImageView delete1, delete2, delete3, delete4, delete5, delete6;
	ImageView[] deleteIconArr = {delete1, delete2, delete3, delete4, delete5, delete6};
	private ImageView hide1, hide2, hide3, hide4, hide5, hide6;
	ImageView[] hideIconArr = {hide1, hide2, hide3, hide4, hide5, hide6};
	private ImageView info1, info2, info3, info4, info5, info6;
	ImageView[] infoIconArr = {info1, info2, info3, info4, info5, info6};
	int[] InfoIdsArr = {R.id.info1, R.id.info2, R.id.info3, R.id.info4, R.id.info5, R.id.info6};
	int[] DeleteIdsArr = {R.id.delete1, R.id.delete2, R.id.delete3, R.id.delete4, R.id.delete5, R.id.delete6};
	int[] hideIdsArr = {R.id.hide1, R.id.hide2, R.id.hide3, R.id.hide4, R.id.hide5, R.id.hide6};
	LinearLayout layout1, layout2, layout3, layout4, layout5, layout6;
	private ImageView callBtn, messageBtn, cameraBtn, browserBtn, menuBtn;
	private ListView listView;

	private LinearLayout topLayout, topLayoutGesture;
	private Utilities utilities;
	/**
	 * isLongPressed is set by onLongClick, and it makes the next onClick skip its switch before
	 * clearing it.
	 */
	private boolean isLongPressed = false, otherClick = true;
	/**
	 * Set in init() from the Utilities package fields and handed to openPackage by the dock
	 * buttons; any of them may be null.
	 */
	private String callPackage, messagesPackage, cameraPackage, browserPackage;
	private TextClock txtClock;
	private GestureLibrary mLibrary;
	/**
	 * The recognized gesture names joined in order, for example "c" then "a" gives "ca"; it is
	 * cleared by onResume and by the cross button.
	 */
	String gestureString = "";
	/**
	 * Sets how many leading slots searching gives to app matches: 6 once contacts have been read,
	 * otherwise 3.
	 */
	int appsLimit = 3;
	private CustomAdapter custmAdapter;
	/**
	 * contacts stays null until getContactNames runs, and searching only looks at contacts when
	 * the field is non-null.
	 */
	private ArrayList<AppInfo> contacts, gestureArrayApps, gestureArrayContact, temporaryArray;
	/**
	 * Number of entries that updateSixApps last drew, which is also the first hidden slot.
	 */
	int num = 0;
	private Gesture mCurrentGesture;
	private boolean mGestureDrawn;
	private InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// NO_LIMITS lets the layout extend under the system bars, and the next steps clear the
		// translucent status flag and make the status bar transparent so the wallpaper shows
		// through.
		Window window = getWindow();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}

		//make fully Android Transparent Status bar
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				window.clearFlags((WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS));
			}
		} catch (Resources.NotFoundException ex) {
			ex.printStackTrace();
		}

		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
			}
		} catch (Resources.NotFoundException ex) {
			ex.printStackTrace();
		}
		// Picks activity_main when the real screen is larger than the app area, meaning an
		// on-screen navigation bar takes space, and activity_main2 otherwise.
		if (hasSoftKeys(window.getWindowManager())) {
			setContentView(R.layout.activity_main);
		} else {

			setContentView(R.layout.activity_main2);

		}

		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}

		// The Utilities calls come before init() and setApps(), which read Utilities.apps and the
		// Utilities package fields.
		utilities = new Utilities(getApplicationContext());
		utilities.GetAllApplications(getApplicationContext());
		defaultAppsPkgs = Utilities.defualtAppsIconsAndPkgs();

		// init() must run first, because date() and setApps() write to the views it finds.
		init();
		date();
		setApps();

		// A gesture library that fails to load finishes the activity, so the home screen closes
		// instead of running without recognition.
		mLibrary = GestureLibraries.fromRawResource(this, R.raw.gesture);
		if (!mLibrary.load()) {
			finish();
		}

		final GestureOverlayView gestures = (GestureOverlayView) findViewById(R.id.gestures);
		gestures.addOnGesturePerformedListener(this);
		gestures.setGestureStrokeAngleThreshold(100.0f);
		gestures.addOnGestureListener(mGestureListener);
		// Either reads contacts now or asks for READ_CONTACTS, in which case
		// onRequestPermissionsResult reads them once the permission is granted.
		showContacts();

		// The first ad is requested here so it has time to load before a later onResume checks
		// isLoaded.
		mInterstitialAd = newInterstitialAd();
		loadInterstitial();

		// startService is called again on every create; for a service that is already running,
		// Android only delivers another start command.
		startService(new Intent(MainActivity.this, MyService.class));
	}

	/**
	 * Dims the six slots to 0.7 alpha as soon as a stroke starts; onGesturePerformed sets them
	 * back to 1.0 whether or not the gesture matched.
	 */
	private GestureOverlayView.OnGestureListener mGestureListener = new GestureOverlayView.OnGestureListener() {

		@Override
		public void onGestureStarted(GestureOverlayView overlay, MotionEvent event) {

			mGestureDrawn = true;
			for (int i = 0; i < 6; i++) {
				appIconArr[i].setAlpha(0.7f);
				appNameArr[i].setAlpha(0.7f);
			}

		}

		@Override
		public void onGesture(GestureOverlayView overlay, MotionEvent event) {
			mCurrentGesture = overlay.getGesture();

		}

		@Override
		public void onGestureEnded(GestureOverlayView gestureView, MotionEvent motion) {

		}

		@Override
		public void onGestureCancelled(GestureOverlayView overlay, MotionEvent event) {

		}
	};

	/**
	 * recognize returns predictions sorted by score, so entry 0 is the best match. Only a score
	 * above 1.0 counts; it flips the header to the gesture bar, appends the prediction name to
	 * gestureString and runs searching on the whole string.
	 */
	@Override
	public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {


		ArrayList<Prediction> predictions = mLibrary.recognize(gesture);
		// This reset also leaves any edit mode started by a long press, so a new gesture always
		// starts from plain slots.
		for (int i = 0; i < 6; i++) {
			appIconArr[i].setAlpha(1.0f);
			appNameArr[i].setAlpha(1.0f);
			hideIconArr[i].setVisibility(View.GONE);
			infoIconArr[i].setVisibility(View.GONE);
			appIconArr[i].setVisibility(View.VISIBLE);
		}

		// A gesture that matches nothing, or scores 1.0 or less, leaves gestureString and the
		// slots as they were.
		if (predictions.size() > 0 && predictions.get(0).score > 1.0) {
			topLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.flip_in_left));
			topLayout.setVisibility(View.GONE);
			topLayoutGesture.setVisibility(View.VISIBLE);
			topLayoutGesture.startAnimation(AnimationUtils.loadAnimation(this, R.anim.flip_in_right));
			String result = predictions.get(0).name;
			gestureString = gestureString + result;
			gestureTv.setText(gestureString);
			gestureTv.setTypeface(MainActivity.tf);
			searching(gestureString);
		}
	}

	private void init() {
		listView = (ListView) findViewById(R.id.listView_apps);
		topLayout = (LinearLayout) findViewById(R.id.top_layout);
		topLayoutGesture = (LinearLayout) findViewById(R.id.top_layout_gesture);
		gestureTv = (TextView) findViewById(R.id.gesture_tv);
		crossBtn = (ImageView) findViewById(R.id.cross_btn);

		gestureTv.setText("");

		appNameArr[0] = (TextView) findViewById(R.id.app_name1);
		appNameArr[1] = (TextView) findViewById(R.id.app_name2);
		appNameArr[2] = (TextView) findViewById(R.id.app_name3);
		appNameArr[3] = (TextView) findViewById(R.id.app_name4);
		appNameArr[4] = (TextView) findViewById(R.id.app_name5);
		appNameArr[5] = (TextView) findViewById(R.id.app_name6);

		appIconArr[0] = (ImageView) findViewById(R.id.app_icon1);
		appIconArr[1] = (ImageView) findViewById(R.id.app_icon2);
		appIconArr[2] = (ImageView) findViewById(R.id.app_icon3);
		appIconArr[3] = (ImageView) findViewById(R.id.app_icon4);
		appIconArr[4] = (ImageView) findViewById(R.id.app_icon5);
		appIconArr[5] = (ImageView) findViewById(R.id.app_icon6);

		infoIconArr[0] = (ImageView) findViewById(R.id.info1);
		infoIconArr[1] = (ImageView) findViewById(R.id.info2);
		infoIconArr[2] = (ImageView) findViewById(R.id.info3);
		infoIconArr[3] = (ImageView) findViewById(R.id.info4);
		infoIconArr[4] = (ImageView) findViewById(R.id.info5);
		infoIconArr[5] = (ImageView) findViewById(R.id.info6);

		hideIconArr[0] = (ImageView) findViewById(R.id.hide1);
		hideIconArr[1] = (ImageView) findViewById(R.id.hide2);
		hideIconArr[2] = (ImageView) findViewById(R.id.hide3);
		hideIconArr[3] = (ImageView) findViewById(R.id.hide4);
		hideIconArr[4] = (ImageView) findViewById(R.id.hide5);
		hideIconArr[5] = (ImageView) findViewById(R.id.hide6);

		deleteIconArr[0] = (ImageView) findViewById(R.id.delete1);
		deleteIconArr[1] = (ImageView) findViewById(R.id.delete2);
		deleteIconArr[2] = (ImageView) findViewById(R.id.delete3);
		deleteIconArr[3] = (ImageView) findViewById(R.id.delete4);
		deleteIconArr[4] = (ImageView) findViewById(R.id.delete5);
		deleteIconArr[5] = (ImageView) findViewById(R.id.delete6);
		txtClock = (TextClock) findViewById(R.id.textClock);
		dateTv = (TextView) findViewById(R.id.date_tv);

		// Each slot's name, icon, hide, info and delete views report to this activity, and the
		// name and icon also report long presses for edit mode.
		for (int i = 0; i < hideIconArr.length; i++) {

			hideIconArr[i].setOnClickListener(this);
			infoIconArr[i].setOnClickListener(this);
			appNameArr[i].setOnClickListener(this);
			deleteIconArr[i].setOnClickListener(this);
			appIconArr[i].setOnClickListener(this);
			hideIconArr[i].setOnClickListener(this);
			appIconArr[i].setOnLongClickListener(this);
			appNameArr[i].setOnLongClickListener(this);

		}

		// Tapping the header with the clock opens the alarm list, as handled in onClick.
		findViewById(R.id.header_layout).setOnClickListener(this);

		crossBtn.setOnClickListener(this);

		callBtn = (ImageView) findViewById(R.id.call_btn);
		messageBtn = (ImageView) findViewById(R.id.messages_btn);
		cameraBtn = (ImageView) findViewById(R.id.camera_btn);
		browserBtn = (ImageView) findViewById(R.id.browser_btn);
		menuBtn = (ImageView) findViewById(R.id.menu_btn);

		// On phones each dock button takes a package from a chain of Utilities fields. Camera
		// falls back to YOUTUBE_PACKAGE without a null check, and call goes PHONE, then CONTACTS,
		// then MAPS. On large screens the four buttons are INVISIBLE, so they keep their space in
		// the layout.
		try {
			if (!isTablet()) {

				if (Utilities.BROWSER_PACKAGE != null) {
					browserBtn.setImageResource(R.mipmap.internet_browser);
					browserPackage = Utilities.BROWSER_PACKAGE;
				} else if (Utilities.GOOGLE_DRIVE != null) {
					// A missing fallback leaves the button without a package, and the dock setup
					// goes on with the other buttons.
					browserBtn.setImageDrawable(this.getPackageManager().getApplicationIcon(Utilities.GOOGLE_DRIVE));
					browserBtn.setImageResource(R.mipmap.internet_browser);
					browserPackage = Utilities.GOOGLE_DRIVE;
				}

				if (Utilities.MESSAGES_PACKAGE != null) {
					messageBtn.setImageResource(R.mipmap.message);
					messagesPackage = Utilities.MESSAGES_PACKAGE;
				} else if (Utilities.GMAIL_PACKAGE != null) {
					messageBtn.setImageDrawable(this.getPackageManager().getApplicationIcon(Utilities.GMAIL_PACKAGE));
					messageBtn.setImageResource(R.mipmap.message);
					messagesPackage = Utilities.GMAIL_PACKAGE;
				}

				if (Utilities.CAMERA_PACKAGE != null) {
					cameraPackage = Utilities.CAMERA_PACKAGE;
					cameraBtn.setImageResource(R.mipmap.camera);
				} else {
					cameraBtn.setImageResource(R.mipmap.camera);
					cameraPackage = Utilities.YOUTUBE_PACKAGE;
				}

				if (Utilities.PHONE_PACKAGE != null) {
					callBtn.setImageResource(R.mipmap.phone);
					callPackage = Utilities.PHONE_PACKAGE;
				} else if (Utilities.CONTACTS_PACKAGE != null) {
					callBtn.setImageResource(R.mipmap.phone);
					callPackage = Utilities.CONTACTS_PACKAGE;
				} else {
					callBtn.setImageResource(R.mipmap.phone);
					callPackage = Utilities.MAPS_PACKAGE;
				}

			} else {
				callBtn.setVisibility(View.INVISIBLE);
				messageBtn.setVisibility(View.INVISIBLE);
				cameraBtn.setVisibility(View.INVISIBLE);
				browserBtn.setVisibility(View.INVISIBLE);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// These listeners are outside the try, so they are attached on tablets and after a lookup
		// failure too; openPackage ignores a null package.
		menuBtn.setOnClickListener(this);
		callBtn.setOnClickListener(this);
		cameraBtn.setOnClickListener(this);
		messageBtn.setOnClickListener(this);
		browserBtn.setOnClickListener(this);

		try {
			// tf is static and shared with date(), searching and updateSixApps. If the asset fails
			// to load, tf keeps its previous value, which is null on a first launch.
			tf = Typeface.createFromAsset(getAssets(), "fonts/NokiaPureHeadline_Lt.ttf");
		} catch (Exception e) {
			e.printStackTrace();
		}

		txtClock.setTypeface(tf);


	}

	/**
	 * Returning false does not consume the event, so the view still performs a click when the
	 * finger lifts. isLongPressed makes onClick ignore that click. Each slot's name and icon ids
	 * map to the same index for listChanges.
	 */
	@Override
	public boolean onLongClick(View view) {
		otherClick = false;

		isLongPressed = true;
		backFrmSecActivity = false;
		switch (view.getId()) {
			case R.id.app_name1:
				listChanges(0);
				break;
			case R.id.app_icon1:
				listChanges(0);
				break;
			case R.id.app_name2:
				listChanges(1);
				break;
			case R.id.app_icon2:
				listChanges(1);
				break;
			case R.id.app_name3:
				listChanges(2);
				break;
			case R.id.app_icon3:
				listChanges(2);
				break;
			case R.id.app_name4:
				listChanges(3);
				break;
			case R.id.app_icon4:
				listChanges(3);
				break;
			case R.id.app_name5:
				listChanges(4);
				break;
			case R.id.app_icon5:
				listChanges(4);
				break;
			case R.id.app_name6:
				listChanges(5);
				break;
			case R.id.app_icon6:
				listChanges(5);
				break;

		}

		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Unless backFrmSecActivity is set, the gesture bar flips out and the normal header flips
		// back in.
		if (!backFrmSecActivity) {
			topLayoutGesture.startAnimation(AnimationUtils.loadAnimation(this, R.anim.flip_in_left));
			topLayoutGesture.setVisibility(View.GONE);
			topLayout.setVisibility(View.VISIBLE);
			topLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.flip_in_right));

			backFrmSecActivity = false;
		}

		// A resume always clears any gesture search, so the slots go back to the stored
		// favourites.
		gestureString = "";
		gestureTv.setText("");

		// Reloading from preferences picks up changes stored by hideApps or after an uninstall.
		matchingApps = utilities.RetriveApps(getApplicationContext(), Utilities.PREF_KEY);
		updateSixApps();

		// The drawer is given the current Utilities.apps each time home is shown, as an uninstall
		// or a reload replaces that list. It is sorted before the adapter is made, so it opens in
		// order.
		utilities.asendingOrder();
		custmAdapter = new CustomAdapter(this, Utilities.apps, defaultAppsPkgs);
		listView.setAdapter(custmAdapter);

		// Leaves any edit mode started by a long press and undoes the dimming from a gesture.
		for (int i = 0; i < 6; i++) {
			appNameArr[i].setVisibility(View.VISIBLE);
			deleteIconArr[i].setVisibility(View.GONE);
			appIconArr[i].setVisibility(View.VISIBLE);
			hideIconArr[i].setVisibility(View.GONE);
			infoIconArr[i].setVisibility(View.GONE);
			appIconArr[i].setAlpha(1.0f);
			appNameArr[i].setAlpha(1.0f);
		}

		// adNumber grows on every resume. An ad shows only if one is loaded, adNumber is at least
		// 3 and diffMinutes is above timeSpan. The check uses the diffMinutes from the previous
		// resume, since it is computed afterwards. For example, on the first launch the third
		// resume with a loaded ad shows it, then timeSpan becomes 60 and dateTimeFirst becomes the
		// current time.
		Utilities.adNumber++;
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			try {
				Log.d("Utilities.adNumber", "" + Utilities.adNumber);
				if (mInterstitialAd.isLoaded() && Utilities.adNumber >= 3 && diffMinutes>timeSpan) {

						Utilities.adNumber = 0;
						mInterstitialAd.show();

						Calendar c1 = Calendar.getInstance();
						timeSpan=60;
						SimpleDateFormat dateformat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
						// Storing the show time in the same pattern makes the next parse give a
						// gap of 0 minutes from now.
						dateTimeFirst = dateformat.format(c1.getTime());

				}

				Calendar c = Calendar.getInstance();
				SimpleDateFormat dateformat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
				String dateTimeSec = dateformat.format(c.getTime());

				Log.e("dateTimeFirst2>>", "dateTimeFirst2: " + dateTimeSec);
				//HH converts hour in 24 hours format (0-23)
				SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

				// Both times are formatted with the same pattern and parsed back, so the gap is
				// counted to whole seconds.
				Date d1 = format.parse(dateTimeFirst);
				Date d2 = format.parse(dateTimeSec);

				//in milliseconds
				long diff = d2.getTime() - d1.getTime();

				// The whole gap in minutes, so it can pass the 60-minute timeSpan.
				diffMinutes = diff / (60 * 1000);
				Log.e("diffMinutes>>", "diffMinutes: " + diffMinutes);


				// The ads have already been loaded.

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			mInterstitialAd = newInterstitialAd();
			loadInterstitial();
		}


	}

	/**
	 * Back press is consumed and does nothing, so the home screen stays on top.
	 */
	@Override
	public void onBackPressed() {

	}


	/**
	 * Works only on an app slot, one with an empty PhoneNo, and only while all six favourites are
	 * present. The other five slots fade to 0.08 alpha. The chosen slot swaps its icon for hide
	 * plus delete for user apps, or hide plus info for system apps, as judged by isUserApp.
	 */
	private void listChanges(int num) {
		if (matchingApps.get(num).PhoneNo.equalsIgnoreCase("") && matchingApps.size() > 5) {
			for (int i = 0; i < 6; i++) {
				if (i != num) {

					appNameArr[i].setAlpha(0.08f);
					appIconArr[i].setAlpha(0.08f);

				} else {
					if (isUserApp(matchingApps.get(i).pname)) {
						deleteIconArr[i].setVisibility(View.VISIBLE);
						appIconArr[i].setVisibility(View.GONE);
						hideIconArr[i].setVisibility(View.VISIBLE);

					} else {
						appIconArr[i].setVisibility(View.GONE);
						hideIconArr[i].setVisibility(View.VISIBLE);
						infoIconArr[i].setVisibility(View.VISIBLE);
					}
				}
			}
		}

	}

	/**
	 * Every click clears backFrmSecActivity, and isLongPressed is cleared at the end whether or
	 * not the switch ran. Slot actions index matchingApps, so during a search they act on the
	 * results shown, not on the stored favourites.
	 */
	@TargetApi(Build.VERSION_CODES.ECLAIR)
	@Override
	public void onClick(View view) {

		backFrmSecActivity = false;
		if (!isLongPressed) {

			switch (view.getId()) {

				// NEW_TASK starts the alarm screen in its own task, and the fade transition
				// matches the other launches.
				case R.id.header_layout:
					Intent openClockIntent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
					openClockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(openClockIntent);
					overridePendingTransition(R.anim.fadin, R.anim.fadout);
					break;

				case R.id.call_btn:

					// Each dock button launches the package chosen for it in init(); one without a
					// launchable package does nothing.
					openPackage(callPackage);

					break;
				case R.id.messages_btn:
					openPackage(messagesPackage);

					break;
				// CLEAR_TOP reuses an existing SearchAppsActivity on the back stack instead of
				// stacking a second one.
				case R.id.menu_btn:
					Intent intent = new Intent(this, SearchAppsActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);

					overridePendingTransition(R.anim.fadin, R.anim.fadout);
					break;
				case R.id.camera_btn:
					openPackage(cameraPackage);
					break;
				case R.id.browser_btn:
					openPackage(browserPackage);
					break;

				case R.id.app_name1:
					openSixApps(0);
					break;
				case R.id.app_icon1:
					openSixApps(0);
					break;

				// Delete goes through the system uninstall screen, and the outcome comes back in
				// onActivityResult.
				case R.id.delete1:
					uninstallApps(getApplicationContext(), matchingApps.get(0).pname);
					break;

				case R.id.info1:

					utilities.detailActivity(getApplicationContext(), matchingApps.get(0).pname);

					break;
				// Hide drops the package from the favourites and from Utilities.apps; see
				// hideApps.
				case R.id.hide1:
					hideApps(matchingApps.get(0).pname);
					break;

				case R.id.app_name2:
					openSixApps(1);
					break;
				case R.id.delete2:
					uninstallApps(getApplicationContext(), matchingApps.get(1).pname);
					break;

				case R.id.app_icon2:
					openSixApps(1);
					break;
				case R.id.info2:
					utilities.detailActivity(getApplicationContext(), matchingApps.get(1).pname);
					break;

				case R.id.hide2:
					hideApps(matchingApps.get(1).pname);
					break;

				case R.id.app_name3:
					openSixApps(2);
					break;

				case R.id.app_icon3:
					openSixApps(2);
					break;
				case R.id.delete3:
					uninstallApps(getApplicationContext(), matchingApps.get(2).pname);
					break;

				case R.id.info3:
					utilities.detailActivity(getApplicationContext(), matchingApps.get(2).pname);

					break;

				case R.id.hide3:
					hideApps(matchingApps.get(2).pname);
					break;

				case R.id.app_name4:
					openSixApps(3);
					break;
				case R.id.app_icon4:
					openSixApps(3);
					break;

				case R.id.delete4:
					uninstallApps(getApplicationContext(), matchingApps.get(3).pname);
					break;

				case R.id.info4:
					utilities.detailActivity(getApplicationContext(), matchingApps.get(3).pname);

					break;
				case R.id.hide4:
					hideApps(matchingApps.get(3).pname);
					break;

				case R.id.app_name5:
					openSixApps(4);
					break;
				case R.id.app_icon5:
					openSixApps(4);
					break;

				case R.id.delete5:
					uninstallApps(getApplicationContext(), matchingApps.get(4).pname);
					break;

				case R.id.info5:
					utilities.detailActivity(getApplicationContext(), matchingApps.get(4).pname);

					break;
				case R.id.hide5:
					hideApps(matchingApps.get(4).pname);
					break;

				case R.id.app_name6:
					openSixApps(5);
					break;
				case R.id.app_icon6:
					openSixApps(5);
					break;

				case R.id.delete6:
					uninstallApps(getApplicationContext(), matchingApps.get(5).pname);
					break;

				case R.id.info6:
					utilities.detailActivity(getApplicationContext(), matchingApps.get(5).pname);

					break;
				case R.id.hide6:
					hideApps(matchingApps.get(5).pname);
					break;


				// Leaves gesture search: the header flips back, the search text is cleared and the
				// stored favourites are reloaded and drawn without edit mode, the same as onResume
				// does.
				case R.id.cross_btn:
					topLayoutGesture.startAnimation(AnimationUtils.loadAnimation(this, R.anim.flip_in_left));
					topLayoutGesture.setVisibility(View.GONE);
					topLayout.setVisibility(View.VISIBLE);
					topLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.flip_in_right));

					gestureString = "";
					gestureTv.setText("");
					matchingApps = utilities.RetriveApps(getApplicationContext(), Utilities.PREF_KEY);
					updateSixApps();

					for (int i = 0; i < 6; i++) {
						appNameArr[i].setVisibility(View.VISIBLE);
						deleteIconArr[i].setVisibility(View.GONE);
						appIconArr[i].setVisibility(View.VISIBLE);
						hideIconArr[i].setVisibility(View.GONE);
						infoIconArr[i].setVisibility(View.GONE);
						appIconArr[i].setAlpha(1.0f);
						appNameArr[i].setAlpha(1.0f);
					}
					break;
			}
		}
		isLongPressed = false;
	}

	/**
	 * Sends a default request; the ad is ready only when isLoaded turns true, which onResume
	 * checks.
	 */
	private void loadInterstitial() {

		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * The ad unit id comes from a string resource. The listener callbacks are empty, so a failed
	 * load shows only as isLoaded staying false, and onResume then asks for a new ad.
	 */
	private InterstitialAd newInterstitialAd() {
		InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext());
		interstitialAd.setAdUnitId(getString(R.string.admob_publisher_id_intesitial));
		interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {

			}

			@Override
			public void onAdFailedToLoad(int errorCode) {

			}

			@Override
			public void onAdClosed() {

			}
		});
		return interstitialAd;
	}

	/**
	 * Up to six entries drawn into the slots. Entries with an empty PhoneNo are apps identified by
	 * pname, and the others are contacts whose display name is in PhoneNo and whose id is in Id.
	 */
	ArrayList<AppInfo> matchingApps;

	@Override
	protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
		// RESULT_OK arrives because uninstallApps sets EXTRA_RETURN_RESULT. The app list is
		// refreshed first, so hideApps("") rebuilds the six favourites from installed packages
		// only, and the removed app drops out.
		if (requestCode == Utilities.UNINSTALL_REQUEST_CODE) {
			if (responseCode == RESULT_OK) {
				utilities.GetAllApplications(getApplicationContext());
				hideApps("");

			} else if (responseCode == RESULT_CANCELED) {
				Log.d("LauncherX", "0");

			} else if (responseCode == RESULT_FIRST_USER) {
				Log.d("LauncherX", "1");

			}
		}
	}

	/**
	 * Only a null result from RetriveApps builds defaults. For each Utilities.packages entry, the
	 * text before the literal "SOH" is taken as a package name and matched case-insensitively
	 * against Utilities.apps. The size check before each add caps the list at six, and the result
	 * is stored for later resumes.
	 */
	private void setApps() {

		matchingApps = utilities.RetriveApps(getApplicationContext(), Utilities.PREF_KEY);

		if (matchingApps == null) {

			matchingApps = new ArrayList<AppInfo>();

			for (int i = 0; i < Utilities.packages.length; i++) {

				String[] entryParts = Utilities.packages[i].split("SOH");

				for (int j = 0; j < Utilities.apps.size(); j++) {
					if (entryParts[0].equalsIgnoreCase(Utilities.apps.get(j).pname)) {
						if (matchingApps.size() > 5) {
							break;
						}
						AppInfo ap = new AppInfo();
						ap.pname = Utilities.apps.get(j).pname;
						ap.PhoneNo = "";
						matchingApps.add(ap);

					}
				}
			}

			utilities.StoreApps(getApplicationContext(), matchingApps, Utilities.PREF_KEY);

		}

		updateSixApps();

	}

	private void date() {

		// With DAY_OF_WEEK counting Sunday as 1, (1 + 5) % 7 + 1 gives 7, Sun. Monday, 2, gives 7
		// % 7 + 1 = 1, Mon, and Saturday, 7, gives 6, Sat. MONTH is zero-based and getMonthName
		// adds 1 for it.
		Calendar c = Calendar.getInstance();
		int date = c.get(Calendar.DAY_OF_MONTH);
		int month = c.get(Calendar.MONTH);
		int weekDay = c.get(Calendar.DAY_OF_WEEK);

		// getDayName counts from Monday = 1, Calendar from Sunday = 1
		dateText = getDayName((weekDay + 5) % 7 + 1) + " " + date + " " + getMonthName(month);

		dateTv.setTypeface(tf);
		dateTv.setText(dateText);

	}

	String dateText;

	/**
	 * Returns the installed label, or "(unknown)" when the package is not found and the lookup
	 * exception leaves ai null.
	 */
	private String getAppName(String packageName) {
		final PackageManager pm = getApplicationContext().getPackageManager();
		ApplicationInfo ai = null;
		try {
			ai = pm.getApplicationInfo(packageName, 0);

		} catch (PackageManager.NameNotFoundException e) {
		}

		return (String) (ai != null ? pm.getApplicationLabel(ai) : "(unknown)");
	}

	/**
	 * Rebuilds Utilities.apps from non-system packages only and records dock packages whose label
	 * matches exactly, case included, so "phone" and "Call" both set PHONE_PACKAGE but "Phone"
	 * sets nothing.
	 */
	public void installedApps() {
		Utilities.apps = new ArrayList<AppInfo>();
		List<PackageInfo> packList = getPackageManager().getInstalledPackages(0);
		for (int i = 0; i < packList.size(); i++) {
			PackageInfo packInfo = packList.get(i);
			if ((packInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {

				String appName = packInfo.applicationInfo.loadLabel(getPackageManager()).toString();

				switch (appName) {
					case "phone":
						Utilities.PHONE_PACKAGE = packInfo.packageName;
						break;
					case "Call":
						Utilities.PHONE_PACKAGE = packInfo.packageName;
						break;
					case "Messages":
						Utilities.MESSAGES_PACKAGE = packInfo.packageName;
						break;
					case "Camera":
						Utilities.CAMERA_PACKAGE = packInfo.packageName;
						break;
					case "Photos":
						Utilities.PHOTO_PACKAGE = packInfo.packageName;
						break;
					case "Browser":
						Utilities.BROWSER_PACKAGE = packInfo.packageName;
						break;
				}

				String packageName = packInfo.packageName;

				AppInfo appInfo = new AppInfo();

				appInfo.setPname(packageName);
				appInfo.setAppname(appName);
				Utilities.apps.add(appInfo);

			}
		}
	}

	/**
	 * Takes 1 = Mon through 7 = Sun; any other value returns an empty string.
	 */
	public static String getDayName(int day) {

		String weekDay = "";
		switch (day) {

			case 1:
				weekDay = "Mon";

				break;
			case 2:
				weekDay = "Tue";

				break;
			case 3:
				weekDay = "Wed";

				break;
			case 4:
				weekDay = "Thu";

				break;
			case 5:
				weekDay = "Fri";
				break;
			case 6:
				weekDay = "Sat";
				break;
			case 7:
				weekDay = "Sun";
				break;

		}
		return weekDay;
	}

	/**
	 * Takes the zero-based Calendar.MONTH, so 0 gives Jan and 11 gives Dec; values outside 0 to 11
	 * give an empty string.
	 */
	public static String getMonthName(int month) {
		String monthName = "";
		switch (month + 1) {
			case 1:
				monthName = "Jan";
				break;
			case 2:
				monthName = "Feb";
				break;
			case 3:
				monthName = "Mar";
				break;
			case 4:
				monthName = "Apr";
				break;
			case 5:
				monthName = "May";
				break;
			case 6:
				monthName = "Jun";
				break;
			case 7:
				monthName = "Jul";
				break;
			case 8:
				monthName = "Aug";
				break;
			case 9:
				monthName = "Sep";
				break;
			case 10:
				monthName = "Oct";
				break;
			case 11:
				monthName = "Nov";
				break;
			case 12:
				monthName = "Dec";
				break;
		}
		return monthName;
	}

	/**
	 * Converts the platform's navigation_bar_height from pixels to dp by dividing by density, for
	 * example 126 px at density 3.0 gives 42. It returns 0 when the resource id is missing.
	 */
	private float getNavigationBarHeight() {
		// Navigation bar height in dp
		Resources resources = getResources();
		int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
		float dimens;
		if (resourceId > 0) {

			float densityDpi = getResources().getDisplayMetrics().density;
			dimens = resources.getDimensionPixelSize(resourceId);
			dimens = dimens / densityDpi;
		} else {
			dimens = 0;
		}
		return dimens;
	}

	/**
	 * From API 17 on, real metrics cover the whole screen while getMetrics leaves out the
	 * navigation bar. For example, a real height of 1920 against 1794 gives true, and width is
	 * compared too for a side bar in landscape. Older devices count as having soft keys only with
	 * neither a menu key nor a back key.
	 */
	public boolean hasSoftKeys(WindowManager windowManager) {
		boolean hasSoftwareKeys;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			Display d = windowManager.getDefaultDisplay();

			DisplayMetrics realDisplayMetrics = new DisplayMetrics();
			d.getRealMetrics(realDisplayMetrics);

			int realHeight = realDisplayMetrics.heightPixels;
			int realWidth = realDisplayMetrics.widthPixels;

			DisplayMetrics displayMetrics = new DisplayMetrics();
			d.getMetrics(displayMetrics);

			int displayHeight = displayMetrics.heightPixels;
			int displayWidth = displayMetrics.widthPixels;

			hasSoftwareKeys = (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
		} else {
			boolean hasMenuKey = ViewConfiguration.get(getApplicationContext()).hasPermanentMenuKey();
			boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

			hasSoftwareKeys = !hasMenuKey && !hasBackKey;
		}
		return hasSoftwareKeys;
	}

	/**
	 * The SIZE_MASK bits of screenLayout give the screen size class; init() hides the dock when
	 * this returns true.
	 */
	public boolean isTablet() {
		// Extra-large and large screens both count as tablets.
		boolean xlarge = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
		boolean large = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
		return (xlarge || large);
	}

	/**
	 * Packages that cannot be found leave app null and count as not user apps.
	 */
	boolean isUserApp(String pkgname) {
		// Decides in listChanges whether a slot offers delete, for user apps, or info, for system
		// and updated system apps.
		ApplicationInfo app = null;
		try {
			app = this.getPackageManager().getApplicationInfo(pkgname, 0);
		} catch (Exception e) {

			e.printStackTrace();
		}

		//true if it is neither a system app nor an updated system app
		return app != null && (app.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0;

	}

	/**
	 * Any install-type action becomes the Utilities.APP_INTSTALL broadcast; every other action,
	 * removals included, becomes APP_UNINTSTALL.
	 */
	public static void receiveBroadCast(Context c, Intent i) {

		if (i.getAction().equals(Intent.ACTION_PACKAGE_ADDED) || i.getAction().equals(Intent.ACTION_PACKAGE_INSTALL)) {
			c.sendBroadcast(new Intent(Utilities.APP_INTSTALL));

		} else {
			c.sendBroadcast(new Intent(Utilities.APP_UNINTSTALL));


		}

	}

	/**
	 * Works only while six favourites are present. The six are rebuilt from Utilities.packages
	 * order, skipping pkgName, so the next default app fills the freed slot. For example, with
	 * defaults A to G installed, hiding C gives A, B, D, E, F, G. The list is then stored, read
	 * back and drawn, and edit mode ends.
	 */
	public void hideApps(String pkgName) {

		if (matchingApps.size() > 5) {

			matchingApps = new ArrayList<AppInfo>();


			for (int i = 0; i < Utilities.packages.length; i++) {

				String[] entryParts = Utilities.packages[i].split("SOH");

				for (int j = 0; j < Utilities.apps.size(); j++) {
					if (entryParts[0].equalsIgnoreCase(Utilities.apps.get(j).pname)) {
						if (matchingApps.size() > 5) {
							break;
						}
						// Removing the package from Utilities.apps also takes it out of the drawer
						// and out of gesture search, both of which read that list.
						if (Utilities.apps.get(j).pname.equalsIgnoreCase(pkgName)) {
							Utilities.apps.remove(j);
							continue;
						} else {
							AppInfo app = new AppInfo();
							app.pname = Utilities.apps.get(j).pname;
							matchingApps.add(app);

						}
					}
				}
			}

			// The drawer shows Utilities.apps, so it is told that the hidden app left the list.
			custmAdapter.notifyDataSetChanged();
			// Reading the list back after storing it keeps matchingApps in the same form that
			// onResume loads.
			utilities.StoreApps(getApplicationContext(), matchingApps, Utilities.PREF_KEY);

			matchingApps = utilities.RetriveApps(getApplicationContext(), Utilities.PREF_KEY);
			updateSixApps();

			for (int i = 0; i < 6; i++) {
				appNameArr[i].setVisibility(View.VISIBLE);
				deleteIconArr[i].setVisibility(View.GONE);
				appIconArr[i].setVisibility(View.VISIBLE);
				hideIconArr[i].setVisibility(View.GONE);
				infoIconArr[i].setVisibility(View.GONE);
				appIconArr[i].setAlpha(1.0f);
				appNameArr[i].setAlpha(1.0f);
			}
		}
	}


	/**
	 * ACTION_UNINSTALL_PACKAGE with EXTRA_RETURN_RESULT makes the system report RESULT_OK,
	 * RESULT_CANCELED or RESULT_FIRST_USER to onActivityResult under UNINSTALL_REQUEST_CODE.
	 */
	public void uninstallApps(Context cntx, String pkgName) {

		Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
		intent.setData(Uri.parse("package:" + pkgName));
		intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
		startActivityForResult(intent, Utilities.UNINSTALL_REQUEST_CODE);


	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Collects up to three apps whose label starts with the search text, ignoring case, and up to
	 * three contacts whose name starts with it. Slots below appsLimit get the app matches and
	 * later slots get contacts. matchingApps then becomes apps followed by contacts, and
	 * updateSixApps redraws from that list. For example, two apps and one contact fill slots 0 to
	 * 2 and hide 3 to 5.
	 */
	private void searching(String search) {

		gestureArrayApps = new ArrayList<AppInfo>();
		gestureArrayContact = new ArrayList<AppInfo>();
		temporaryArray = new ArrayList<AppInfo>();

		if (contacts != null) {
			appsLimit = 6;

		} else {
			appsLimit = 3;
		}

		// The result copies pname and appname only, so taps on these slots launch by package name.
		for (AppInfo d : Utilities.apps) {

			if (d.appname != null && d.appname.toLowerCase().startsWith(search.toLowerCase())) {

				if (gestureArrayApps.size() < 3) {
					AppInfo app = new AppInfo();
					app.pname = d.pname;
					app.appname = d.appname;
					gestureArrayApps.add(app);
				}
			}
		}

		if (contacts != null) {

			for (AppInfo d : contacts) {

				if (d.PhoneNo != null && d.PhoneNo.toLowerCase().startsWith(search)) {
					if (gestureArrayContact.size() < 3) {
						AppInfo app = new AppInfo();
						app.PhoneNo = d.PhoneNo;
						app.appname = d.appname;
						app.Id = d.Id;
						gestureArrayContact.add(app);
					}
				}
			}
		}
		int k = 0, j = 0, i = 0;


		try {

			// When contacts have been read, appsLimit is 6 and every slot takes the first branch.
			// Contacts are then drawn only by updateSixApps, after the app matches.
			for (i = 0; i < appNameArr.length; i++) {

				if (i < appsLimit) {
					if (i < gestureArrayApps.size()) {
						appNameArr[i].setTypeface(tf);
						appNameArr[i].setText(gestureArrayApps.get(i).appname);
						appIconArr[i].setImageDrawable(this.getPackageManager().getApplicationIcon(gestureArrayApps.get(i).pname));
						j = i;
					}

				} else {

					if (j < 6) {

						if (gestureArrayContact.size() > 0 && gestureArrayContact.size() > j) {
							appNameArr[j].setTypeface(tf);
							appNameArr[j].setText(gestureArrayContact.get(k).PhoneNo);
							appIconArr[j].setImageResource(R.mipmap.phonecontact);
							j++;
							k++;
						}

					}
				}
			}

			// Apps come first and contacts after, the same order as on screen, which keeps
			// onClick's slot index pointing at the entry that is shown.
			gestureArrayApps.addAll(gestureArrayContact);
			temporaryArray = matchingApps;
			matchingApps = gestureArrayApps;

			updateSixApps();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * For each entry, app slots get the installed label and either a bundled icon id from
	 * searchPkg, where 0 means none and the installed icon is used, or the installed icon. Contact
	 * slots get the name and the contacts icon. Slots from the list size to 5 are hidden. An
	 * exception from any slot stops the loop there, and it is caught.
	 */
	private void updateSixApps() {

		int i;

		try {

			for (i = 0; i < matchingApps.size(); i++) {
				appNameArr[i].setTypeface(tf);
				if (matchingApps.get(i).PhoneNo.equalsIgnoreCase("")) {
					appNameArr[i].setText(getAppName(matchingApps.get(i).pname));

					int id = Utilities.searchPkg(defaultAppsPkgs, matchingApps.get(i).pname);
					if (id == 0) {
						appIconArr[i].setImageDrawable(this.getPackageManager().getApplicationIcon(matchingApps.get(i).pname));
					} else {
						appIconArr[i].setImageResource(id);
					}
				} else {
					appNameArr[i].setText(matchingApps.get(i).PhoneNo);
					appIconArr[i].setImageResource(R.mipmap.contacts);
				}
				appNameArr[i].setVisibility(View.VISIBLE);
				appIconArr[i].setVisibility(View.VISIBLE);

			}
			num = matchingApps.size();
			if (matchingApps.size() < 6) {
				for (i = num; i < 6; i++) {
					appNameArr[i].setVisibility(View.GONE);
					appIconArr[i].setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		// This is the request code used in showContacts. Contacts are read only after the
		// permission is granted.
		if (requestCode == Utilities.PERMISSIONS_REQUEST_READ_CONTACTS) {
			// An empty grantResults means the request was interrupted, and it is treated like a
			// denial, so contacts stays null and searching gives all six slots to apps.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				showContacts();
			} else {
				Toast.makeText(MainActivity.this, "Until you grant the permission, we canot display the names", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Below API 23 the permission is granted at install, so contacts are read straight away.
	 */
	private void showContacts() {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
				checkSelfPermission(Manifest.permission.READ_CONTACTS) !=
						PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, Utilities.PERMISSIONS_REQUEST_READ_CONTACTS);
		} else {
			getContactNames();
		}
	}

	/**
	 * Reads every contact and keeps its display name in PhoneNo and its _ID in Id. Names that are
	 * null or contain "@" are left out. The returned list is the same object assigned to contacts.
	 */
	private ArrayList<AppInfo> getContactNames() {
		contacts = new ArrayList<AppInfo>();

		ContentResolver cr = MainActivity.this.getContentResolver();
		Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
		if (cursor.moveToFirst()) {

			do {
				String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
				int idx = cursor.getColumnIndex(ContactsContract.Contacts._ID);
				String id = cursor.getString(idx);
				AppInfo appInfo = new AppInfo();
				appInfo.PhoneNo = name;
				appInfo.Id = id;

				if (name != null) {
					if (!name.contains("@")) {
						contacts.add(appInfo);
					}
				}
			} while (cursor.moveToNext());
		}

		// The cursor is closed once all rows are copied, since the AppInfo objects keep no
		// reference to it.
		cursor.close();
		return contacts;
	}

	/**
	 * Launches the package with the fade transition. A null package, or one without a launch
	 * intent, does nothing.
	 */
	private void openPackage(String packageName) {
		LaunchIntent = packageName == null ? null : getPackageManager().getLaunchIntentForPackage(packageName);
		if (LaunchIntent != null) {
			startActivity(LaunchIntent);
			overridePendingTransition(R.anim.fadin, R.anim.fadout);
		}
	}

	/**
	 * App entries launch through openPackage. A contact entry opens its view screen at the
	 * contacts URI with the Id appended, for example Id "42" gives CONTENT_URI/42. A missing
	 * handler throws, and the catch reports it.
	 */
	private void openSixApps(int index) {
		if (matchingApps.get(index).PhoneNo.equalsIgnoreCase("")) {

			openPackage(matchingApps.get(index).pname);
		} else {
			try {
				Intent intentA = new Intent(Intent.ACTION_VIEW);
				Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(matchingApps.get(index).getId()));
				intentA.setData(uri);
				startActivity(intentA);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
