// Stand-in for the Braintree SDK (not served here): the app supplies client tokens through this.
package com.braintreepayments.api;

public interface ClientTokenProvider {
    void getClientToken(ClientTokenCallback callback);
}
