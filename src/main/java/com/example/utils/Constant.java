package com.example.utils;

import com.example.items.ItemSubscriptionPlan;

import java.util.ArrayList;

/**
 * Values shared by the screens for as long as the app process lives.
 */
public class Constant {

    // Plans loaded once by SubscriptionActivity and reused while the app runs
    public static ArrayList<ItemSubscriptionPlan> arrayListSubscription = new ArrayList<>();

    // Audience Network placement of the banner; a placeholder like BuildConfig's keys
    public static String bannerAdID = "YOUR_BANNER_PLACEMENT_ID";
}
