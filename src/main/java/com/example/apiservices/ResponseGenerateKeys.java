/*
 * Gson model for a key-generation reply whose "HD_WALLPAPER_APP" array holds entries carrying
 * gateway-specific keys and tokens. The outer getter returns the list as parsed. Each entry's
 * getters return only what the server included, so fields for keys absent from the reply stay
 * null.
 */
package com.example.apiservices;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseGenerateKeys {

    @SerializedName("HD_WALLPAPER_APP")
    ArrayList<ItemGenerateKeys> arrayListKeys;

    public ArrayList<ItemGenerateKeys> getArrayListKeys() {
        return arrayListKeys;
    }

    /**
     * One entry of the reply. Every value is held as a string, so callers must parse any numeric
     * or flag value, such as success, themselves.
     */
    public static class ItemGenerateKeys {

        @SerializedName("success")
        String success;

        public String getSuccess(){
            return success;
        }

        @SerializedName("msg")
        String message;

        public String getMessage() {
            return message;
        }

        @SerializedName("client_token")
        String brainTreeToken;

        public String getBrainTreeToken() {
            return brainTreeToken;
        }

        /**
         * Mapped from the plain "id" key, not a prefixed one, so only the field name ties this
         * value to a payment gateway.
         */
        @SerializedName("id")
        String stripePaymentID;

        public String getStripePaymentID() {
            return stripePaymentID;
        }

        @SerializedName("stripe_payment_token")
        String stripeToken;

        public String getStripeToken() {
            return stripeToken;
        }

        @SerializedName("ephemeralKey")
        String stripeEphemeralKey;

        public String getStripeEphemeralKey() {
            return stripeEphemeralKey;
        }

        @SerializedName("customer")
        String stripeCustomer;

        public String getStripeCustomer() {
            return stripeCustomer;
        }

        @SerializedName("order_id")
        String razorpayOrderID;

        public String getRazorpayOrderID() {
            return razorpayOrderID;
        }

        @SerializedName("payu_hash")
        String payumoneyHash;

        public String getPayumoneyHash() {
            return payumoneyHash;
        }

        @SerializedName("instamojo_order_id")
        String instamojoOrderID;

        public String getInstamojoOrderID() {
            return instamojoOrderID;
        }
    }
}
