/*
 * Gson model for a transactions reply: its getter returns the parsed "HD_WALLPAPER_APP" list of
 * transactions, or null when that key is missing.
 */
package com.example.apiservices;

import com.example.items.ItemTransaction;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseTransactions {

    @SerializedName("HD_WALLPAPER_APP")
    ArrayList<ItemTransaction> arrayListTransactions;

    public ArrayList<ItemTransaction> getArrayListTransactions() {
        return arrayListTransactions;
    }

}
