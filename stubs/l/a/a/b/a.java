package l.a.a.b;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for EazeGraph's base chart view (not served). It owns the reveal animator A, a
 * framework ValueAnimator from 0 to 1 that runs over C milliseconds and sets how much of the
 * chart is drawn.
 */
public abstract class a extends View {

    /** The reveal animator: setDuration(C) then start() runs it. */
    public ValueAnimator A;
    /** The animation time in milliseconds. */
    public int C = 2000;
    /** How much of the chart is revealed, from 0 to 1; all of it unless animating. */
    protected float revealed = 1f;

    protected a(Context context, AttributeSet attrs) {
        super(context, attrs);
        A = ValueAnimator.ofFloat(0f, 1f);
        A.addUpdateListener(animation -> {
            revealed = animation.getAnimatedFraction();
            invalidate();
        });
    }
}
