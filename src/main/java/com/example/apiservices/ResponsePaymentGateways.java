/*
 * Gson model listing payment gateways: Gson fills the field from the "HD_WALLPAPER_APP" array, and
 * the getter returns that list unchanged, or null when the key is missing.
 */
package com.example.apiservices;

import com.example.items.ItemPaymentGateways;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponsePaymentGateways {

    @SerializedName("HD_WALLPAPER_APP")
    ArrayList<ItemPaymentGateways> arrayListPaymentGateways;

    public ArrayList<ItemPaymentGateways> getArrayListPaymentGateways() {
        return arrayListPaymentGateways;
    }
}
