/*
 * Single-method callback that asks for the next page of images to be fetched.
 */
package com.welmelix.photo.main.pictures;

public interface LoadMoreImages {

    void loadMore();

}
