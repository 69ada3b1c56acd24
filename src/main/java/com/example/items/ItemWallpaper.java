package com.example.items;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Wallpaper record read by Gson: its id and the address of its picture.
 */
public class ItemWallpaper implements Serializable {

    @SerializedName("id")
    String id;

    /**
     * Handed to Picasso unchanged, so it has to be an address Picasso can load as it stands.
     */
    @SerializedName("wallpaper_image")
    String image;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
