// Stand-in for the Braintree SDK (not served here): the one-time nonce of a payment method.
package com.braintreepayments.api;

public class PaymentMethodNonce {
    private final String nonce;

    PaymentMethodNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getString() {
        return nonce;
    }
}
