// Stand-in for the Razorpay checkout (not served here). open() checks that a key, an order id and
// an amount were given, then answers the opening activity as a buyer who cancelled
// (onPaymentError); only a test's own call to setNextPaymentSucceeds makes the next payment succeed.
package com.razorpay;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.util.UUID;

public class Checkout {
    public static final int INVALID_OPTIONS = 3;
    public static final int PAYMENT_CANCELED = 0;

    private static boolean nextPaymentSucceeds = false;
    private String keyID;

    public static void preload(Context context) {
    }

    public static void setNextPaymentSucceeds(boolean succeeds) {
        nextPaymentSucceeds = succeeds;
    }

    public void setKeyID(String keyID) {
        this.keyID = keyID;
    }

    public void open(Activity activity, JSONObject options) {
        PaymentResultListener listener = (PaymentResultListener) activity;
        if (keyID == null || keyID.isEmpty() || options.optString("order_id").isEmpty() || options.optString("amount").isEmpty()) {
            listener.onPaymentError(INVALID_OPTIONS, "Key, order id or amount missing");
        } else if (nextPaymentSucceeds) {
            nextPaymentSucceeds = false;
            listener.onPaymentSuccess("pay_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14));
        } else {
            listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled by user");
        }
    }
}
