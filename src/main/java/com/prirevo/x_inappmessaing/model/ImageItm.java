package com.prirevo.x_inappmessaing.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one campaign image: its URL, the link it opens, and "main" ("true" marks the
 * image shown in the message list).
 */
public class ImageItm {
    @SerializedName(value = "url")
    private String imageUrl;
    @SerializedName(value = "link")
    private String link;
    @SerializedName(value = "id")
    private long id;
    @SerializedName(value = "main")
    private String main;

    public ImageItm(String imageUrl, String link, long id) {
        this.imageUrl = imageUrl;
        this.link = link;
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    public long getId() {
        return id;
    }

    public String getMain() {
        return main;
    }
}
