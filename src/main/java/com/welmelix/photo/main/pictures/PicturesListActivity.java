/*
 * Shows a horizontal strip of categories above a three-column grid of the selected category's
 * images, fetched page by page from CategoryRemoteDao. Tapping an image opens a ViewPager detail
 * view with wallpaper, share, download and edit buttons. The grid adapter and every pager adapter
 * read the same imagesList, so a grid position is also the pager index used by the buttons.
 * currentPage, isLoading and isLastPage are shared by the grid's scroll listener, the pager's
 * load-more callback and the category-switch callback, all of which funnel into getImagesList.
 */
package com.welmelix.photo.main.pictures;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmelix.photo.R;
import com.welmelix.photo.base.BaseActivity;
import com.welmelix.photo.main.MainRvAdapter;
import com.welmelix.photo.main.pictures.edit.EditImageActivity;
import com.welmelix.photo.network.HttpStatus;
import com.welmelix.photo.remote.category.CategoryRemoteDao;
import com.welmelix.photo.remote.model.Images;
import com.welmelix.photo.utils.AdsUtil;
import com.welmelix.photo.utils.DailogUtil;
import com.welmelix.photo.utils.DownladImageUtil;
import com.welmelix.photo.utils.FileUtils;
import com.welmelix.photo.utils.InterstitialAdsManager;
import com.welmelix.photo.utils.NetworkUtil;
import com.welmelix.photo.utils.PaginationListener;
import com.welmelix.photo.utils.ShareUtil;
import com.welmelix.photo.utils.Utils;
import com.welmelix.photo.utils.ViewPagerAnimation.DepthPageTransformer;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import xyz.hanks.library.bang.SmallBangView;

public class PicturesListActivity extends BaseActivity {

