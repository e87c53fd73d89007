package com.welmelix.photo.remote.model;

import java.util.List;

/**
 * The body of the category list.
 */
public class CategoryList {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }
}
