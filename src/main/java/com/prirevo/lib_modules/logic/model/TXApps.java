/*
 * Holds one entry of the other-apps list as eight fields set once by the constructor, with no
 * setters, so an entry never changes after it is built; getters exist only for title, subtitle,
 * icon URL and download link.
 */
package com.prirevo.lib_modules.logic.model;

/**
 * One entry of the vendor's other-apps list, as OtherAppsAct reads it from the fetchAppList
 * reply.
 */
public class TXApps {
    private String appId;
    private String title;
    private String subTitle;
    private String iconUrl;
    private String downloadLink;
    private boolean inAppPurchase;
    private boolean ios;
    private boolean android;

    /**
     * The argument order matches the field order; the booleans come after the five strings.
     */
    public TXApps(String appId, String title, String subTitle, String iconUrl, String downloadLink,
                  boolean inAppPurchase, boolean ios, boolean android) {
        this.appId = appId;
        this.title = title;
        this.subTitle = subTitle;
        this.iconUrl = iconUrl;
        this.downloadLink = downloadLink;
        this.inAppPurchase = inAppPurchase;
        this.ios = ios;
        this.android = android;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDownloadLink() {
        return downloadLink;
    }
}
