// Stand-in for the CinetPay SDK (not served here): the JavaScript bridge that the payment page
// calls. It holds the payment's values for the page; the app overrides onResponse and onError.
package com.cinetpay.androidsdk;

import android.content.Context;
import android.webkit.JavascriptInterface;

public abstract class CinetPayWebAppInterface {
    protected final Context mContext;
    /**
     * These values have no getters in this stub, whereas the SDK's interface exposes them to the
     * payment page through JavaScript-callable methods.
     */
    private final String apiKey, siteId, transactionId, currency, description;
    private final int amount;
    private String channels, customerName, customerSurname, customerEmail;

    public CinetPayWebAppInterface(Context context, String apiKey, String siteId, String transactionId, int amount, String currency, String description) {
        this.mContext = context;
        this.apiKey = apiKey;
        this.siteId = siteId;
        this.transactionId = transactionId;
        this.amount = amount;
        this.currency = currency;
        this.description = description;
    }

    public CinetPayWebAppInterface setChannels(String channels) {
        this.channels = channels;
        return this;
    }

    public CinetPayWebAppInterface setCustomerName(String customerName) {
        this.customerName = customerName;
        return this;
    }

    public CinetPayWebAppInterface setCustomerSurname(String customerSurname) {
        this.customerSurname = customerSurname;
        return this;
    }

    public CinetPayWebAppInterface setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
        return this;
    }

    @JavascriptInterface
    public abstract void onResponse(String response);

    @JavascriptInterface
    public abstract void onError(String response);
}
