/*
 * Connects the pictures activity to its layout. The constructor looks up each bound view by id in
 * source and stores it in the activity's fields, throwing an exception that names the field when a
 * view is missing. The four action buttons and the up button also get a debounced listener that
 * routes their clicks to the activity's onViewClicked. unbind drops the link and nulls each field,
 * so it comes after the constructor and only once.
 */
package com.welmelix.photo.main.pictures;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welmelix.photo.R;

import xyz.hanks.library.bang.SmallBangView;

/**
 * Assigns the activity's @BindView fields and hands clicks on ib_up and the four buttons to
 * onViewClicked.
 */
public class PicturesListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and uses that null to detect a second call.
   */
  private PicturesListActivity target;

  @UiThread
  public PicturesListActivity_ViewBinding(PicturesListActivity target, View source) {
    this.target = target;

    target.rvListMain = Utils.findRequiredViewAsType(source, R.id.rv_list_main, "field 'rvListMain'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    // clickView both assigns the field and wires the click, so each clickable view's lookup and
    // listener are set in one call.
    target.fabWallperSetter = clickView(source, R.id.fab_wallper_setter, "fabWallperSetter", SmallBangView.class);
    target.fabDownload = clickView(source, R.id.fab_download, "fabDownload", SmallBangView.class);
    target.fabEdit = clickView(source, R.id.fab_edit, "fabEdit", SmallBangView.class);
    target.fabShare = clickView(source, R.id.fab_share, "fabShare", SmallBangView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.collapsToolbar = Utils.findRequiredViewAsType(source, R.id.collaps_toolbar, "field 'collapsToolbar'", CollapsingToolbarLayout.class);
    target.conButtons = Utils.findRequiredViewAsType(source, R.id.con_buttons, "field 'conButtons'", ConstraintLayout.class);
    target.ibUp = clickView(source, R.id.ib_up, "ibUp", ImageButton.class);
    target.cvAds = Utils.findRequiredViewAsType(source, R.id.cv_ads, "field 'cvAds'", LinearLayout.class);
    target.splashScreen = Utils.findRequiredViewAsType(source, R.id.splashScreen, "field 'splashScreen'", ConstraintLayout.class);
    target.nativeBannerAdContainer = Utils.findRequiredViewAsType(source, R.id.native_banner_ad_container, "field 'nativeBannerAdContainer'", NativeAdLayout.class);
  }

  /**
   * Finds the required view as T, with an error message that names both the field and
   * onViewClicked, attaches a listener that forwards to the target, and returns the view so the
   * caller can store it.
   */
  private <T extends View> T clickView(View source, int id, String field, Class<T> type) {
    T view = Utils.findRequiredViewAsType(source, id, "field '" + field + "' and method 'onViewClicked'", type);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so onViewClicked can tell the five clickable views apart
        // by it.
        target.onViewClicked(p0);
      }
    });
    return view;
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields below can still be cleared on it after this.target is
    // nulled.
    PicturesListActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's view references; this set has to match the
    // fields assigned in the constructor.
    target.rvListMain = null;
    target.viewPager = null;
    target.adView = null;
    target.fabWallperSetter = null;
    target.fabDownload = null;
    target.fabEdit = null;
    target.fabShare = null;
    target.appbar = null;
    target.collapsToolbar = null;
    target.conButtons = null;
    target.ibUp = null;
    target.cvAds = null;
    target.splashScreen = null;
    target.nativeBannerAdContainer = null;
  }
}
