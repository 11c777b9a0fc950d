/*
 * Keeps one static, non-cancelable "Uploading..." progress dialog. showDialog opens it on an
 * activity and dismissDialog closes it.
 */
package com.raltedex.attendenceapp.util;

import android.app.Activity;
import android.app.ProgressDialog;

public class Helper {

    private static ProgressDialog dialog;

    public static void showDialog(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Uploading...");
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismissDialog() {
        // The null check and reset make a repeated dismissDialog, or one without a prior
        // showDialog, do nothing.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
