// Stand-in for the Braintree SDK (not served here): a PayPal one-time checkout of an amount.
package com.braintreepayments.api;

public class PayPalCheckoutRequest {
    final String amount;
    String currencyCode;
    String intent;

    public PayPalCheckoutRequest(String amount) {
        this.amount = amount;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }
}
