/*
 * Stand-in for XUI's com.xuexiang.xui.widget.banner.widget.banner.BannerItem (the XUI UI library,
 * not served by any registry), written from this project's callers.
 */
package com.xuexiang.xui.widget.banner.widget.banner;

/**
 * One banner: its image and title. Read by Gson from the server's "banners" array.
 */
public class BannerItem {

    /**
     * The image's URL.
     */
    public String imgUrl;

    /**
     * The title.
     */
    public String title;
}
