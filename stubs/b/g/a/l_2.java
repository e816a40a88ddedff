package b.g.a;

import android.animation.ValueAnimator;

/**
 * Stand-in for the value animator the EazeGraph charts use (not served). It runs a framework
 * ValueAnimator from 0 to 1 and reports each step to the listener it was made with.
 */
public class l_2 {

    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public l_2(ValueAnimator.AnimatorUpdateListener listener) {
        animator.addUpdateListener(listener);
    }

    /** Sets the duration in milliseconds. */
    public l_2 i(long duration) {
        animator.setDuration(duration);
        return this;
    }

    /** Starts the animation. */
    public void l() {
        animator.start();
    }
}
