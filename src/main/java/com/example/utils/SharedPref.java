/*
 * Keeps the login, the session and the plan in one private preferences file. The values are
 * written in two groups, one for login and one for the subscription, each through a single editor
 * with apply. A read made right after a write sees the new values even though the disk write
 * finishes later. Getters fall back to fixed defaults: empty strings, an amount of "0", not logged
 * in, not subscribed and ads on. clearLogin empties the whole file, so every getter then returns
 * its default again.
 */
package com.example.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user, the session and the user's plan, kept between starts of the app.
 */
public class SharedPref {

    private static final String PREF_NAME = "ssdwallpaper";
    /**
     * These are the keys inside the file named by PREF_NAME. Renaming one makes values stored
     * under the old name unreadable, and they fall back to the defaults.
     */
    private static final String TAG_LOGGED = "logged", TAG_USER_ID = "user_id", TAG_NAME = "name",
            TAG_EMAIL = "email", TAG_MOBILE = "mobile", TAG_SESSION_ID = "session_id",
            TAG_PLAN_ID = "plan_id", TAG_PLAN_AMOUNT = "plan_amount", TAG_SUBSCRIBED = "subscribed",
            TAG_ADS_ON = "ads_on", TAG_DEVICE_LIMIT = "device_limit_reached";

    private final SharedPreferences sharedPreferences;

    public SharedPref(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setLoginDetails(String userID, String name, String email, String mobile, String sessionID) {
        // A single chained edit sets the logged flag together with the user fields, so they are
        // applied as one change.
        sharedPreferences.edit().putBoolean(TAG_LOGGED, true).putString(TAG_USER_ID, userID).putString(TAG_NAME, name)
                .putString(TAG_EMAIL, email).putString(TAG_MOBILE, mobile).putString(TAG_SESSION_ID, sessionID).apply();
    }

    /**
     * The plan amount is kept as the plan's listed price, so it can be compared with other plans.
     */
    public void setSubscription(String planID, String planAmount, boolean isSubscribed, boolean isAdsOn) {
        // All four values are written in one edit. Methods.loadAddTransaction passes the server's
        // plan id and amount with subscribed set to true.
        sharedPreferences.edit().putString(TAG_PLAN_ID, planID).putString(TAG_PLAN_AMOUNT, planAmount)
                .putBoolean(TAG_SUBSCRIBED, isSubscribed).putBoolean(TAG_ADS_ON, isAdsOn).apply();
    }

    /**
     * Forgets the user, the session and the plan.
     */
    public void clearLogin() {
        // Removes every key in the file, not only the login ones, so the plan, the ads flag and
        // the device-limit flag go too.
        sharedPreferences.edit().clear().apply();
    }

    public boolean isLogged() {
        return sharedPreferences.getBoolean(TAG_LOGGED, false);
    }

    public String getUserID() {
        return sharedPreferences.getString(TAG_USER_ID, "");
    }

    public String getUserName() {
        return sharedPreferences.getString(TAG_NAME, "");
    }

    public String getUserEmail() {
        return sharedPreferences.getString(TAG_EMAIL, "");
    }

    public String getUserMobile() {
        return sharedPreferences.getString(TAG_MOBILE, "");
    }

    public String getUserSessionID() {
        return sharedPreferences.getString(TAG_SESSION_ID, "");
    }

    public String getSubscriptionPlanID() {
        return sharedPreferences.getString(TAG_PLAN_ID, "");
    }

    public String getSubscriptionPlanAmount() {
        // Defaults to "0" rather than empty. AccountTest expects "0" for a user who has just
        // logged in and bought nothing.
        return sharedPreferences.getString(TAG_PLAN_AMOUNT, "0");
    }

    public boolean getIsSubscribed() {
        return sharedPreferences.getBoolean(TAG_SUBSCRIBED, false);
    }

    public boolean isAdsOn() {
        // Defaults to true, so ads show until a stored plan turns them off.
        return sharedPreferences.getBoolean(TAG_ADS_ON, true);
    }

    public void setIsDeviceLimitReached(boolean isReached) {
        // AccountTest shows this set to true when logging in on one more device than the account
        // allows, and false after logging out and back in.
        sharedPreferences.edit().putBoolean(TAG_DEVICE_LIMIT, isReached).apply();
    }

    public boolean isDeviceLimitReached() {
        return sharedPreferences.getBoolean(TAG_DEVICE_LIMIT, false);
    }
}
