package com.belvemex.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model caching the preview of a link found in a post or message, keyed by url. isNull marks
 * a url whose preview could not be read; lastTime is when it was fetched.
 */
public class Link extends RealmObject {

    @PrimaryKey
    private String url;
    private String finalUrl;
    private String imageUrl;
    private String title;
    private String description;
    private Boolean isNull;
    private Long lastTime;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFinalUrl() {
        return finalUrl;
    }

    public void setFinalUrl(String finalUrl) {
        this.finalUrl = finalUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getNull() {
        return isNull;
    }

    public void setNull(Boolean isNull) {
        this.isNull = isNull;
    }

    public Long getLastTime() {
        return lastTime;
    }

    public void setLastTime(Long lastTime) {
        this.lastTime = lastTime;
    }
}
