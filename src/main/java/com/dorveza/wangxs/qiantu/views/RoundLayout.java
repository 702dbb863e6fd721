/*
 * Provides a RelativeLayout that clips everything it draws, including its background and children,
 * to a rounded rectangle the size of the view. The corner radius is read in pixels from the first
 * RoundLayout styleable attribute, falls back to 10 dp when absent, and can be changed later with
 * setRectAdius. onLayout keeps the rectangle matching the current size, and draw composites the
 * content through a rounded mask held in two offscreen layers.
 */
package com.dorveza.wangxs.qiantu.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.dorveza.wangxs.qiantu.R;

public class RoundLayout extends RelativeLayout {

	/**
	 * Given in dp; init multiplies it by the screen density.
	 */
	private static final int DEFAULT_RADIUS = 10;
	private final RectF roundRect = new RectF();
	/**
	 * The value -1 means no radius was given, which init replaces with the default.
	 */
	private float rect_adius = -1;
	private final Paint maskPaint = new Paint();
	private final Paint zonePaint = new Paint();

	public RoundLayout(Context context) {
		this(context, null);
	}

	public RoundLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout);
		// Index 0 is the first attribute declared in the RoundLayout styleable; when it is absent
		// the -1 sentinel comes back, so init applies 10 × density, for example 30 px at density
		// 3.
		rect_adius = a.getDimensionPixelSize(0, (int) rect_adius);
		a.recycle();
		init();
	}

	private void init() {
		// ViewGroups skip draw() by default, and the masking override below would never run
		// without this call.
		setWillNotDraw(false);
		maskPaint.setAntiAlias(true);
		// SRC_IN keeps the drawn content only where the layer beneath already has alpha, meaning
		// inside the rounded rectangle.
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		zonePaint.setAntiAlias(true);
		zonePaint.setColor(Color.WHITE);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		float density = metrics.density;
		if (rect_adius < 0) {
			rect_adius = DEFAULT_RADIUS * density;
		}

	}

	/**
	 * 用来设置圆角弧度
	 */
	public void setRectAdius(float rectAdius) {
		// The value is in raw pixels with no density scaling, and invalidate redraws the view with
		// the new corners.
		this.rect_adius = rectAdius;
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, final int r, int b) {
		super.onLayout(changed, l, t, r, b);
		final int w = getWidth();
		final int h = getHeight();
		// Local coordinates starting at 0,0, because the canvas passed to draw is already
		// translated to this view.
		roundRect.set(0, 0, w, h);
	}

	@Override
	public void draw(Canvas canvas) {
		// The first layer receives an opaque rounded shape; its white colour never shows, because
		// SRC_IN uses only its alpha.
		canvas.saveLayer(roundRect, zonePaint, Canvas.ALL_SAVE_FLAG);
		canvas.drawRoundRect(roundRect, rect_adius, rect_adius, zonePaint);
		// The second layer gathers the normal drawing, and on restore it is composited into the
		// first through maskPaint, so pixels outside the corners are discarded.
		canvas.saveLayer(roundRect, maskPaint, Canvas.ALL_SAVE_FLAG);
		super.draw(canvas);
		// The two restores must mirror the two saveLayer calls: the inner one applies the mask and
		// the outer one writes the result to the real canvas.
		canvas.restore();
		canvas.restore();
	}
}
