/*
 * Runs the app under Robolectric against a local API server that serves a folder of pictures, and
 * reports what the first screen shows. It points CategoryRemoteDao at the server before launching,
 * so the app's first requests go there. It then drives the main looper until the splash is gone
 * and every grid cell has an image, or 15 seconds pass. The window is drawn into
 * target/screen.png, and the title, the strip's category names, the grid's cell count and the
 * image's path are printed.
 */
package com.welmelix.photo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sun.net.httpserver.HttpServer;
import com.welmelix.photo.remote.category.CategoryRemoteDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import api.PhotoApiServer;

/**
 * The README's start, not a test: see the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The pictures folder comes from the pictures system property, defaulting to
        // example/pictures; port 0 lets the system pick a free port.
        HttpServer server = PhotoApiServer.start(new File(System.getProperty("pictures", "example/pictures")), 0);
        // Must come before the launch, because getInstance builds its service for whatever address
        // is set then.
        CategoryRemoteDao.baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.welmelix.photo");
        // The launcher activity is found from the manifest instead of by name; setup takes it
        // through create, start and resume.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        RecyclerView strip = activity.findViewById(R.id.rv_list_main);
        RecyclerView grid = activity.findViewById(R.id.rv_list);
        View splash = activity.findViewById(R.id.splashScreen);
        // Real time bounds the wait, while each pass moves the looper's clock on by 20 ms so that
        // posted results and delays run, and the sleep gives the background HTTP threads time.
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end
                && (splash.getVisibility() != View.GONE || !picturesShown(grid)); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Stopped once loading is done or has timed out; the output below uses only what had
        // loaded by then.
        server.stop(0);

        View screen = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size; native graphics mode makes the draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < strip.getChildCount(); i++) {
            // Only children currently laid out are read, so names scrolled out of the strip are
            // left out.
            names.append(i == 0 ? "" : ", ").append(((TextView) strip.getChildAt(i).findViewById(R.id.tv_desc)).getText());
        }
        System.out.println("Title: " + ((CollapsingToolbarLayout) activity.findViewById(R.id.collaps_toolbar)).getTitle()
                + "\nStrip: " + names + "\nGrid cells: " + grid.getAdapter().getItemCount() + "\nScreen: " + png.getAbsolutePath());
    }

    private static boolean picturesShown(RecyclerView grid) {
        boolean shown = grid.getChildCount() > 0;
        // A cell counts only once its ImageView has a drawable, so an empty grid, or one with a
        // cell still loading, keeps the loop going.
        for (int i = 0; i < grid.getChildCount(); i++) shown &= ((ImageView) grid.getChildAt(i)).getDrawable() != null;
        return shown;
    }
}
