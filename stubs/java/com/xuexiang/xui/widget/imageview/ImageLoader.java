/*
 * Stand-in for XUI's com.xuexiang.xui.widget.imageview.ImageLoader (the XUI UI library, not
 * served by any registry), written from this project's callers.
 */
package com.xuexiang.xui.widget.imageview;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images into image views.
 */
public final class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    /**
     * @return the single loader
     */
    public static ImageLoader get() {
        return INSTANCE;
    }

    /**
     * Loads an image into a view: an Integer is a drawable resource, set at once; anything else
     * (a URL or path String, a Uri, a File) is loaded by Glide.
     */
    public void loadImage(ImageView imageView, Object path) {
        if (path instanceof Integer) {
            imageView.setImageResource((Integer) path);
        } else {
            Glide.with(imageView).load(path).into(imageView);
        }
    }
}
