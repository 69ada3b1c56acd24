/*
 * Holds a subscription plan as parsed by Gson, keeping prices, durations and dates as raw Strings.
 * The two on/off flags are ints that isAdsOn and isDownloadOn turn into booleans. Because it also
 * has msg and success keys, one instance can carry a status reply. setAmount and setExpireOn let
 * callers overwrite the parsed amount and expiry after parsing.
 */
package com.example.items;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemSubscriptionPlan implements Serializable {

    @SerializedName("plan_id")
    String id;

    @SerializedName("plan_name")
    String title;

    @SerializedName("plan_price")
    String amount;

    @SerializedName("plan_duration")
    String duration;

    @SerializedName("expired_on")
    String expireOn;

    /**
     * This is a primitive int, so a missing plan_device_limit gives 0.
     */
    @SerializedName("plan_device_limit")
    int deviceLimit;

    /**
     * The value is compared with 1 in isAdsOn, and a missing key leaves it at 0, which means off.
     */
    @SerializedName("ads_on_off")
    int isAdsOn;

    @SerializedName("download_on_off")
    int isDownloadOn;

    @SerializedName("currency_code")
    String currencyCode;

    @SerializedName("msg")
    String message;

    @SerializedName("success")
    String success;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getDuration() {
        return duration;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getDeviceLimit() {
        return deviceLimit;
    }

    public boolean isAdsOn() {
        // Only exactly 1 counts as on: 1 gives true, while 0, 2 or -1 all give false. isDownloadOn
        // follows the same rule.
        return isAdsOn == 1 ;
    }

    public boolean isDownloadOn() {
        return isDownloadOn == 1 ;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getExpireOn() {
        return expireOn;
    }

    public void setExpireOn(String expireOn) {
        this.expireOn = expireOn;
    }

    public String getMessage() {
        return message;
    }

    public String getSuccess() {
        return success;
    }

}
