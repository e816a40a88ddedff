package org.eazegraph.lib.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EazeGraph's PieChart (not served); a small working one. It draws its slices as
 * arcs in proportion to their values, clockwise from the top, sweeping them in while the
 * animator runs.
 */
public class PieChart extends l.a.a.b.a {

    /** The slices, in the order they were added. */
    public List<l.a.a.d.a> D = new ArrayList<>();
    /** The sum of the slice values. */
    public float S;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a slice. */
    public void k(l.a.a.d.a slice) {
        D.add(slice);
        S += slice.getValue();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (S <= 0) return;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        float left = getPaddingLeft() + (width - size) / 2;
        float top = getPaddingTop() + (height - size) / 2;
        oval.set(left, top, left + size, top + size);
        float start = -90f;
        for (l.a.a.d.a slice : D) {
            float sweep = slice.getValue() / S * 360f * revealed;
            paint.setColor(slice.getColor());
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
