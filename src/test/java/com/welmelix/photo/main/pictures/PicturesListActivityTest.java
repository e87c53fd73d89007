package com.welmelix.photo.main.pictures;

import static com.welmelix.photo.TestPictures.idle;
import static com.welmelix.photo.TestPictures.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;
import com.sun.net.httpserver.HttpServer;
import com.welmelix.photo.R;
import com.welmelix.photo.TestPictures;
import com.welmelix.photo.main.pictures.edit.EditImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PicturesListActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private final File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Photo");
    private HttpServer server;
    private PicturesListActivity activity;

    @Before
    public void serve() throws Exception {
        TestPictures.category(folder.getRoot(), "flowers photo", 14, 0);
        TestPictures.category(folder.getRoot(), "sea", 3, 10);
        TestPictures.category(folder.getRoot(), "store ads", 1, 0);
        server = TestPictures.serve(folder.getRoot());
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private void start() {
        activity = Robolectric.buildActivity(PicturesListActivity.class).setup().get();
    }

    private void launch() throws Exception {
        start();
        waitFor(() -> activity.imagesList.size() == 12 && activity.rvListMain.getChildCount() == 3);
    }

    private RecyclerView grid() {
        return activity.findViewById(R.id.rv_list);
    }

    private View tile(int position, int id) {
        return activity.rvListMain.getChildAt(position).findViewById(id);
    }

    private boolean marked(int position) {
        return tile(position, R.id.view_selected).getVisibility() == View.VISIBLE;
    }

    private void click(View view) throws Exception {
        view.performClick();
        idle(50);
    }

    private void openPicture(int position) throws Exception {
        click(grid().findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void launcherShowsSplashThenBarStripGridAndBanner() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(PicturesListActivity.class, launcher).setup().get();
        assertEquals(PicturesListActivity.class.getName(), launcher.getComponent().getClassName());
        assertTrue(activity.splashScreen.isShown());
        assertNull(ShadowDialog.getLatestDialog());
        idle(1600);
        assertEquals(View.GONE, activity.splashScreen.getVisibility());
        assertTrue(activity.appbar.isShown() && activity.rvListMain.isShown() && grid().isShown() && activity.cvAds.isShown());
        assertEquals("Ad", ((TextView) activity.adView.getChildAt(0)).getText().toString());
    }

    @Test
    public void stripShowsCategoriesAndGridTheFirstOnesFirstPage() throws Exception {
        launch();
        assertEquals("flowers ", ((TextView) tile(0, R.id.tv_desc)).getText().toString());
        assertEquals("14", ((TextView) tile(0, R.id.tv_status_count)).getText().toString());
        assertTrue(tile(0, R.id.ic_new).isShown() && !tile(1, R.id.ic_new).isShown());
        assertTrue(marked(0) && !marked(1));
        assertEquals(12, grid().getAdapter().getItemCount());
        assertEquals(" ⊛ flowers  ⊛ ", activity.collapsToolbar.getTitle().toString());
    }

    @Test
    public void aLoneCategoryIsShownAndTitled() throws Exception {
        TestPictures.category(folder.newFolder("one"), "sea", 2, 0);
        server.stop(0);
        server = TestPictures.serve(new File(folder.getRoot(), "one"));
        start();
        waitFor(() -> activity.imagesList.size() == 2);
        assertEquals(" ⊛ sea ⊛ ", activity.collapsToolbar.getTitle().toString());
    }

    @Test
    public void tappingCategoryMarksItAloneAndShowsItsFirstPage() throws Exception {
        launch();
        click(activity.rvListMain.getChildAt(1));
        waitFor(() -> activity.imagesList.size() == 3 && marked(1) && !marked(0));
        assertEquals(" ⊛ sea ⊛ ", activity.collapsToolbar.getTitle().toString());
    }

    @Test
    public void adsTileShowsLabelAndOpensStoreInsteadOfSelecting() throws Exception {
        launch();
        assertTrue(tile(2, R.id.tv_ads).isShown());
        click(activity.rvListMain.getChildAt(2));
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(marked(0) && !marked(2) && activity.imagesList.size() == 12);
    }

    @Test
    public void scrollingGridToEndAppendsNextPageUntilOneIsEmpty() throws Exception {
        launch();
        grid().scrollBy(0, 10_000);
        scrolled();
        waitFor(() -> activity.imagesList.size() == 14);
        assertEquals(2, (int) ReflectionHelpers.getField(activity, "currentPage"));
        grid().scrollBy(0, 10_000);
        waitFor(() -> ReflectionHelpers.getField(activity, "isLastPage"));
        scrolled();
        idle(100);
        assertEquals(3, (int) ReflectionHelpers.getField(activity, "currentPage"));
    }

    private void scrolled() {
        ReflectionHelpers.callInstanceMethod(grid(), "dispatchOnScrolled",
                ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 10));
    }

    @Test
    public void withNoServerTheStripShowsAndTheGridStaysEmpty() throws Exception {
        server.stop(0);
        start();
        idle(500);
        assertTrue(activity.rvListMain.getVisibility() == View.VISIBLE && activity.imagesList.isEmpty());
    }

    @Test
    public void tappingPictureOpensPagerThereAndItsLastPageLoadsTheNext() throws Exception {
        launch();
        openPicture(4);
        assertEquals(4, activity.viewPager.getCurrentItem());
        assertTrue(activity.viewPager.isShown() && activity.conButtons.isShown() && !grid().isShown());
        activity.viewPager.setCurrentItem(11);
        waitFor(() -> activity.viewPager.getAdapter().getCount() == 14);
    }

    @Test
    public void backLeavesPagerThenActivityAndUpExpandsBar() throws Exception {
        launch();
        openPicture(0);
        idle(1000);
        assertTrue(activity.appbar.getTop() < 0);
        activity.onBackPressed();
        assertTrue(grid().isShown() && !activity.viewPager.isShown() && !activity.conButtons.isShown());
        click(activity.ibUp);
        idle(1000);
        assertEquals(0, activity.appbar.getTop());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wallpaperAsksForPermissionThenSetsThePictureShown() throws Exception {
        launch();
        openPicture(1);
        click(activity.fabWallperSetter);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        idle(300);
        assertFalse(new File(saved, "01.png").exists());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity.fabWallperSetter);
        waitFor(() -> shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertTrue(new File(saved, "01.png").exists());
    }

    @Test
    public void downloadSavesThePictureShown() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launch();
        openPicture(2);
        click(activity.fabDownload);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Saved in " + new File(saved, "02.png"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareStartsChooserForThePictureShownAndSavesIt() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launch();
        openPicture(3);
        click(activity.fabShare);
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertEquals(activity.imagesList.get(3).getPath(), share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        waitFor(() -> new File(saved, "03.png").exists());
    }

    @Test
    public void editOpensEditorShowingThePictureShown() throws Exception {
        launch();
        openPicture(5);
        click(activity.fabEdit);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(activity.imagesList.get(5).getPath(), edit.getStringExtra("url"));
        assertNotNull(PicturesListActivity.myBitmap);
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, edit).setup().get();
        assertNotNull(((ImageView) editor.findViewById(R.id.iv_edit)).getDrawable());
    }

    @Test
    public void withNoNetworkTheDialogSaysSo() throws Exception {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        start();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pageChangeShowsInterstitialAndRequestsTheNext() throws Exception {
        launch();
        openPicture(0);
        Object adsManager = ReflectionHelpers.getField(activity, "adsManager");
        InterstitialAd first = ReflectionHelpers.getField(adsManager, "interstitialAd");
        assertTrue(first.isLoaded());
        activity.viewPager.setCurrentItem(1);
        InterstitialAd next = ReflectionHelpers.getField(adsManager, "interstitialAd");
        assertFalse(first.isLoaded());
        assertNotSame(first, next);
        assertTrue(next.isLoaded());
    }
}
