/*
 * Records one past payment: the plan, payment id, gateway, amount, currency and date, all stored
 * as Strings. An instance can be built with the six-argument constructor or filled by Gson from
 * the @SerializedName keys. The class has no setters.
 */
package com.example.items;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemTransaction implements Serializable {

    @SerializedName("plan_name")
    String planName;

    @SerializedName("payment_id")
    String paymentID;

    @SerializedName("gateway")
    String paymentGateway;

    @SerializedName("payment_amount")
    String amount;

    @SerializedName("currency_code")
    String currencyCode;

    @SerializedName("date")
    String date;

    /**
     * Argument order matters here. All six parameters are Strings, so swapping amount and
     * currencyCode, for example, still compiles and stores each value in the wrong field.
     */
    public ItemTransaction(String planName, String paymentID, String paymentGateway, String amount, String currencyCode, String date) {
        this.planName = planName;
        this.paymentID = paymentID;
        this.paymentGateway = paymentGateway;
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.date = date;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPaymentID() {
        return paymentID;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDate() {
        return date;
    }

}
