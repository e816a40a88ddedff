package app.ui.callbacks;

import b.e.b.b.l.d_2;
import b.e.b.b.l.i_2;

import com.cd.GrowMoreIntradayTipsTest.acitivity.IntradayCallActivity;

/**
 * Stateless and shared through INSTANCE. On completion it calls o() on the passed status.
 */
public final class IntradayAdCompleteListener implements d_2 {
    @Override
    public final void onComplete(i_2 initializationStatus) {
        int position = IntradayCallActivity.defaultPosition;
        // A null initializationStatus throws NullPointerException here.
        initializationStatus.o();
    }
    public static final IntradayAdCompleteListener INSTANCE = new IntradayAdCompleteListener();
}
