/*
 * Gson fills the cover's path and creation time from the JSON; the Long stays null when that field
 * is absent.
 */
package com.welmelix.photo.remote.model;

/**
 * A category's cover picture.
 */
public class Attachment {

    private String path;
    /**
     * In seconds.
     */
    private Long created_at_timestamp;

    public String getPath() {
        return path;
    }

    public Long getCreated_at_timestamp() {
        return created_at_timestamp;
    }
}
