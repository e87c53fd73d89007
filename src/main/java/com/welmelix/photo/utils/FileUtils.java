package com.welmelix.photo.utils;

import android.content.Context;
import android.os.Environment;

import com.welmelix.photo.R;

import java.io.File;

public class FileUtils {

    /**
     * Makes the app's folder in the pictures storage if it is missing, and returns it.
     */
    public static File FileUtils(Context context) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name));
        if (!folder.exists()) folder.mkdirs();
        return folder;
    }
}
