package app.ui.callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;

import com.cd.GrowMoreIntradayTipsTest.acitivity.SipDetailActivity;

/**
 * Stateless and shared through INSTANCE. The callback reads defaultIndex and discards it.
 */
public final class SipAdInitListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        int index = SipDetailActivity.defaultIndex;
    }
    public static final SipAdInitListener INSTANCE = new SipAdInitListener();
}
