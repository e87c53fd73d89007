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
 * Pictures for the tests: small PNGs in category folders, served by the API stand-in on a free
 * port that CategoryRemoteDao is pointed at.
 */
public class TestPictures {

    public static HttpServer serve(File folder) throws IOException {
        HttpServer server = PhotoApiServer.start(folder, 0);
        CategoryRemoteDao.baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        return server;
    }

    /**
     * Writes count PNGs into folder/category, modified secondsAgo before now.
     */
    public static void category(File folder, String category, int count, long secondsAgo) throws IOException {
        File dir = new File(folder, category);
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            image.setRGB(0, 0, 0x102030 * (i + 1));
            File file = new File(dir, String.format("%02d.png", i));
            ImageIO.write(image, "png", file);
            file.setLastModified(System.currentTimeMillis() - secondsAgo * 1000);
        }
    }

    /**
     * Runs the main looper, a few virtual milliseconds at a time, until condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
