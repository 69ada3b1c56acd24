/*
 * Holds a generic reply parsed by Gson: a success flag and a message, plus optional expiry, rating
 * total, download count and payment ids. Only the keys present in the reply are set. The rest stay
 * null, or 0 for total_rate.
 */
package com.example.items;

import com.google.gson.annotations.SerializedName;

public class ItemSuccess {

    @SerializedName("success")
    String success;

    @SerializedName("msg")
    String message;

    @SerializedName("expired_on")
    String expiresOn;

    @SerializedName("total_rate")
    int totalRate;

    @SerializedName("download")
    String totalDownloads;

    @SerializedName("paypal_payment_id")
    String paypalPaymentID;

    @SerializedName("transaction_id")
    String transactionID;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalRate() {
        return totalRate;
    }

    /**
     * The download key is read as a String, so callers must parse it themselves before doing any
     * arithmetic.
     */
    public String getTotalDownloads() {
        return totalDownloads;
    }

    public String getExpiresOn() {
        return expiresOn;
    }

    public String getPaypalPaymentID() {
        return paypalPaymentID;
    }

    public String getTransactionID() {
        return transactionID;
    }
}
