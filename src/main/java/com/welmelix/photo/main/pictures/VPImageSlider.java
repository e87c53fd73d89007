/*
 * Supplies the detail pager's pages. Each page is a new ImageView loaded from the picture's path,
 * added to the container and returned as the page's key. The list is the one the grid also uses,
 * and building the page at the last index calls loadMore, so the next batch of pictures is
 * requested as the user nears the end.
 */
package com.welmelix.photo.main.pictures;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.welmelix.photo.remote.model.Images;
import com.welmelix.photo.utils.Utils;

import java.util.List;

/**
 * The detail pager's pages, one picture each, on the list that the grid shares. Building the last
 * page asks for the next one.
 */
public class VPImageSlider extends PagerAdapter {

    private final Context context;
    private final List<Images> imagesList;
    private final LoadMoreImages loadMoreImages;

    public VPImageSlider(Context context, List<Images> imagesList, LoadMoreImages loadMoreImages) {
        this.context = context;
        this.imagesList = imagesList;
        this.loadMoreImages = loadMoreImages;
    }

    @Override
    public int getCount() {
        return imagesList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key that instantiateItem returns is the view itself, so comparing by identity is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        Utils.loadImage(imageView, imagesList.get(position).getPath());
        container.addView(imageView);
        // With 20 pictures, building position 19 calls loadMore; since the pager also builds
        // neighbouring pages, this can fire before that page is shown, and it fires again each
        // time that page is rebuilt.
        if (position == imagesList.size() - 1) loadMoreImages.loadMore();
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem added; no page is kept.
        container.removeView((View) object);
    }
}
