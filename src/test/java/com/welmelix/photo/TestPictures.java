package com.welmelix.photo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.welmelix.photo.remote.category.CategoryRemoteDao;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import api.PhotoApiServer;

/**
 * Small PNGs in category folders, served by the API stand-in that CategoryRemoteDao is pointed at.
 */
public class TestPictures {

    public static HttpServer serve(File folder) throws IOException {
        HttpServer server = PhotoApiServer.start(folder, 0);
        CategoryRemoteDao.baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        return server;
    }

    public static void category(File folder, String category, int count, long hoursAgo) throws IOException {
        new File(folder, category).mkdirs();
        for (int i = 0; i < count; i++) {
            File file = new File(folder, category + String.format("/%02d.png", i));
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
            file.setLastModified(System.currentTimeMillis() - hoursAgo * 3600_000);
        }
    }

    /**
     * Runs the main looper, ten virtual milliseconds at a time, until condition holds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(5)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Lets millis pass both for the background threads and on the main looper's clock. */
    public static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
