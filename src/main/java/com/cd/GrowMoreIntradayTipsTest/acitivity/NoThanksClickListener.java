/*
 * Handles the negative button of the update prompt; onClick has an empty body, so choosing it only
 * lets the dialog close.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import android.app.Activity;
import android.content.DialogInterface;

public class NoThanksClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public NoThanksClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
