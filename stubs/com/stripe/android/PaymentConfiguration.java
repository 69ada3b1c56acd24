// Stand-in for the Stripe SDK (not served here): holds the publishable key that the sheet uses.
package com.stripe.android;

import android.content.Context;

public class PaymentConfiguration {
    private static String publishableKey;

    public static void init(Context context, String publishableKey) {
        PaymentConfiguration.publishableKey = publishableKey;
    }

    public static String getPublishableKey() {
        return publishableKey;
    }
}
