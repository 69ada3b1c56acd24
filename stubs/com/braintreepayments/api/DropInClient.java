// Stand-in for the Braintree drop-in (not served here). launchDropIn asks the app's provider for a
// client token and then answers as a buyer who closed the sheet unpaid; only a test's own call to
// setNextPaymentSucceeds makes the next drop-in approve a payment with a fresh nonce.
package com.braintreepayments.api;

import androidx.fragment.app.FragmentActivity;

import java.util.UUID;

public class DropInClient {
    private static boolean nextPaymentSucceeds = false;

    private final ClientTokenProvider clientTokenProvider;
    private DropInListener listener;

    public DropInClient(FragmentActivity activity, ClientTokenProvider clientTokenProvider) {
        this.clientTokenProvider = clientTokenProvider;
    }

    public static void setNextPaymentSucceeds(boolean succeeds) {
        nextPaymentSucceeds = succeeds;
    }

    public void setListener(DropInListener listener) {
        this.listener = listener;
    }

    public void launchDropIn(DropInRequest request) {
        clientTokenProvider.getClientToken(clientToken -> {
            if (listener == null) {
                return;
            }
            if (request.payPalRequest == null || clientToken == null || clientToken.isEmpty()) {
                listener.onDropInFailure(new Exception("Drop-in was given no PayPal request or no client token"));
            } else if (nextPaymentSucceeds) {
                nextPaymentSucceeds = false;
                listener.onDropInSuccess(new DropInResult(new PaymentMethodNonce("nonce-" + UUID.randomUUID())));
            } else {
                listener.onDropInFailure(new Exception("User canceled Drop-in."));
            }
        });
    }
}
