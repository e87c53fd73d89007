/*
 * Wires the view fields of MainRvAdapter.ViewHolder to the views with matching ids inside an
 * inflated row, and clears them again on unbind. The constructor must run once per holder before
 * any field is read. unbind may be called only once, after which the held target is dropped.
 */
package com.welmelix.photo.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelix.photo.R;

public class MainRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainRvAdapter.ViewHolder target;

  @UiThread
  public MainRvAdapter$ViewHolder_ViewBinding(MainRvAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView fails with an exception naming the field when an id is missing from source,
    // so a layout change shows up as soon as a holder is bound.
    target.ivCounts = Utils.findRequiredViewAsType(source, R.id.iv_counts, "field 'ivCounts'", AppCompatImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvAds = Utils.findRequiredViewAsType(source, R.id.tv_ads, "field 'tvAds'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvTitle'", AppCompatTextView.class);
    target.tvStatusCount = Utils.findRequiredViewAsType(source, R.id.tv_status_count, "field 'tvStatusCount'", AppCompatTextView.class);
    target.viewSelected = Utils.findRequiredView(source, R.id.view_selected, "field 'viewSelected'");
    target.viewBlack = Utils.findRequiredView(source, R.id.viewBlack, "field 'viewBlack'");
    target.icNew = Utils.findRequiredViewAsType(source, R.id.ic_new, "field 'icNew'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    MainRvAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any repeat call hit the check above.
    this.target = null;

    target.ivCounts = null;
    target.ivImage = null;
    target.tvAds = null;
    target.tvTitle = null;
    target.tvStatusCount = null;
    target.viewSelected = null;
    target.viewBlack = null;
    target.icNew = null;
  }
}
