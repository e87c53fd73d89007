package com.welmelix.photo.remote.model;

/**
 * A category, as the API gives it.
 */
public class Data {

    private int id;
    private String name;
    private Attachment attachment;
    private Integer total_attachments;

    /**
     * Not sent by the API: the strip marks the chosen category with it.
     */
    public boolean isSelected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public Integer getTotal_attachments() {
        return total_attachments;
    }
}
