/*
 * Draws a small analog clock: a 17dp circle at the center and two hands rotated about it. initView
 * reads the current minute and hour as angles and schedules a task on a Timer that recomputes them
 * every second on the Timer's thread. That task then posts a Runnable through a Handler, so
 * invalidate runs on the view's thread and onDraw rebuilds and rotates the hand segments.
 * Detaching cancels the Timer and clears it, and the next size change makes a new one.
 */
package com.obriria.mainactivities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class Clock extends View {

	private int height, width;

	private Paint p, minuteHandPaint, hourHandPaint, outerRimPaint;

	private Calendar c;

	private volatile int minute = 0;
	private volatile int hour = 0;
	/**
	 * Made when the view is built, so it posts to that thread's looper.
	 */
	Handler h = new Handler();
	/**
	 * Shared by both hands; rotateArray resets it first so the two rotations do not add up.
	 */
	Matrix m = new Matrix();

	Timer t = new Timer();

	Runnable r = new Runnable() {
		public void run() {
			invalidate();
		}
	};

	public Clock(Context context) {
		super(context);
		// All three constructors switch to a software layer on API 11 and up.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		    this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}
	
	public Clock(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		    this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}
	
	public Clock(Context context, AttributeSet attributeSet,int defStyle) {
        super(context, attributeSet,defStyle);
       
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		    this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

	}

	/**
	 * Runs from onSizeChanged, so each size change builds new paints and schedules another task on
	 * the same Timer, or on a new one once detaching has cancelled it.
	 */
	private void initView() {
		

		p = new Paint();
		p.setColor(Color.WHITE);
		p.setAntiAlias(true);
		p.setStrokeCap(Cap.ROUND);
		p.setStyle(Style.FILL);
		p.setStrokeWidth(5);

		minuteHandPaint = new Paint();
		minuteHandPaint.setColor(Color.WHITE);
		minuteHandPaint.setAntiAlias(true);
		minuteHandPaint.setStrokeCap(Cap.ROUND);

		minuteHandPaint.setStyle(Style.STROKE);
		minuteHandPaint.setStrokeWidth(5);

		hourHandPaint = new Paint();
		hourHandPaint.setColor(Color.WHITE);
		hourHandPaint.setAntiAlias(true);
		hourHandPaint.setStrokeCap(Cap.ROUND);

		hourHandPaint.setStyle(Style.STROKE);
		hourHandPaint.setStrokeWidth(5);

		outerRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	
		outerRimPaint.setColor(Color.WHITE);
		outerRimPaint.setStyle(Paint.Style.STROKE);
		outerRimPaint.setStrokeWidth(getPixelFromDp(1));
		outerRimPaint.setFilterBitmap(true);

		c = Calendar.getInstance();

		// hand angles in degrees: 6 per minute, 30 per hour
		minute = c.get(Calendar.MINUTE);
		minute *= 6;

		hour = c.get(Calendar.HOUR);
		// Calendar.HOUR runs from 0 to 11, so twelve o'clock gives 0 degrees, straight up.
		hour *= 30;

	
		if (t == null) {
			t = new Timer();
		}
		// The first run comes after one second, then one follows every second.
		t.schedule(new TimerTask() {
			public void run() {
				c = Calendar.getInstance();

				// Each angle is written once, so a draw on the UI thread never reads a half-made one.
				minute = c.get(Calendar.MINUTE) * 6;

				// Adds half a degree per minute so the hour hand creeps between hours: at 3:40
				// minute is 240 and hour is 90 + 20 = 110. Integer division drops halves, so 3:07
				// gives 90 + 3.
				hour = c.get(Calendar.HOUR) * 30 + minute / 12;

				h.post(r);
			}
		}, 1000, 1000);

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		width = w;
		height = h;
		initView();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}


	/**
	 * Builds a new white anti-aliased paint on each call; the view keeps no reference to it.
	 */
	public Paint getDefaultNeedleScrewPaint() {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		
		p.setColor(Color.WHITE);
		
		return p;
	}

	

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawCircle(width / 2, height / 2, getPixelFromDp(17), outerRimPaint);
		drawHands(canvas);

		super.onDraw(canvas);
	}

	private float getPixelFromDp(int dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

   private void drawHands(Canvas canvas) {
		// Each array is one segment running from a point straight above the center down to the
		// center, 13dp long for the minute hand and 8dp for the hour hand.
		float[] minuteHand = { width / 2, height / 2 - getPixelFromDp(13), width / 2,
				height / 2 };
		float[] hourHand = { width / 2, height / 2 - getPixelFromDp(8), width / 2, height / 2 };

		// Rotates clockwise about the center, so an angle of 90 points the hand at three o'clock.
		rotateArray(minute, minuteHand, width / 2, height / 2);
		rotateArray(hour, hourHand, width / 2, height / 2);

		// The hour hand is drawn first, so the minute hand covers it where they overlap.
		canvas.drawLines(hourHand, hourHandPaint);
		canvas.drawLines(minuteHand, minuteHandPaint);
	}

	
	private void rotateArray(int angle, float[] drawArray, int pivotX, int pivotY) {
		m.reset();
		m.postRotate(angle, pivotX, pivotY);
		m.mapPoints(drawArray);
	}

	@Override
	protected void onDetachedFromWindow() {
		// A cancelled Timer cannot be rescheduled, so the next size change makes a new one.
		t.cancel();
		t = null;
		super.onDetachedFromWindow();
	}
}
