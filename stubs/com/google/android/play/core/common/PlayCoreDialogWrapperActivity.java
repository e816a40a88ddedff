package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for Play Core's dialog wrapper activity (not served; no Play Store here): it just finishes. */
public class PlayCoreDialogWrapperActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
