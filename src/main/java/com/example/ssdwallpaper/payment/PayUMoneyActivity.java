/*
 * Shows a subscription plan's price and features, and when the user taps pay it opens PayU
 * CheckoutPro with the plan amount, the user's stored name, email and phone, and the merchant key
 * from the launching intent. Whenever the checkout SDK needs a signed value it calls generateHash,
 * which goes through getHash to the app server and hands the returned hash back to the SDK's
 * listener. On success the transaction id parsed from the SDK response is recorded through
 * methods.loadAddTransaction, and failures are shown as toasts. Checkout only starts once
 * SharedPref holds a phone number, whether it is reached from the button or from onActivityResult.
 */
package com.example.ssdwallpaper.payment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.apiservices.APIClient;
import com.example.apiservices.APIInterface;
import com.example.apiservices.ResponseGenerateKeys;
import com.example.items.ItemSubscriptionPlan;
import com.example.ssdwallpaper.R;
import com.example.utils.Methods;
import com.example.utils.SharedPref;
import com.google.android.material.appbar.MaterialToolbar;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayUMoneyActivity extends AppCompatActivity {

    // Success and failure callback pages sit next to the API base path on the server
    public static final String SURL = "https://app-host.example/androidapps/ssdwallpapers1/api/v1/"
            .replace("api/v1/", "") + "app_payu_success";
    /**
     * Built the same way as SURL and given to the SDK through setFurl, so PayU redirects here when
     * a payment fails.
     */
    public static final String FURL = "https://app-host.example/androidapps/ssdwallpapers1/api/v1/"
            .replace("api/v1/", "") + "app_payu_failed";
    Button btnPay;
    TextView tv_plan_name, tv_desc, tv_payment_method;
    String paymentGateway;
    Methods methods;
    SharedPref sharedPref;
    ItemSubscriptionPlan itemSubscriptionPlan;
    /**
     * The merchant key goes to PayU through setKey in startPayment.
     */
    String payUMoneyMerchantId, payUMoneyMerchantKey;
    ProgressDialog pDialog;
    /**
     * Inverted into setIsProduction, so a missing "isSandbox" extra (default false) sends payments
     * to production.
     */
    boolean isSandbox = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        methods = new Methods(PayUMoneyActivity.this);
        sharedPref = new SharedPref(PayUMoneyActivity.this);
        pDialog = new ProgressDialog(PayUMoneyActivity.this);
        Intent intent = getIntent();
        // The plan extra must be present, because onCreate reads its amount, title and flags
        // straight away to fill the screen.
        itemSubscriptionPlan = (ItemSubscriptionPlan) intent.getSerializableExtra("itemSubs");
        paymentGateway = intent.getStringExtra("planGateway");
        payUMoneyMerchantId = intent.getStringExtra("payUMoneyMerchantId");
        payUMoneyMerchantKey = intent.getStringExtra("payUMoneyMerchantKey");
        isSandbox = intent.getBooleanExtra("isSandbox", false);
        methods.forceRTLIfSupported(PayUMoneyActivity.this.getWindow());
        methods.setStatusColor(getWindow());
        MaterialToolbar toolbar = findViewById(R.id.toolbar_payment);
        toolbar.setTitle(getString(R.string.payment));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        btnPay = findViewById(R.id.btn_pay);
        tv_plan_name = findViewById(R.id.tv_plan_name);
        tv_desc = findViewById(R.id.tv_desc);
        tv_payment_method = findViewById(R.id.tv_payment_method);
        // Joins the pay label, the amount and the currency with single spaces; for example, amount
        // "99" and code "INR" give "<pay text> 99 INR".
        btnPay.setText(getString(R.string.pay).concat(" ").concat(itemSubscriptionPlan.getAmount()).concat(" ").concat(itemSubscriptionPlan.getCurrencyCode()));
        tv_plan_name.setText(itemSubscriptionPlan.getTitle());
        tv_payment_method.setText("* ".concat(paymentGateway));
        // Builds three bullet lines: the device limit, then ads or no ads, then downloads allowed
        // or not, chosen from the plan's two boolean flags.
        tv_desc.setText(getString(R.string.bullet).concat(getString(R.string.use_on)).concat(String.valueOf(itemSubscriptionPlan.getDeviceLimit())).concat(" ").concat(getString(R.string.devices)).concat("\n").concat(getString(R.string.bullet)).concat(itemSubscriptionPlan.isAdsOn() ? getString(R.string.ads) : getString(R.string.no_ads)).concat("\n").concat(getString(R.string.bullet)).concat(itemSubscriptionPlan.isDownloadOn() ? getString(R.string.download_wallpapers) : getString(R.string.no_download_wallpapers)));
        btnPay.setOnClickListener(v -> {
            // A phone number is required because startPayment passes it to PayU through setPhone.
            if (!sharedPref.getUserMobile().isEmpty()) {
                startPayment();
            } else {
                showError(getString(R.string.err_phone_update));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the SDK's hash string to the server and returns the signed hash to the SDK under the
     * name it asked for. The listener is notified only on a fully successful response. Every other
     * path ends with a toast or with nothing, and the dialog is dismissed.
     */
    private void getHash(String hashName, String hashString, PayUHashGenerationListener payUHashGenerationListener) {

        if (methods.isNetworkAvailable()) {
            pDialog.setMessage(getResources().getString(R.string.loading));
            pDialog.setCancelable(false);
            pDialog.show();
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            // The hash string goes into one fixed slot of getAPIRequest's positional arguments,
            // with the action "get_payu_hash". All other slots are empty strings or zero.
            Call<ResponseGenerateKeys> callbackCall = apiInterface.getPayUMoneyHashKey(methods.getAPIRequest("get_payu_hash", 0, "", "", "", hashString, "", "", "", "", "", "", "", ""));

            callbackCall.enqueue(new Callback<ResponseGenerateKeys>() {
                @Override
                public void onResponse(Call<ResponseGenerateKeys> call, Response<ResponseGenerateKeys> response) {
                    pDialog.dismiss();
                    // A missing body or key list means the listener is never called, so the SDK
                    // gets no hash.
                    if (response.body() == null || response.body().getArrayListKeys() == null) {
                        Toast.makeText(PayUMoneyActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        // Only the first entry is read. An empty list shows no message at all.
                        if (!response.body().getArrayListKeys().isEmpty()) {
                            if (response.body().getArrayListKeys().get(0).getSuccess().equals("1")) {
                                // The map is keyed by the hashName the SDK asked for, so the SDK
                                // can match the returned hash to its request.
                                if (!response.body().getArrayListKeys().get(0).getPayumoneyHash().isEmpty()) {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put(hashName, response.body().getArrayListKeys().get(0).getPayumoneyHash());
                                    payUHashGenerationListener.onHashGenerated(map);
                                } else
                                    showError(response.body().getArrayListKeys().get(0).getMessage());
                            } else {
                                Toast.makeText(PayUMoneyActivity.this, getString(R.string.server_no_conn), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGenerateKeys> call, Throwable t) {
                    pDialog.dismiss();
                    call.cancel();
                    Toast.makeText(PayUMoneyActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Without a network the server is not contacted and the SDK's listener is not
            // notified.
            Toast.makeText(this, getString(R.string.internet_not_connected), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the PayU parameters from the plan, the stored user profile and the intent extras,
     * then opens the CheckoutPro UI. The SDK's results come back asynchronously through the
     * anonymous listener.
     */
    public void startPayment() {

        PayUPaymentParams.Builder builder = new PayUPaymentParams.Builder();
        // Each attempt gets a fresh transaction id from the current time in milliseconds, for
        // example "1700000000000". The user's email serves as both the email and the user
        // credential.
        builder.setAmount(itemSubscriptionPlan.getAmount()).setIsProduction(!isSandbox).setProductInfo(itemSubscriptionPlan.getTitle()).setKey(payUMoneyMerchantKey).setTransactionId(System.currentTimeMillis() + "").setFirstName(sharedPref.getUserName()).setEmail(sharedPref.getUserEmail()).setPhone(sharedPref.getUserMobile()).setUserCredential(sharedPref.getUserEmail()).setSurl(SURL).setFurl(FURL);
        PayUPaymentParams paymentParams = builder.build();
        PayUCheckoutProConfig checkoutProConfig = new PayUCheckoutProConfig();
        checkoutProConfig.setMerchantName(getString(R.string.app_name));
        checkoutProConfig.setMerchantLogo(R.mipmap.app_icon);
        PayUCheckoutPro.open(
                PayUMoneyActivity.this,
                paymentParams,
                checkoutProConfig,
                new PayUCheckoutProListener() {
                    @Override
                    public void onPaymentSuccess(Object response) {
                        // The SDK result is cast to a map whose "payuResponse" entry holds a JSON
                        // string. Its "txnid" field identifies the payment.
                        HashMap<String, Object> map = (HashMap<String, Object>) response;
                        String payuResponse = (String) map.get("payuResponse");
                        try {
                            JSONObject jsonObject = new JSONObject(payuResponse);
                            String txnId = jsonObject.getString("txnid");
                            // Records the purchase for this plan and gateway under the PayU
                            // transaction id.
                            methods.loadAddTransaction(itemSubscriptionPlan, paymentGateway, txnId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPaymentFailure(Object response) {
                        HashMap<String, Object> map = (HashMap<String, Object>) response;
                        String payuResponse = (String) map.get("payuResponse");
                        try {
                            JSONObject jsonObject = new JSONObject(payuResponse);
                            // The failure JSON carries a readable reason under "Error_Message",
                            // and that text is shown as-is.
                            String errorMsg = jsonObject.getString("Error_Message");
                            showError(errorMsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPaymentCancel(boolean isTxnInitiated) {

                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        showError(errorResponse.getErrorMessage());
                    }

                    @Override
                    public void setWebViewProperties(WebView webView, Object o) {

                    }

                    @Override
                    public void generateHash(HashMap<String, String> valueMap, PayUHashGenerationListener hashGenerationListener) {

                        // The SDK names the hash it needs and the data to sign. If either is
                        // empty, getHash is not called and the SDK gets no reply.
                        String hashName = valueMap.get("hashName");
                        String hashData = valueMap.get("hashString");

                        if (!TextUtils.isEmpty(hashName) && !TextUtils.isEmpty(hashData)) {
                            getHash(hashName, hashData, hashGenerationListener);
                        }
                    }
                }
        );
    }

    /**
     * Shows a short toast. Callers pass raw messages from the server or the SDK as well as string
     * resources.
     */
    private void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only this exact pair of request code and result code triggers a retry. It applies the
        // same phone check as the pay button before starting checkout.
        if (requestCode == 1118 && resultCode == 1187) {
            if (!sharedPref.getUserMobile().isEmpty()) {
                startPayment();
            } else {
                showError(getString(R.string.err_phone_update));
            }
        }
    }
}
