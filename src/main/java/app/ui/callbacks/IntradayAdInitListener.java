/*
 * Gives callers a ready-made initialization listener for the ads SDK, so none has to be created;
 * the InitializationStatus it receives is never read.
 */
package app.ui.callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * Stateless and shared through INSTANCE. The callback does nothing.
 */
public final class IntradayAdInitListener implements  com.google.android.gms.ads.initialization.OnInitializationCompleteListener{
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
    public static final IntradayAdInitListener INSTANCE = new IntradayAdInitListener();
}
