/*
 * Custom view drawing a progress gauge: setProgress stores the total and remaining values and
 * invalidates, and onDraw paints a full track in the arc_track color and then a white arc over it
 * for the remaining share.
 */
package com.dorlaren.kala.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dorlaren.kala.R;

/**
 * A 270-degree track with an arc over it for the remaining share of the total.
 */
public class ArcView extends View {
    /**
     * Android angles run clockwise from three o'clock, so starting at 135 degrees and sweeping 270
     * begins at the lower left, passes over the top and ends at the lower right, leaving a gap at
     * the bottom.
     */
    private static final float START = 135f;
    private static final float SWEEP = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float total;
    private float remaining;

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(getResources().getDimension(R.dimen.arc_width));
    }

    public void setProgress(float total, float remaining) {
        this.total = total;
        this.remaining = remaining;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke width so the stroke stays inside the view bounds
        // instead of being clipped.
        float half = paint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.arc_track));
        canvas.drawArc(oval, START, SWEEP, false, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        // The sweep scales with the remaining share: total 100 and remaining 25 give 270 * 25 /
        // 100 = 67.5 degrees.
        canvas.drawArc(oval, START, SWEEP * remaining / total, false, paint);
    }
}
