/*
 * Shows a no-connection alert on the given activity; with a null listener, its OK button only
 * closes it.
 */
package com.welmelix.photo.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.welmelix.photo.R;

public class DailogUtil {

    public static void showDailogNetworkCheck(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.no_internet)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
