/*
 * Gson model for the logged-devices reply: the getter hands back the parsed "HD_WALLPAPER_APP"
 * list, or null when that key is missing.
 */
package com.example.apiservices;

import com.example.items.ItemLoggedDevice;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseLoggedDevices {

    @SerializedName("HD_WALLPAPER_APP")
    ArrayList<ItemLoggedDevice> arrayListLoggedDevices;

    public ArrayList<ItemLoggedDevice> getArrayListLoggedDevices() {
        return arrayListLoggedDevices;
    }
}
