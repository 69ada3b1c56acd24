// Stand-in for the Stripe SDK (not served here): receives the payment sheet's result.
package com.stripe.android.paymentsheet;

public interface PaymentSheetResultCallback {
    void onPaymentSheetResult(PaymentSheetResult paymentSheetResult);
}
