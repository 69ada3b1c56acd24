/*
 * Holds the parsed reply of the login call: a list under HD_WALLPAPER_APP whose items carry the
 * success flag, the message, the user details, the session, the plan and two flags. LoginActivity
 * reads only the first item and checks its success text before using the rest.
 */
package com.example.apiservices;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of the login reply: the user, the new session and the user's plan.
 */
public class ResponseLogin {

    /**
     * Null when the reply lacks this key, so callers test for null as well as for an empty list.
     */
    @SerializedName("HD_WALLPAPER_APP")
    ArrayList<ItemLogin> arrayListLogin;

    public ArrayList<ItemLogin> getArrayListLogin() {
        return arrayListLogin;
    }

    public static class ItemLogin {

        @SerializedName("success")
        String success;

        @SerializedName("msg")
        String message;

        @SerializedName("user_id")
        String userID;

        @SerializedName("name")
        String name;

        @SerializedName("email")
        String email;

        @SerializedName("phone")
        String phone;

        @SerializedName("user_session_name")
        String sessionID;

        @SerializedName("plan_id")
        String planID;

        @SerializedName("plan_price")
        String planAmount;

        /**
         * Primitive fields fall back to false or 0 when the key is missing, so an absent flag
         * reads as not subscribed and no device limit.
         */
        @SerializedName("is_subscribed")
        boolean isSubscribed;

        @SerializedName("ads_on_off")
        int isAdsOn;

        @SerializedName("device_limit_reached")
        boolean isDeviceLimitReached;

        public String getSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public String getUserID() {
            return userID;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getSessionID() {
            return sessionID;
        }

        public String getPlanID() {
            return planID;
        }

        public String getPlanAmount() {
            return planAmount;
        }

        public boolean isSubscribed() {
            return isSubscribed;
        }

        public boolean isAdsOn() {
            // Only the value 1 counts as on; 0 or any other number means ads are off.
            return isAdsOn == 1;
        }

        public boolean isDeviceLimitReached() {
            return isDeviceLimitReached;
        }
    }
}
