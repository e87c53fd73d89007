/*
 * One picture of a category page; Gson fills path, which the grid and the pager load.
 */
package com.welmelix.photo.remote.model;

public class Images {

    private String path;

    public String getPath() {
        return path;
    }
}
