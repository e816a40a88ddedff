/*
 * Handles the Update button of the update prompt by opening this app's store listing, built from
 * the activity's package name. It tries the market scheme first. When no activity can handle that
 * intent, it opens the https store page instead.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class UpdateClickListener implements DialogInterface.OnClickListener {
    /**
     * Supplies the package name for the link and starts the viewing intent.
     */
    public final Activity activity;

    public UpdateClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No store app available: open the store page in a browser instead
            StringBuilder url = new StringBuilder("https://play.google.com/store/apps/details?id=");
            url.append(this.activity.getPackageName());
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url.toString())));
        }
    }
}
