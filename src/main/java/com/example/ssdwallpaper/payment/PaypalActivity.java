/*
 * Runs a Braintree Drop-in checkout that offers PayPal for a subscription plan received in the
 * launching intent. Drop-in asks TokenProvider for a client token, which getToken fetches from the
 * app server and caches in authToken. The pay button relaunches Drop-in only once that token is
 * set. When the user completes Drop-in, getCheckout sends the payment nonce to the server to
 * charge the plan amount, then records the returned PayPal payment id or transaction id through
 * methods.loadAddTransaction.
 */
package com.example.ssdwallpaper.payment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.braintreepayments.api.ClientTokenCallback;
import com.braintreepayments.api.ClientTokenProvider;
import com.braintreepayments.api.DropInClient;
import com.braintreepayments.api.DropInListener;
import com.braintreepayments.api.DropInRequest;
import com.braintreepayments.api.DropInResult;
import com.braintreepayments.api.PayPalCheckoutRequest;
import com.example.apiservices.APIClient;
import com.example.apiservices.APIInterface;
import com.example.apiservices.ResponseGenerateKeys;
import com.example.apiservices.ResponseSuccessList;
import com.example.items.ItemSubscriptionPlan;
import com.example.items.ItemSuccess;
import com.example.ssdwallpaper.R;
import com.example.utils.Methods;
import com.example.utils.SharedPref;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaypalActivity extends AppCompatActivity {

    DropInClient dropInClient;
    Button btnPay;
    TextView tv_plan_name, tv_desc, tv_payment_method;
    String paymentGateway;
    /**
     * Starts empty, so the pay button shows an error until getToken has stored a token from the
     * server.
     */
    String authToken = "";
    Methods methods;
    SharedPref sharedPref;
    ItemSubscriptionPlan itemSubscriptionPlan;
    boolean isSandbox;
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        methods = new Methods(PaypalActivity.this);
        sharedPref = new SharedPref(PaypalActivity.this);
        pDialog = new ProgressDialog(PaypalActivity.this);
        Intent intent = getIntent();
        itemSubscriptionPlan = (ItemSubscriptionPlan) intent.getSerializableExtra("itemSubs");
        paymentGateway = intent.getStringExtra("planGateway");
        isSandbox = intent.getBooleanExtra("isSandbox", false);
        methods.forceRTLIfSupported(PaypalActivity.this.getWindow());
        methods.setStatusColor(getWindow());
        MaterialToolbar toolbar = findViewById(R.id.toolbar_payment);
        toolbar.setTitle(getString(R.string.payment));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        btnPay = findViewById(R.id.btn_pay);
        tv_plan_name = findViewById(R.id.tv_plan_name);
        tv_desc = findViewById(R.id.tv_desc);
        tv_payment_method = findViewById(R.id.tv_payment_method);
        btnPay.setText(getString(R.string.pay).concat(" ").concat(itemSubscriptionPlan.getAmount()).concat(" ").concat(itemSubscriptionPlan.getCurrencyCode()));
        tv_plan_name.setText(itemSubscriptionPlan.getTitle());
        tv_payment_method.setText("* ".concat(paymentGateway));
        // Same three bullet lines as the PayU screen: the device limit, ads or no ads, and
        // downloads allowed or not.
        tv_desc.setText(getString(R.string.bullet).concat(getString(R.string.use_on)).concat(String.valueOf(itemSubscriptionPlan.getDeviceLimit())).concat(" ").concat(getString(R.string.devices)).concat("\n").concat(getString(R.string.bullet)).concat(itemSubscriptionPlan.isAdsOn() ? getString(R.string.ads) : getString(R.string.no_ads)).concat("\n").concat(getString(R.string.bullet)).concat(itemSubscriptionPlan.isDownloadOn() ? getString(R.string.download_wallpapers) : getString(R.string.no_download_wallpapers)));
        btnPay.setOnClickListener(v -> {
            // A non-empty token proves the client was set up once, so relaunching Drop-in will not
            // have to wait on a failed token fetch.
            if (!authToken.isEmpty()) {
                launchDropIn();
            } else {
                showError(getString(R.string.paypal_payment_error_3));
            }
        });
        // The client must be created before launchDropIn, which uses dropInClient. Drop-in opens
        // at once on create, without waiting for a tap.
        configureDropInClient();
        launchDropIn();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void configureDropInClient() {
        dropInClient = new DropInClient(this, new TokenProvider());
        dropInClient.setListener(new DropInListener() {
            @Override
            public void onDropInSuccess(DropInResult result) {
                // requireNonNull throws if Drop-in succeeds without a payment method nonce, so
                // getCheckout is never called with null.
                String nonce = Objects.requireNonNull(result.getPaymentMethodNonce()).getString();
                getCheckout(nonce);
            }

            @Override
            public void onDropInFailure(Exception error) {
                showError(error.getMessage());
            }
        });
    }

    // Supplies the Braintree client token fetched from the app server
    private class TokenProvider implements ClientTokenProvider {

        @Override
        public void getClientToken(ClientTokenCallback clientTokenCallback) {
            getToken(clientTokenCallback);
        }
    }

    /**
     * Fetches a client token for Drop-in from the app server and caches it. The callback is
     * notified only when the server returns success with a non-empty token; otherwise Drop-in
     * receives no token and a toast or nothing is shown.
     */
    private void getToken(ClientTokenCallback clientTokenCallback) {
        if (methods.isNetworkAvailable()) {
            pDialog.setMessage(getResources().getString(R.string.loading));
            pDialog.setCancelable(false);
            pDialog.show();
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            // Action "get_braintree_token"; it needs no arguments, so every positional slot is
            // empty or zero.
            Call<ResponseGenerateKeys> callbackCall = apiInterface.getBraintreeToken(methods.getAPIRequest("get_braintree_token", 0, "", "", "", "", "", "", "", "", "", "", "", ""));

            callbackCall.enqueue(new Callback<ResponseGenerateKeys>() {
                @Override
                public void onResponse(Call<ResponseGenerateKeys> call, Response<ResponseGenerateKeys> response) {
                    pDialog.dismiss();
                    if (response.body() == null || response.body().getArrayListKeys() == null) {
                        Toast.makeText(PaypalActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        if (!response.body().getArrayListKeys().isEmpty()) {
                            if (response.body().getArrayListKeys().get(0).getSuccess().equals("1")) {
                                if (!response.body().getArrayListKeys().get(0).getBrainTreeToken().isEmpty()) {
                                    // The token is cached before the callback is notified, so the
                                    // pay button works once the token arrives.
                                    authToken = response.body().getArrayListKeys().get(0).getBrainTreeToken();
                                    clientTokenCallback.onSuccess(response.body().getArrayListKeys().get(0).getBrainTreeToken());
                                } else
                                    showError(getString(R.string.err_generate_token));
                            } else {
                                Toast.makeText(PaypalActivity.this, getString(R.string.server_no_conn), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGenerateKeys> call, Throwable t) {
                    pDialog.dismiss();
                    call.cancel();
                    Toast.makeText(PaypalActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, getString(R.string.internet_not_connected), Toast.LENGTH_SHORT).show();
        }
    }

    private void launchDropIn() {
        DropInRequest dropInRequest = new DropInRequest();
        // Drop-in is configured with a PayPal request only; the amount and currency come from the
        // plan.
        dropInRequest.setPayPalRequest(getPaypalRequest());
        dropInClient.launchDropIn(dropInRequest);
    }

    private PayPalCheckoutRequest getPaypalRequest() {
        // The plan amount string is passed unchanged, and intent "sale" asks PayPal to capture the
        // payment immediately.
        PayPalCheckoutRequest payPalRequest = new PayPalCheckoutRequest(itemSubscriptionPlan.getAmount());
        payPalRequest.setCurrencyCode(itemSubscriptionPlan.getCurrencyCode());
        payPalRequest.setIntent("sale");
        return payPalRequest;
    }

    /**
     * Asks the server to complete the charge with the Drop-in nonce, then records the purchase.
     * The charge amount comes from the plan, so the nonce and the amount must match what the user
     * approved.
     */
    private void getCheckout(String nonce) {

        if (methods.isNetworkAvailable()) {
            pDialog.setMessage(getResources().getString(R.string.loading));
            pDialog.setCancelable(false);
            pDialog.show();
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            // The amount and the nonce fill two adjacent positional slots of getAPIRequest under
            // the action "braintree_checkout".
            Call<ResponseSuccessList> callbackCall = apiInterface.getBraintreeCheckout(methods.getAPIRequest("braintree_checkout", 0, "", "", "", itemSubscriptionPlan.getAmount(), nonce, "", "", "", "", "", "", ""));

            callbackCall.enqueue(new Callback<ResponseSuccessList>() {
                @Override
                public void onResponse(Call<ResponseSuccessList> call, Response<ResponseSuccessList> response) {
                    pDialog.dismiss();
                    if (response.body() == null || response.body().getArrayListSuccess() == null) {
                        Toast.makeText(PaypalActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        if (!response.body().getArrayListSuccess().isEmpty()) {
                            if (response.body().getArrayListSuccess().get(0).getSuccess().equals("1")) {
                                // Prefers the PayPal payment id and falls back to the transaction
                                // id. If neither is non-empty, the server's message is shown and
                                // nothing is recorded.
                                if (response.body().getArrayListSuccess().get(0).getPaypalPaymentID() != null && !response.body().getArrayListSuccess().get(0).getPaypalPaymentID().isEmpty()) {
                                    methods.loadAddTransaction(itemSubscriptionPlan, paymentGateway, response.body().getArrayListSuccess().get(0).getPaypalPaymentID());
                                } else if (response.body().getArrayListSuccess().get(0).getTransactionID() != null && !response.body().getArrayListSuccess().get(0).getTransactionID().isEmpty()) {
                                    methods.loadAddTransaction(itemSubscriptionPlan, paymentGateway, response.body().getArrayListSuccess().get(0).getTransactionID());
                                } else {
                                    showError(response.body().getArrayListSuccess().get(0).getMessage());
                                }
                            } else {
                                Toast.makeText(PaypalActivity.this, getString(R.string.server_no_conn), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseSuccessList> call, Throwable t) {
                    pDialog.dismiss();
                    call.cancel();
                    Toast.makeText(PaypalActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, getString(R.string.internet_not_connected), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a short toast, used for Drop-in exceptions, server messages and string resources
     * alike.
     */
    private void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
