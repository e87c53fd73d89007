/*
 * Opens the system share chooser for an image URL, passing it both as the stream and as text.
 */
package com.welmelix.photo.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.welmelix.photo.R;

public class ShareUtil {

    public static void shareImage(String url, Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
        share.putExtra(Intent.EXTRA_TEXT, url);
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share)));
    }
}
