package com.welmelix.photo.main.pictures;

import static com.welmelix.photo.TestPictures.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.welmelix.photo.R;
import com.welmelix.photo.TestPictures;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PicturesListActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void serve() throws Exception {
        TestPictures.category(folder.getRoot(), "flowers photo", 14, 0);
        TestPictures.category(folder.getRoot(), "sea", 3, 10 * 3600);
        TestPictures.category(folder.getRoot(), "store ads", 1, 0);
        server = TestPictures.serve(folder.getRoot());
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void launch() {
        PicturesListActivity activity = Robolectric.buildActivity(PicturesListActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_list);
        waitFor(() -> grid.getAdapter().getItemCount() == 12);
        assertEquals(3, activity.rvListMain.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.cvAds.getVisibility());
    }
}
