package app.ui.callbacks;

import b.e.b.b.a.w.b_2;

import com.cd.GrowMoreIntradayTipsTest.acitivity.IntradayCallActivity;

/**
 * Stateless and shared through INSTANCE. The callback reads defaultPosition and discards it.
 */
public final class IntradayAdInitListener implements  b.e.b.b.a.w.c{
    @Override
    public final void onInitializationComplete(b_2 ad) {
        int position = IntradayCallActivity.defaultPosition;
    }
    public static final IntradayAdInitListener INSTANCE = new IntradayAdInitListener();
}
