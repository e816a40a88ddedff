package l.a.a.b;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import b.g.a.l_2;

/**
 * Stand-in for EazeGraph's base chart view (not served). It owns the reveal animator A, which
 * runs over C milliseconds and sets how much of the chart is drawn.
 */
public abstract class a extends View {

    /** The reveal animator: i(C) then l() starts it. */
    public l_2 A;
    /** The animation time in milliseconds. */
    public int C = 2000;
    /** How much of the chart is revealed, from 0 to 1; all of it unless animating. */
    protected float revealed = 1f;

    protected a(Context context, AttributeSet attrs) {
        super(context, attrs);
        A = new l_2(animation -> {
            revealed = animation.getAnimatedFraction();
            invalidate();
        });
    }
}
