// Stand-in for the Instamojo SDK (not served here). initiatePayment answers as a buyer who
// cancelled (onPaymentCancelled), or onInitiatePaymentFailure without an order id or before
// initialize; only a test's own call to setNextPaymentSucceeds makes the next payment complete.
package com.instamojo.android;

import android.app.Activity;
import android.content.Context;

import java.util.UUID;

public class Instamojo {
    private static final Instamojo INSTANCE = new Instamojo();
    private static boolean nextPaymentSucceeds = false;
    private Environment environment;

    public enum Environment {
        TEST, PRODUCTION
    }

    public interface InstamojoPaymentCallback {
        void onInstamojoPaymentComplete(String orderId, String transactionId, String paymentId, String orderStatus);

        void onPaymentCancelled();

        void onInitiatePaymentFailure(String reason);
    }

    public static Instamojo getInstance() {
        return INSTANCE;
    }

    public static void setNextPaymentSucceeds(boolean succeeds) {
        nextPaymentSucceeds = succeeds;
    }

    public void initialize(Context context, Environment environment) {
        this.environment = environment;
    }

    public void initiatePayment(Activity activity, String orderId, InstamojoPaymentCallback callback) {
        if (environment == null || orderId == null || orderId.isEmpty()) {
            callback.onInitiatePaymentFailure("Instamojo is not initialised or has no order id");
        } else if (nextPaymentSucceeds) {
            nextPaymentSucceeds = false;
            callback.onInstamojoPaymentComplete(orderId, "TXN" + System.currentTimeMillis(), "MOJO" + UUID.randomUUID().toString().substring(0, 8), "Credit");
        } else {
            callback.onPaymentCancelled();
        }
    }
}
