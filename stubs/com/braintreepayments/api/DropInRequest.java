// Stand-in for the Braintree drop-in (not served here): what the drop-in is asked to collect.
package com.braintreepayments.api;

public class DropInRequest {
    PayPalCheckoutRequest payPalRequest;

    public void setPayPalRequest(PayPalCheckoutRequest payPalRequest) {
        this.payPalRequest = payPalRequest;
    }
}
