/*
 * Gson model for a reply whose "HD_WALLPAPER_APP" array of success entries the getter returns as
 * parsed, or null when the key is missing.
 */
package com.example.apiservices;

import com.example.items.ItemSuccess;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseSuccessList {

    @SerializedName("HD_WALLPAPER_APP")
    ArrayList<ItemSuccess> arrayListSuccess;

    public ArrayList<ItemSuccess> getArrayListSuccess() {
        return arrayListSuccess;
    }
}
