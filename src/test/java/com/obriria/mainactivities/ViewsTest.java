package com.obriria.mainactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.obriria.obriria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

/**
 * Native graphics mode makes drawing reach real pixels, which the tests then read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest {

	/**
	 * Measures exactly and lays out at the given size, then draws into a fresh ARGB bitmap whose
	 * untouched pixels keep alpha 0.
	 */
	private static Bitmap draw(View view, int width, int height) {
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	public void clockDrawsTheMinuteHandFromTheTimeAndTicksEachSecondAlsoAfterReattaching() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Clock clock = new Clock(activity);
		// The hand moves six degrees per minute. At minute 15 it points right, so the probe sits
		// at (64, 50).
		double minute = Math.toRadians(Calendar.getInstance().get(Calendar.MINUTE) * 6);
		Bitmap face = draw(clock, 100, 100);
		// 13.5 px out, the pixels read lie 12.1 to 14.9 px from the centre: past the hour hand, which
		// (8 px, with its 2.5 px round cap) lights nothing beyond 11.2 px at any hour, and inside the
		// rim (17 px, 1 px wide), which lights nothing nearer than 15.8 px. Only the minute hand
		// (13 px, with its cap to 15.5 px) reaches them, so the spot beside it is bare at any time.
		int along = face.getPixel(50 + (int) Math.round(13.5 * Math.sin(minute)), 50 - (int) Math.round(13.5 * Math.cos(minute)));
		// Same radius, turned a quarter turn clockwise from the hand.
		int across = face.getPixel(50 + (int) Math.round(13.5 * Math.cos(minute)), 50 + (int) Math.round(13.5 * Math.sin(minute)));
		assertNotEquals(0, Color.alpha(along));
		assertEquals(0, Color.alpha(across));

		shadowOf(clock).clearWasInvalidated();
		// Longer than one second, so a tick is due, and idling the main looper runs it.
		Thread.sleep(1300);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(clock).wasInvalidated());

		// Detaching cancels the ticking; attached again at a new size, the clock ticks on.
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		content.addView(clock);
		content.removeView(clock);
		content.addView(clock);
		draw(clock, 80, 80);
		shadowOf(clock).clearWasInvalidated();
		Thread.sleep(1300);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(clock).wasInvalidated());
	}

	@Test
	public void scrollBarDrawsItsLineAndPutsTheDotAtTheScaledPosition() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MyScrollBar bar = (MyScrollBar) activity.getLayoutInflater().inflate(R.layout.activity_search_apps, null)
				.findViewById(R.id.scroll_bar);
		// The first draw gives the bar its 400 px height before the position is set.
		draw(bar, 16, 400);
		bar.setMax(40);
		bar.setDotPosition(10);
		assertEquals(97.5f, bar.yPos, 0.01f);
		Bitmap drawn = draw(bar, 16, 400);
		// x 8 is the middle of the 16 px bar, and y 105 falls within the dot.
		assertEquals(0xFFFFC107, drawn.getPixel(8, 105));
		assertNotEquals(0, Color.alpha(drawn.getPixel(8, 300)));
		assertEquals(0, Color.alpha(drawn.getPixel(2, 300)));
	}
}
