/*
 * Single-method callback carrying an int; used for both category ids and image grid positions.
 */
package com.welmelix.photo.main.pictures;

public interface PassPosition {

    void getPosition(int categoryId);

}
