// Stand-in for the Flutterwave Rave payment screen (not served here). It sets its result and
// finishes at once: RESULT_ERROR without a public key, a positive amount or a reference, else
// RESULT_CANCELLED, as a buyer who left unpaid; only a test's own call to setNextPaymentSucceeds
// makes the next one RESULT_SUCCESS with a "successful" charge. The "response" extra is JSON.
package com.flutterwave.raveandroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class RavePayActivity extends Activity {
    public static final int RESULT_SUCCESS = 111;
    public static final int RESULT_ERROR = 222;
    public static final int RESULT_CANCELLED = 333;

    private static boolean nextPaymentSucceeds = false;

    public static void setNextPaymentSucceeds(boolean succeeds) {
        nextPaymentSucceeds = succeeds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        String publicKey = request.getStringExtra("publicKey");
        String txRef = request.getStringExtra("txRef");
        double amount = Double.parseDouble(request.getStringExtra("amount") == null ? "0" : request.getStringExtra("amount"));
        try {
            JSONObject response = new JSONObject();
            int resultCode;
            if (publicKey == null || publicKey.isEmpty() || publicKey.equals("null") || txRef == null || amount <= 0) {
                resultCode = RESULT_ERROR;
                response.put("status", "error").put("message", "Public key, reference or amount missing");
            } else if (nextPaymentSucceeds) {
                nextPaymentSucceeds = false;
                resultCode = RESULT_SUCCESS;
                response.put("status", "success").put("data", new JSONObject().put("status", "successful")
                        .put("txRef", txRef).put("flwRef", "FLW-" + UUID.randomUUID().toString().substring(0, 8))
                        .put("amount", amount));
            } else {
                resultCode = RESULT_CANCELLED;
                response.put("status", "cancelled");
            }
            setResult(resultCode, new Intent().putExtra("response", response.toString()));
        } catch (JSONException e) {
            setResult(RESULT_ERROR, new Intent().putExtra("response", "{}"));
        }
        finish();
    }
}
