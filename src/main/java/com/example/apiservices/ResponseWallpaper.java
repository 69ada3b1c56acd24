package com.example.apiservices;

import com.example.items.ItemWallpaper;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model listing wallpapers under "HD_WALLPAPER_APP"; null when the key is absent.
 */
public class ResponseWallpaper {

    /**
     * The same key as the login reply; Gson picks the element type from the field's generic type.
     */
    @SerializedName("HD_WALLPAPER_APP")
    ArrayList<ItemWallpaper> arrayListWallpapers;

    public ArrayList<ItemWallpaper> getArrayListWallpapers() {
        return arrayListWallpapers;
    }
}
