package app.ui.callbacks;

import b.e.b.b.a.w.b_2;

import com.cd.GrowMoreIntradayTipsTest.acitivity.SipDetailActivity;

/**
 * Stateless and shared through INSTANCE. The callback reads defaultIndex and discards it.
 */
public final class SipAdInitListener implements b.e.b.b.a.w.c {
    @Override
    public final void onInitializationComplete(b_2 initializationStatus) {
        int index = SipDetailActivity.defaultIndex;
    }
    public static final SipAdInitListener INSTANCE = new SipAdInitListener();
}
