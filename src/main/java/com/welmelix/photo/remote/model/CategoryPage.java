package com.welmelix.photo.remote.model;

import java.util.List;

/**
 * The body of one page of a category's pictures.
 */
public class CategoryPage {

    private Data category;
    private List<Images> data;

    public Data getCategory() {
        return category;
    }

    public List<Images> getData() {
        return data;
    }
}
