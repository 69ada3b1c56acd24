/*
 * Callback that delivers an ArrayList of ItemWallpaper objects through its single onSuccess
 * method.
 */
package com.example.interfaces;

import com.example.items.ItemWallpaper;

import java.util.ArrayList;

public interface WallpaperRetrieveListener {
    void onSuccess(ArrayList<ItemWallpaper> wallpapers);
}
