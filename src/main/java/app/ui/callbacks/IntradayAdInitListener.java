package app.ui.callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;

import com.cd.GrowMoreIntradayTipsTest.acitivity.IntradayCallActivity;

/**
 * Stateless and shared through INSTANCE. The callback reads defaultPosition and discards it.
 */
public final class IntradayAdInitListener implements  com.google.android.gms.ads.initialization.OnInitializationCompleteListener{
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        int position = IntradayCallActivity.defaultPosition;
    }
    public static final IntradayAdInitListener INSTANCE = new IntradayAdInitListener();
}
