/*
 * Receives payment results from the CinetPay web checkout through JavaScript calls. It extends the
 * SDK's bridge with the subscription plan and the gateway name, so an accepted payment can be
 * recorded. The page calls onResponse with a JSON string. When the status is ACCEPTED,
 * loadAddTransaction is called with the operator id as the transaction reference. Any other status
 * shows a failure toast, and onError only writes to the log.
 */
package com.example.ssdwallpaper.payment;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.example.items.ItemSubscriptionPlan;
import com.example.ssdwallpaper.R;
import com.example.utils.Methods;

import org.json.JSONException;
import org.json.JSONObject;

public class CinetPayWebAppInterface extends com.cinetpay.androidsdk.CinetPayWebAppInterface {

    Context context;
    Methods methods;
    ItemSubscriptionPlan itemSubscriptionPlan;
    String planId,gatewayName;

    public CinetPayWebAppInterface(Context mContext, ItemSubscriptionPlan itemSub, String API_KEY, String SITE_ID
            ,String TRANSACTION_ID,int AMOUNT,String CURRENCY,String DESCRIPTION,String gatewayName,String id) {
        super(mContext, API_KEY, SITE_ID, TRANSACTION_ID, AMOUNT, CURRENCY, DESCRIPTION);

        this.planId = id;
        this.gatewayName = gatewayName;
        this.itemSubscriptionPlan= itemSub;
        this.context = mContext;
        methods=new Methods(mContext);
    }

    /**
     * The annotation is what exposes this method to page script through the WebView bridge;
     * without it the page cannot call it.
     */
    @JavascriptInterface
    @Override
    public void onResponse(String response) {
        JSONObject jsonObject;
        String status,operator_id;
        Log.d("MyCinetPayWebApp",response);
        try {
            jsonObject = new JSONObject(response);
            // A response with no status key is ignored without feedback. One that has a status but
            // no operator_id throws at getString, and the exception is only printed.
            if (jsonObject.has("status")) {
                status = jsonObject.getString("status");
                operator_id = jsonObject.getString("operator_id");

                if(status.equals("ACCEPTED"))
                {
                    methods.loadAddTransaction(itemSubscriptionPlan,gatewayName,operator_id);
                }else {
                    Toast.makeText(context, context.getString(R.string.err_payment_failed),Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors from the page are logged and nothing is shown to the user.
     */
    @JavascriptInterface
    @Override
    public void onError(String response) {
        Log.d("onerror",response);
    }
}
