// Stand-in for the Razorpay SDK (not served here): the checkout reports to the activity that opened it.
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
