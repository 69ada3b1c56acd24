/*
 * Shows one subscription plan and takes payment for it through Stripe's PaymentSheet. onCreate
 * reads the plan, gateway label and publishable key from the launching intent, fills the summary
 * views and builds the sheet. Tapping pay runs getToken, which fetches a client secret, ephemeral
 * key, customer and payment ID from the backend and stores them in fields. startPayment reads
 * those fields to present the sheet, and onPaymentResult uses the stored payment ID to record the
 * transaction once the sheet reports completion, so a successful getToken must precede both.
 */
package com.example.ssdwallpaper.payment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.example.apiservices.APIClient;
import com.example.apiservices.APIInterface;
import com.example.apiservices.ResponseGenerateKeys;
import com.example.items.ItemSubscriptionPlan;
import com.example.ssdwallpaper.R;
import com.example.utils.Methods;
import com.example.utils.SharedPref;
import com.google.android.material.appbar.MaterialToolbar;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StripeActivity extends AppCompatActivity {

    Methods methods;

    TextView tv_plan_name, tv_desc, tv_payment_method;
    Button btnPay;
    SharedPref sharedPref;
    ProgressDialog pDialog;
    ItemSubscriptionPlan itemSubscriptionPlan;
    String paymentGateway;
    String stripePublisherKey;
    /**
     * Overwritten by every key response that passes the emptiness check; this is the ID later
     * handed to loadAddTransaction.
     */
    String paymentID = "";
    PaymentSheet paymentSheet;
    /**
     * Null until getToken succeeds; a later tap replaces them with fresh values.
     */
    String token, ephemeralKey, customer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        methods = new Methods(StripeActivity.this);

        sharedPref = new SharedPref(StripeActivity.this);
        pDialog = new ProgressDialog(StripeActivity.this);

        Intent intent = getIntent();
        // All three extras are expected: the plan is dereferenced below to build the texts, and
        // the key is passed to PaymentConfiguration.
        itemSubscriptionPlan = (ItemSubscriptionPlan) intent.getSerializableExtra("itemSubs");
        paymentGateway = intent.getStringExtra("planGateway");
        stripePublisherKey = intent.getStringExtra("stripePublisherKey");

        methods.forceRTLIfSupported(getWindow());
        methods.setStatusColor(getWindow());

        MaterialToolbar toolbar = findViewById(R.id.toolbar_payment);
        toolbar.setTitle(getString(R.string.payment));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btnPay = findViewById(R.id.btn_pay);
        tv_plan_name = findViewById(R.id.tv_plan_name);
        tv_desc = findViewById(R.id.tv_desc);
        tv_payment_method = findViewById(R.id.tv_payment_method);

        // Example: amount "4.99" with currency "USD" labels the button with the pay string
        // followed by " 4.99 USD".
        btnPay.setText(getString(R.string.pay).concat(" ").concat(itemSubscriptionPlan.getAmount()).concat(" ").concat(itemSubscriptionPlan.getCurrencyCode()));
        tv_plan_name.setText(itemSubscriptionPlan.getTitle());
        tv_payment_method.setText("* ".concat(paymentGateway));
        // Three bullet lines: the device limit, then ads and download wording chosen by the plan's
        // two flags.
        tv_desc.setText(getString(R.string.bullet)
                .concat(getString(R.string.use_on))
                .concat(String.valueOf(itemSubscriptionPlan.getDeviceLimit()))
                .concat(" ")
                .concat(getString(R.string.devices))
                .concat("\n")
                .concat(getString(R.string.bullet))
                .concat(getString(itemSubscriptionPlan.isAdsOn() ? R.string.ads : R.string.no_ads))
                .concat("\n")
                .concat(getString(R.string.bullet))
                .concat(getString(itemSubscriptionPlan.isDownloadOn() ? R.string.download_wallpapers : R.string.no_download_wallpapers)));

        // The key is registered before the sheet exists. The sheet is built here because its
        // constructor registers for an activity result, which Android only allows before the
        // activity is started.
        PaymentConfiguration.init(this, stripePublisherKey);
        paymentSheet = new PaymentSheet(StripeActivity.this, this::onPaymentResult);

        // Each tap requests a new set of keys instead of reusing ones already held.
        btnPay.setOnClickListener(v -> getToken());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Makes the toolbar's up arrow act like the system back action.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The progress dialog is non-cancelable so the user cannot interact while the request is
     * pending; both callbacks dismiss it.
     */
    private void getToken() {

        if (methods.isNetworkAvailable()) {

            pDialog.setMessage(getResources().getString(R.string.loading));
            pDialog.setCancelable(false);
            pDialog.show();

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            // Only the action name and the plan amount carry values; every other argument is sent
            // empty.
            Call<ResponseGenerateKeys> call = apiInterface.getStripeToken(methods.getAPIRequest("razorpay_order_id_get", 0, "",
                    "", "", itemSubscriptionPlan.getAmount(), "", "",
                    "", "", "", "",
                    "", ""));
            call.enqueue(new Callback<ResponseGenerateKeys>() {
                @Override
                public void onResponse(@NonNull Call<ResponseGenerateKeys> call, @NonNull Response<ResponseGenerateKeys> response) {
                    pDialog.dismiss();

                    // A missing body or key list shows the server_error toast.
                    if (response.body() != null && response.body().getArrayListKeys() != null) {

                        // An empty key list ends the flow with no message.
                        if (!response.body().getArrayListKeys().isEmpty()) {
                            // Only the first entry is read; any success value other than "1" shows
                            // the server_no_conn toast.
                            if (response.body().getArrayListKeys().get(0).getSuccess().equals("1")) {

                                // The error shows only when all four values are empty; if any one
                                // is present, the else branch stores all four and opens the sheet.
                                if (response.body().getArrayListKeys().get(0).getStripeToken().isEmpty() &&
                                        response.body().getArrayListKeys().get(0).getStripeEphemeralKey().isEmpty() &&
                                        response.body().getArrayListKeys().get(0).getStripeCustomer().isEmpty() &&
                                        response.body().getArrayListKeys().get(0).getStripePaymentID().isEmpty()) {
                                    showError(getString(R.string.err_generate_token));
                                } else {
                                    token = response.body().getArrayListKeys().get(0).getStripeToken();
                                    ephemeralKey = response.body().getArrayListKeys().get(0).getStripeEphemeralKey();
                                    paymentID = response.body().getArrayListKeys().get(0).getStripePaymentID();
                                    customer = response.body().getArrayListKeys().get(0).getStripeCustomer();
                                    startPayment();
                                }

                            } else {
                                Toast.makeText(StripeActivity.this, getString(R.string.server_no_conn), Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else {
                        Toast.makeText(StripeActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseGenerateKeys> call, @NonNull Throwable t) {
                    // Covers transport or parsing failures, which all show the same server_error
                    // toast.
                    pDialog.dismiss();
                    call.cancel();
                    Toast.makeText(StripeActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no network, nothing is sent.
            Toast.makeText(StripeActivity.this, getString(R.string.internet_not_connected), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the token as the PaymentIntent client secret, and the customer with its ephemeral key
     * so the sheet can offer that customer's saved methods; the app name is the merchant name
     * shown.
     */
    public void startPayment() {

        paymentSheet.presentWithPaymentIntent(token, new PaymentSheet.Configuration(getString(R.string.app_name),
                new PaymentSheet.CustomerConfiguration(
                        customer,
                        ephemeralKey
                )));

    }

    /**
     * Cancel and failure only show a toast, so the user can tap pay again, which fetches new keys.
     * Only a completed payment records the transaction, using the plan, gateway label and stored
     * payment ID.
     */
    private void onPaymentResult(PaymentSheetResult paymentSheetResult) {
        if (paymentSheetResult instanceof PaymentSheetResult.Canceled) {
            showError(getString(R.string.err_payment_cancel));
        } else if (paymentSheetResult instanceof PaymentSheetResult.Failed) {
            showError(getString(R.string.err_payment_failed));
        } else if (paymentSheetResult instanceof PaymentSheetResult.Completed) {
            methods.loadAddTransaction(itemSubscriptionPlan, paymentGateway, paymentID);
        }
    }

    private void showError(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }
}
