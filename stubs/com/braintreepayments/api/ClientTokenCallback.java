// Stand-in for the Braintree SDK (not served here): the token callback that the drop-in hands to the app's provider.
package com.braintreepayments.api;

public interface ClientTokenCallback {
    void onSuccess(String clientToken);
}
