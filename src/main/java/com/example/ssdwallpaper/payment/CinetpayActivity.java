/*
 * Hosts the CinetPay checkout page inside the SDK's activity and connects it to the app's
 * JavaScript bridge. onCreate reads the plan and the payment parameters from the launching Intent.
 * It builds a CinetPayWebAppInterface from them, adds the customer details through the SDK
 * setters, and registers it on the inherited WebView. The page can then report its result back
 * through that bridge.
 */
package com.example.ssdwallpaper.payment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.cinetpay.androidsdk.CinetPayActivity;
import com.example.items.ItemSubscriptionPlan;
import com.example.utils.Methods;
import com.example.utils.SharedPref;

public class CinetpayActivity extends CinetPayActivity {

    ItemSubscriptionPlan itemSubscriptionPlan;
    Methods methods;
    SharedPref sharedPref;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        methods=new Methods(this);
        sharedPref=new SharedPref(this);

        Intent intent = getIntent();
        // The plan must be present in the Intent: getId is called on it below, so a missing extra
        // throws there.
        itemSubscriptionPlan = (ItemSubscriptionPlan) intent.getSerializableExtra("itemSubs");
        String API_KEY = intent.getStringExtra("api_key");
        String SITE_ID = intent.getStringExtra("site_id");
        String TRANSACTION_ID = intent.getStringExtra("transaction_id");
        // The amount arrives as text and is truncated toward zero for the int parameter; for
        // example "1500.75" becomes 1500. A missing extra makes parseDouble throw
        // NullPointerException.
        int AMOUNT = (int) Double.parseDouble(intent.getStringExtra("amount"));
        String CURRENCY = intent.getStringExtra("currency");
        String DESCRIPTION = intent.getStringExtra("description");
        String CHANNELS = intent.getStringExtra("channels");
        String CUSTOMER_NAME = intent.getStringExtra("customer_name");
        String CUSTOMER_SURNAME = intent.getStringExtra("customer_surname");
        String CUSTOMER_EMAIL = intent.getStringExtra("customer_email");
        String planGatewayName = intent.getStringExtra("planGateway");
        String planID =itemSubscriptionPlan.getId();
        com.cinetpay.androidsdk.CinetPayWebAppInterface webAppInterface = new CinetPayWebAppInterface(CinetpayActivity.this,itemSubscriptionPlan, API_KEY, SITE_ID
                ,TRANSACTION_ID, AMOUNT, CURRENCY, DESCRIPTION, planGatewayName, planID).setChannels(CHANNELS)
                .setCustomerName(CUSTOMER_NAME).setCustomerSurname(CUSTOMER_SURNAME).setCustomerEmail(CUSTOMER_EMAIL);

        // Page script reaches onResponse and onError through the global object named Android, so
        // the page and this name must match.
        mWebView.addJavascriptInterface(webAppInterface, "Android");
    }
}
