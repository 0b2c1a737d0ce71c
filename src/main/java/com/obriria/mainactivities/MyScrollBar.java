package com.obriria.mainactivities;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.obriria.obriria.R;

/** 
 * 
 * Custom scroll bar to move above the grid view.
 *
 */
public class MyScrollBar extends View {
	
	/**
	 * Class Variables
	 */
	private Camera camera;
	private float width, height;
	private int line_color = Color.WHITE, dot_color = Color.WHITE;
	private Paint linePaint, dotPaint ;
	private float dot_radius = 2, line_width = 1;
	public float maxValue;
	
	
	public float yPos = 0;
	
	/**
	 * Constructors
	 */
	
	public MyScrollBar(Context context) {
		
		super(context);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		    this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		initView();
		this.camera = new Camera();
	}
	
	
	/**
	 * This constructor and the single-argument one read no attributes, so colors and sizes keep
	 * the field defaults, which the attribute one also falls back to.
	 */
	public MyScrollBar(Context context, AttributeSet attrs, int defStyle) {
		
		super(context, attrs, defStyle);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		    this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		initView();
	}
	
	public MyScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.MyScrollBar,0, 0);

        try {
        	// Defaults are raw pixel values, not dp.
        	dot_radius = a.getDimension(R.styleable.MyScrollBar_dot_radius, dot_radius);
        	line_width = a.getDimension(R.styleable.MyScrollBar_line_width, line_width);
        	dot_color = a.getColor(R.styleable.MyScrollBar_dot_color,dot_color);
        	line_color = a.getColor(R.styleable.MyScrollBar_line_color,line_color);
        } finally {
            a.recycle();
        }
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		    this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
        
		initView();
    }
	
	/**
	 * Paints take colors and widths from fields, so these must be set before this runs.
	 */
	private void initView(){
		
		
		
		
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setColor(line_color);
		linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		linePaint.setStrokeWidth(line_width);
		
		dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dotPaint.setColor(dot_color);
		dotPaint.setStyle(Paint.Style.FILL);
		dotPaint.setStrokeWidth(getPixelFromDp(1));
		
		
	}
	
	private float getPixelFromDp(int dp){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		
		// Rebuilding paints here uses the same attribute values, only refreshed objects.
		initView();
		width = w;
		height = h;
		invalidate();
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		
		drawScrollLine(canvas);
		drawDot(canvas);
		
		
	
		
		super.onDraw(canvas);
	}
	
	
	private void drawScrollLine(Canvas canvas){
		
		canvas.drawLine(width/2, 0, width/2, height, linePaint);
	}
	
	private void drawDot(Canvas canvas){
		
		
		// The dot's top edge sits at yPos, so the circle centre is offset down by one radius.
		canvas.drawCircle(width/2, yPos+dot_radius, dot_radius, dotPaint);
		
	}
	
	
	public void setMax(float size){
		
		this.maxValue = size;
	}
	
	public void setDotPosition(float pos){
		// Scales a position from 0..maxValue onto the view height less the dot, so the whole dot
		// stays inside at maxValue; with height 800, radius 5, max 40, pos 10 gives 197.5. With
		// maxValue unset (0) the result is infinite or NaN.
		this.yPos = ((height - 2 * dot_radius)/maxValue) * pos;
		invalidate();
		
		
		
	}
	
	
}
