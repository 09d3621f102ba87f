/*
 * Draws two stroked half-circle arcs running from the left end over the top to the right: a light
 * grey track and, over it, a dark grey fill. The fill's sweep is the clamped fraction times 180
 * degrees. setFraction stores the share and invalidates the view so that onDraw repaints. The
 * fraction starts at 0, which draws the track alone.
 */
package com.selridex.main.tabs.carparking.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a car park's occupancy as an arc: a grey track of 180 degrees, filled in proportion to
 * the occupied share.
 */
public class ArcView extends View {
    private static final float SWEEP = 180f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float fraction;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An 8 dp stroke, for example 16 px at density 2.
        float stroke = 8f * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(stroke);
        fillPaint.setColor(Color.DKGRAY);
    }

    /** Sets the filled share of the arc, clamped to 0..1. */
    public void setFraction(float fraction) {
        this.fraction = Math.max(0f, Math.min(1f, fraction));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = trackPaint.getStrokeWidth() / 2f;
        // The arc's square has a side that fits the width or twice the height, less the stroke: at
        // 200x80 px with a 16 px stroke, size is min(200, 160) - 16 = 144 and left is 28, so the
        // bounds run from 28 to 172 across and the arc's top lies at 8.
        float size = Math.min(getWidth(), getHeight() * 2f) - 2f * inset;
        float left = (getWidth() - size) / 2f;
        bounds.set(left, inset, left + size, inset + size);
        canvas.drawArc(bounds, 180f, SWEEP, false, trackPaint);
        // With a fraction of 0.5 the fill sweeps 90 degrees, from the left end to the top.
        canvas.drawArc(bounds, 180f, SWEEP * fraction, false, fillPaint);
    }
}
