// Stand-in for the Stripe payment sheet (not served here). Presenting it answers on the main
// thread: Failed without a publishable key or client secret, else Canceled, as a buyer who closed
// the sheet unpaid; only a test's own call to setNextPaymentSucceeds makes the next one Completed.
package com.stripe.android.paymentsheet;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.stripe.android.PaymentConfiguration;

public class PaymentSheet {
    private static boolean nextPaymentSucceeds = false;

    private final PaymentSheetResultCallback callback;

    public PaymentSheet(ComponentActivity activity, PaymentSheetResultCallback callback) {
        this.callback = callback;
    }

    public static void setNextPaymentSucceeds(boolean succeeds) {
        nextPaymentSucceeds = succeeds;
    }

    public void presentWithPaymentIntent(String paymentIntentClientSecret, Configuration configuration) {
        PaymentSheetResult result;
        String key = PaymentConfiguration.getPublishableKey();
        if (key == null || key.isEmpty() || paymentIntentClientSecret == null || paymentIntentClientSecret.isEmpty()) {
            result = new PaymentSheetResult.Failed(new IllegalArgumentException("No publishable key or client secret"));
        } else if (nextPaymentSucceeds) {
            nextPaymentSucceeds = false;
            result = new PaymentSheetResult.Completed();
        } else {
            result = new PaymentSheetResult.Canceled();
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onPaymentSheetResult(result));
    }

    public static class Configuration {
        final String merchantDisplayName;
        final CustomerConfiguration customer;

        public Configuration(String merchantDisplayName, CustomerConfiguration customer) {
            this.merchantDisplayName = merchantDisplayName;
            this.customer = customer;
        }
    }

    public static class CustomerConfiguration {
        final String id;
        final String ephemeralKeySecret;

        public CustomerConfiguration(String id, String ephemeralKeySecret) {
            this.id = id;
            this.ephemeralKeySecret = ephemeralKeySecret;
        }
    }
}
