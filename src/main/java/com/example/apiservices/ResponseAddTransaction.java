/*
 * Gson model for an add-transaction reply: the getter returns the list parsed from the
 * "HD_WALLPAPER_APP" array, or null when that key is missing.
 */
package com.example.apiservices;

import com.example.items.ItemSuccess;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseAddTransaction {

    @SerializedName("HD_WALLPAPER_APP")
    ArrayList<ItemSuccess> arrayListSuccess;

    public ArrayList<ItemSuccess> getArrayListSuccess() {
        return arrayListSuccess;
    }

}
