package com.dtk.lib_base.entity;

/**
 * The share link the backend made for a saved poster.
 */
public class SaveSharePicResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}
