/*
 * Saves a picture from a URL into the app's folder in pictures storage, then either sets it as the
 * wallpaper or reports its path. requestPermissionAndContinue passes mode as the request code, so
 * the permission result can tell the two actions apart. The copy runs on a new thread, and every
 * toast and the wallpaper step are posted back to the main thread.
 */
package com.welmelix.photo.utils;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.welmelix.photo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class DownladImageUtil {

    /**
     * Asks for the storage permission; the mode is the request's code.
     */
    public static void requestPermissionAndContinue(Activity activity, String url, int mode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, mode);
    }

    /**
     * Downloads the picture at url into the app's folder off the main thread; then mode 1 makes it
     * the wallpaper, and mode 0 tells the user where it was saved.
     */
    public static void openActivity(Activity context, String url, int mode, Activity activity) {
        // The file is named after the URL's last path segment, so a URL ending in cats/07.png
        // saves as 07.png, and downloading it again overwrites the file.
        File file = new File(FileUtils.FileUtils(context), Uri.parse(url).getLastPathSegment());
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies 8 KB at a time until read returns -1 at the end of the stream;
                // try-with-resources closes both streams on either path.
                for (int read; (read = in.read(buffer)) != -1; ) out.write(buffer, 0, read);
            } catch (IOException e) {
                // Toasts need the main thread, hence the post; the return skips the success step.
                mainHandler.post(() -> Toast.makeText(activity, R.string.download_failed, Toast.LENGTH_SHORT).show());
                return;
            }
            // Runs only after a full copy, so downloaded always sees the complete file.
            mainHandler.post(() -> downloaded(activity, file, mode));
        }).start();
    }

    private static void downloaded(Activity activity, File file, int mode) {
        // Any mode other than 1 only reports the file's full path.
        if (mode != 1) {
            Toast.makeText(activity, activity.getString(R.string.saved_in, file.getPath()), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // Decodes the saved file rather than the stream, so the wallpaper comes from the bytes
            // on disk.
            WallpaperManager.getInstance(activity).setBitmap(BitmapFactory.decodeFile(file.getPath()));
            Toast.makeText(activity, R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(activity, R.string.download_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