    @BindView(R.id.rv_list_main)
    RecyclerView rvListMain;
    RecyclerView rvImages;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.fab_wallper_setter)
    SmallBangView fabWallperSetter;
    @BindView(R.id.fab_download)
    SmallBangView fabDownload;
    @BindView(R.id.fab_edit)
    SmallBangView fabEdit;
    @BindView(R.id.fab_share)
    SmallBangView fabShare;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collaps_toolbar)
    CollapsingToolbarLayout collapsToolbar;
    @BindView(R.id.con_buttons)
    ConstraintLayout conButtons;
    @BindView(R.id.ib_up)
    ImageButton ibUp;
    @BindView(R.id.cv_ads)
    LinearLayout cvAds;

    @BindView(R.id.splashScreen)
    ConstraintLayout splashScreen;


    @BindView(R.id.native_banner_ad_container)
    NativeAdLayout nativeBannerAdContainer;

    /**
     * Filled by GetImageFromUrl just before the editor is started. Being static, it is shared
     * across instances of this activity.
     */
    public static Bitmap myBitmap;
    private int categoryId;
    LinearLayoutManager layoutManager;
    private GridLayoutManager gridLayoutManager;
    private LoadMoreImages loadMoreImages;
    private PassPosition passPosition;
    private PassPosition passPositionMain;
    private VPImageSlider adapterSlider;
    private PicturesListRvAdapter imagesAdapter;
    Intent intent ;
    private InterstitialAdsManager adsManager;
    private boolean isFromPager =false;

    List<Images> imagesList = new ArrayList<>();
    /**
     * True while the pager detail view is shown; it decides what Back does.
     */
    private boolean isDetailsShowed = false;

    /**
     * Page requested by the next getImagesList call. It starts at 1 and is reset to 1 on a
     * category switch.
     */
    private int currentPage = 1;
    /**
     * isLastPage stops the grid's scroll pagination after an empty page, and isLoading holds it
     * off while a request is in flight.
     */
    private boolean isLastPage =false;
    private boolean isLoading =false;
    /**
     * Stays true until the splash is hidden, and while it is true getImagesList shows no loading
     * bar.
     */
    private boolean firstTime = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout);
        ButterKnife.bind(this);
        if (!NetworkUtil.isConnected(this)) {
            DailogUtil.showDailogNetworkCheck(this);
        }
        // The edit button is hidden below Android 8.0 (API 26).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            fabEdit.setVisibility(View.GONE);
        }
        setHandler();

        AdsUtil.BannerAds(this, adView, cvAds, nativeBannerAdContainer);
        adsManager = new InterstitialAdsManager(this);
        adsManager.startLoadingAds();
        Utils.logEvent("onCreate", "PicturesActivity392");

        // rvImages has no @BindView, so it is looked up here after binding.
        rvImages = findViewById(R.id.rv_list);
        intent = getIntent();
        categoryId = intent.getIntExtra("categoryId",0);
        initRecycler();
        initAds();
        getCategories();

        // Handed to each VPImageSlider so the pager can ask for the next page. Passing isFromPager
        // as true makes the reply refresh the slider instead of the grid.
        loadMoreImages = () -> {
            currentPage++;
            getImagesList(false,true);
        };

        // Given to MainRvAdapter when categories arrive. A category tap restarts at page 1, and
        // isFromCategory clears the list before the new images are added.
        passPositionMain = categoryId -> {
            currentPage = 1;
            this.categoryId = categoryId;
            getImagesList(true,false);
        };

        // Given to the grid adapter. Each tap builds a fresh slider over imagesList, so pager
        // pages match grid indexes, e.g. tapping the fifth tile opens page 4. The adapter must be
        // set before setCurrentItem.
        passPosition = position -> {
             adapterSlider = new VPImageSlider(this,imagesList,loadMoreImages);
            viewPager.setPageTransformer(true, new DepthPageTransformer());
            viewPager.setAdapter(adapterSlider);
            showDetails();
            viewPager.setCurrentItem(position);
        };
        // Runs after passPosition is assigned, because the adapter receives the field's value at
        // construction.
        initImagesAdapter();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change calls showAdsFullScreen.
                AdsUtil.showAdsFullScreen(adsManager);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Scrolling the grid near its end requests the next page, which is appended and refreshes
        // the grid. isLastPage and isLoading tell the listener when not to ask.
        rvImages.addOnScrollListener(new PaginationListener(gridLayoutManager) {
            @Override
            protected void loadMoreItems() {
                currentPage++;
                getImagesList(false,false);
            }

            @Override
            public boolean isLastPage() {
                return PicturesListActivity.this.isLastPage;
            }

            @Override
            public boolean isLoading() {
                return PicturesListActivity.this.isLoading;
            }
        });
    }
    private void setHandler(){
        // After 1500 ms the splash is hidden and firstTime is cleared, so later loads show the
        // loading bar.
        new Handler().postDelayed(()->{
            splashScreen.setVisibility(View.GONE);
            firstTime = false;
        },1500);
    }

    private void getCategories() {
        CategoryRemoteDao.getInstance().getAllCategories("photo").enqueue(result->{
            // Results arriving after destruction are dropped before any view is touched.
            if (isDestroy) return;
            if (result.getStatus() == HttpStatus.SUCCESS) {
                // The first category starts selected. get(0) below throws on an empty list.
                result.getResult().getData().get(0).isSelected = true;
                rvListMain.setAdapter(new MainRvAdapter(this,result.getResult().getData(),passPositionMain));
                categoryId = result.getResult().getData().get(0).getId();
                collapsToolbar.setTitle(" ⊛ " + result.getResult().getData().get(0).getName().replace("photo","") + " ⊛ ");
                getImagesList(false,false);


            }else if(result.getStatus() == HttpStatus.NETWORK_ERROR){
                // A network error only reveals the strip; no images are requested.
                rvListMain.setVisibility(View.VISIBLE);

            }
        });
    }

    private void showDetails(){
        viewPager.setVisibility(View.VISIBLE);
        rvImages.setVisibility(View.GONE);
        conButtons.setVisibility(View.VISIBLE);
        appbar.setExpanded(false);
        isDetailsShowed = true;
        ibUp.setVisibility(View.GONE);
        Utils.logEvent("showDetails", "PicturesActivity392");

    }

    private void hideDetails(){
        viewPager.setVisibility(View.GONE);
        rvImages.setVisibility(View.VISIBLE);
        conButtons.setVisibility(View.GONE);
        ibUp.setVisibility(View.VISIBLE);
        isDetailsShowed = false;
    }

    private void initRecycler(){
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvListMain.setLayoutManager(layoutManager);
        gridLayoutManager = new GridLayoutManager(this, 3);
        rvImages.setLayoutManager(gridLayoutManager);
    }

    /**
     * isFromCategory clears the list first (category switch). isFromPager picks which adapter to
     * notify; only the pager passes true, and by then adapterSlider exists.
     */
    private void getImagesList(boolean isFromCategory, boolean isFromPager){
        // No loading bar is shown while the splash is still up.
        if (!firstTime)
        showLoadingBar();
        isLoading = true;
        CategoryRemoteDao.getInstance().getCategoryById(categoryId,currentPage)
                .enqueue(result->{
                    isLoading = false;
                    hideLoadingBar();
                    // isLoading and the loading bar are reset before the destroyed check, so they
                    // are cleared even when the result is dropped.
                    if (isDestroy) return;
                    if (result.getStatus() == HttpStatus.SUCCESS){
                        if(isFromCategory) imagesList.clear();
                        // An ads category keeps the previous toolbar title. Otherwise a name like
                        // "photoNature" shows as " ⊛ Nature ⊛ ".
                        if (!result.getResult().getCategory().getName().contains("ads"))
                        collapsToolbar.setTitle(" ⊛ " + result.getResult().getCategory().getName().replace("photo","") + " ⊛ ");

                        imagesList.addAll(result.getResult().getData());
                        if (isFromPager) adapterSlider.notifyDataSetChanged();
                        else imagesAdapter.notifyDataSetChanged();
                        // An empty page marks the end and stops grid pagination, while a non-empty
                        // page reopens it.
                        if (result.getResult().getData().isEmpty()) isLastPage = true ;
                        else isLastPage = false ;

                    }else {
                        // Steps back a page and keeps pagination open, so further scrolling asks for
                        // the failed page again.
                        currentPage--;
                        isLastPage = false ;
                        isLoading = false;
                        hideLoadingBar();
                    }
                });
    }

    private void initImagesAdapter(){
        imagesAdapter = new PicturesListRvAdapter(this,imagesList,passPosition);
        rvImages.setAdapter(imagesAdapter);

    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    private void handleBack() {
        // Back first closes the detail view, with a full-screen ad call, and leaves the activity
        // only from the grid.
        if (isDetailsShowed) {
            AdsUtil.showAdsFullScreen(adsManager);
            hideDetails();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.ib_up,R.id.fab_wallper_setter, R.id.fab_share, R.id.fab_download, R.id.fab_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_up:
                appbar.setExpanded(true);
                Utils.preventTwoClick(ibUp);
                break;
            case R.id.fab_wallper_setter:
                Utils.preventTwoClick(fabWallperSetter);
                fabWallperSetter.likeAnimation();
                Utils.logEvent("fab_wallper_setter", "PicturesActivity392");
                // All four actions work on imagesList at the pager's current index. When
                // checkPermission returns false the action proceeds at once. When it returns true
                // the path goes through requestPermissionAndContinue instead. Wallpaper passes 1
                // where share and download pass 0.
                if (!Utils.checkPermission(this)) {
                    FileUtils.FileUtils(this);
                    DownladImageUtil.openActivity(this, imagesList.get(viewPager.getCurrentItem()).getPath(), 1, this);
                } else if (Utils.checkPermission(this)) {
                    DownladImageUtil.requestPermissionAndContinue(this, imagesList.get(viewPager.getCurrentItem()).getPath(), 1);
                }else {
                    FileUtils.FileUtils(this);
                    DownladImageUtil.openActivity(this, imagesList.get(viewPager.getCurrentItem()).getPath(), 1, this);
                }

                break;
            case R.id.fab_share:
                fabShare.likeAnimation();
                Utils.preventTwoClick(fabShare);
                Utils.logEvent("fab_share", "PicturesActivity392");
                if (!Utils.checkPermission(this)) {
                    FileUtils.FileUtils(this);
                    // Share hands the path to ShareUtil first, then calls openActivity the same
                    // way download does.
                    ShareUtil.shareImage(imagesList.get(viewPager.getCurrentItem()).getPath(), this);
                    DownladImageUtil.openActivity(this, imagesList.get(viewPager.getCurrentItem()).getPath(), 0, this);
                }else if (Utils.checkPermission(this)){
                    DownladImageUtil.requestPermissionAndContinue(this, imagesList.get(viewPager.getCurrentItem()).getPath(), 0);
                }else {
                    FileUtils.FileUtils(this);
                    ShareUtil.shareImage(imagesList.get(viewPager.getCurrentItem()).getPath(), this);
                    DownladImageUtil.openActivity(this, imagesList.get(viewPager.getCurrentItem()).getPath(), 0, this);
                }
                break;
            case R.id.fab_download:
                Utils.logEvent("fab_download", "PicturesActivity392");
                Utils.preventTwoClick(fabDownload);
                fabDownload.likeAnimation();
                AdsUtil.showAdsFullScreen(adsManager);
                if (!Utils.checkPermission(this)) {
                    FileUtils.FileUtils(this);
                    DownladImageUtil.openActivity(this, imagesList.get(viewPager.getCurrentItem()).getPath(), 0, this);
                } else if (Utils.checkPermission(this)) {
                    DownladImageUtil.requestPermissionAndContinue(this, imagesList.get(viewPager.getCurrentItem()).getPath(), 0);
                }else {
                    FileUtils.FileUtils(this);
                    DownladImageUtil.openActivity(this, imagesList.get(viewPager.getCurrentItem()).getPath(), 0, this);
                }

                break;
            case R.id.fab_edit:
                Utils.logEvent("fab_edit", "PicturesActivity392");
                Utils.preventTwoClick(fabEdit);
                fabEdit.likeAnimation();
              // The loading bar stays up until GetImageFromUrl's onPostExecute hides it.
              showLoadingBar();
              new GetImageFromUrl().execute(imagesList.get(viewPager.getCurrentItem()).getPath());
                break;
        }
    }

    /**
     * Downloads the chosen image as a Bitmap off the main thread, then opens EditImageActivity
     * with the image URL as the "url" extra.
     */
    public class GetImageFromUrl extends AsyncTask<String, Void, Bitmap> {
        private String path;

        @Override
        protected Bitmap doInBackground(String... url) {
            // path is written here and read in onPostExecute, which AsyncTask runs after
            // doInBackground finishes.
            path = url[0];
            // Reset first so a failed download leaves null rather than the previous image.
            myBitmap = null;
            try (InputStream inputStream = new URL(path).openStream()) {
                myBitmap = BitmapFactory.decodeStream(inputStream);

            } catch (IOException e) {
                // On an IOException the trace is printed and null is returned, and onPostExecute
                // still starts the editor.
                e.printStackTrace();
            }
            return myBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            Intent intent = new Intent(PicturesListActivity.this, EditImageActivity.class);
            hideLoadingBar();
            intent.putExtra("url", path);
            startActivity(intent);


        }
    }


    private void initAds() {
    }
}
