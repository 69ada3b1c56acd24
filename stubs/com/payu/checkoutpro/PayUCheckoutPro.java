// Stand-in for PayU CheckoutPro (not served here). open() builds the payment_source hash string
// with the project's HashParamsBuilder and asks the app to have it hashed (generateHash); once the
// hash arrives it answers as a buyer who left unpaid (onPaymentFailure). Only a test's own call to
// setNextPaymentSucceeds makes the next payment succeed with the transaction id it was given.
package com.payu.checkoutpro;

import android.app.Activity;

import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.factory.HashParamsBuilder;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class PayUCheckoutPro {
    private static boolean nextPaymentSucceeds = false;

    public static void setNextPaymentSucceeds(boolean succeeds) {
        nextPaymentSucceeds = succeeds;
    }

    public static void open(Activity activity, PayUPaymentParams params, PayUCheckoutProConfig config, PayUCheckoutProListener listener) {
        HashMap<String, String> hashData = new HashParamsBuilder(params, null).buildHashParams("payment_source");
        listener.generateHash(hashData, hashes -> {
            String hash = hashes.get(hashData.get("hashName"));
            if (hash == null || hash.isEmpty()) {
                listener.onError(new ErrorResponse("Payment hash was not generated"));
                return;
            }
            HashMap<String, Object> response = new HashMap<>();
            try {
                JSONObject payuResponse = new JSONObject().put("txnid", params.getTransactionId()).put("hash", hash);
                if (nextPaymentSucceeds) {
                    nextPaymentSucceeds = false;
                    response.put("payuResponse", payuResponse.put("status", "success").toString());
                    listener.onPaymentSuccess(response);
                } else {
                    response.put("payuResponse", payuResponse.put("status", "failure").put("Error_Message", "Transaction cancelled by user").toString());
                    listener.onPaymentFailure(response);
                }
            } catch (JSONException e) {
                listener.onError(new ErrorResponse(e.getMessage()));
            }
        });
    }
}
