// Stand-in for the Braintree drop-in (not served here): receives the drop-in's outcome.
package com.braintreepayments.api;

public interface DropInListener {
    void onDropInSuccess(DropInResult result);

    void onDropInFailure(Exception error);
}
