/*
 * Runs a Razorpay checkout for a subscription plan in two steps. First an order id is requested
 * from the app's server through Retrofit, then the Razorpay Checkout screen is opened with that
 * order. onCreate reads the plan, gateway label and key from the launching Intent, fills the
 * summary views, and rewrites the plan's amount into smallest currency units, which the order
 * request and the checkout options both use. The orderId field is shared state: the pay button
 * fetches it only while it is empty and reuses it on later clicks. Checkout reports back through
 * the PaymentResultListener callbacks.
 */
package com.example.ssdwallpaper.payment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RazorPayActivity extends AppCompatActivity implements PaymentResultListener {

    ProgressDialog pDialog;
    Button btnPay;
    TextView tv_plan_name, tv_desc, tv_payment_method;
    ItemSubscriptionPlan itemSubscriptionPlan;
    /**
     * Stays empty until the server returns an order id. Once set it is never cleared, so every
     * later checkout opened from this activity uses the same order.
     */
    String orderId = "", paymentGateway, razorPayKey;
    SharedPref sharedPref;
    Methods methods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        Intent intent = getIntent();
        itemSubscriptionPlan = (ItemSubscriptionPlan) intent.getSerializableExtra("itemSubs");
        paymentGateway = intent.getStringExtra("planGateway");
        razorPayKey = intent.getStringExtra("razorPayKey");

        methods = new Methods(this);
        sharedPref = new SharedPref(this);

        methods.forceRTLIfSupported(getWindow());
        methods.setStatusColor(getWindow());

        MaterialToolbar toolbar = findViewById(R.id.toolbar_payment);
        toolbar.setTitle(getString(R.string.payment));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        pDialog = new ProgressDialog(this);

        btnPay = findViewById(R.id.btn_pay);
        tv_plan_name = findViewById(R.id.tv_plan_name);
        tv_desc = findViewById(R.id.tv_desc);
        tv_payment_method = findViewById(R.id.tv_payment_method);

        // This label is built before onCreate converts the amount below, so it shows the plan's
        // original amount, such as "4.50".
        btnPay.setText(getString(R.string.pay).concat(" ").concat(itemSubscriptionPlan.getAmount()).concat(" ").concat(itemSubscriptionPlan.getCurrencyCode()));
        tv_plan_name.setText(itemSubscriptionPlan.getTitle());
        tv_payment_method.setText("* ".concat(paymentGateway));

        tv_desc.setText(getString(R.string.bullet).concat(getString(R.string.use_on)).concat(String.valueOf(itemSubscriptionPlan.getDeviceLimit()))
                .concat(" ").concat(getString(R.string.devices)).concat("\n").concat(getString(R.string.bullet))
                .concat(getString(itemSubscriptionPlan.isAdsOn() ? R.string.ads : R.string.no_ads).concat("\n")
                        .concat(getString(R.string.bullet)).concat(getString(itemSubscriptionPlan.isDownloadOn() ? R.string.download_wallpapers : R.string.no_download_wallpapers))));

        // amount in the smallest currency unit
        itemSubscriptionPlan.setAmount(String.valueOf((int) Math.round(Double.parseDouble(itemSubscriptionPlan.getAmount()) * 100)));

        // Preloads Checkout resources so the checkout screen opens faster when startPayment runs.
        Checkout.preload(getApplicationContext());

        // The first click fetches an order id, and getOrderId starts the payment itself on
        // success. Later clicks go straight to checkout with the stored id.
        btnPay.setOnClickListener(view -> {
            if (orderId.isEmpty()) {
                getOrderId();
            } else {
                startPayment();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getOrderId() {
        if (methods.isNetworkAvailable()) {
            pDialog.setMessage(getResources().getString(R.string.loading));
            // The dialog cannot be dismissed while the order request is in flight. Both Retrofit
            // callbacks dismiss it.
            pDialog.setCancelable(false);
            pDialog.show();

            // Requests an order for the already converted amount and the current user id. The
            // remaining positional arguments are passed as empty strings or zero.
            Call<ResponseGenerateKeys> call = APIClient.getClient().create(APIInterface.class).getRazorpayOrderId(methods.getAPIRequest("razorpay_order_id_get",
                    0, "", "", "", itemSubscriptionPlan.getAmount(), "", "", "", "", "", "", sharedPref.getUserID(), ""));
            call.enqueue(new Callback<ResponseGenerateKeys>() {
                @Override
                public void onResponse(@NonNull Call<ResponseGenerateKeys> call, @NonNull Response<ResponseGenerateKeys> response) {
                    pDialog.dismiss();

                    // A null body or null list shows server_error, and an empty list shows
                    // nothing. The first entry's success flag must equal "1" for its order id to
                    // be stored and checkout to start at once. Any other flag shows
                    // server_no_conn.
                    if (response.body() != null && response.body().getArrayListKeys() != null) {
                        if (response.body().getArrayListKeys().size() > 0) {
                            if (response.body().getArrayListKeys().get(0).getSuccess().equals("1")) {
                                orderId = response.body().getArrayListKeys().get(0).getRazorpayOrderID();
                                startPayment();
                            } else {
                                Toast.makeText(RazorPayActivity.this, getString(R.string.server_no_conn), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(RazorPayActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseGenerateKeys> call, @NonNull Throwable t) {
                    pDialog.dismiss();

                    // A failed call is cancelled and reported as server_error. orderId stays
                    // empty, so the next click tries again.
                    call.cancel();
                    Toast.makeText(RazorPayActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no network no request is made, and the button can simply be pressed again
            // later.
            Toast.makeText(this, getString(R.string.internet_not_connected), Toast.LENGTH_SHORT).show();
        }
    }

    public void startPayment() {
        // A new Checkout is created for each attempt and keyed with the Razorpay key taken from
        // the Intent.
        final Checkout co = new Checkout();
        co.setKeyID(razorPayKey);

        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            // The description joins the user id and user name from SharedPref with " - ".
            options.put("description", sharedPref.getUserID().concat(" - ").concat(sharedPref.getUserName()));
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", itemSubscriptionPlan.getCurrencyCode());
            options.put("order_id", orderId);
            // The amount is the smallest-unit string set in onCreate, so a plan of "4.50" is sent
            // as "450". This matches the amount the order was requested for.
            options.put("amount", itemSubscriptionPlan.getAmount());

            JSONObject prefill = new JSONObject();
            prefill.put("email", sharedPref.getUserEmail());
            options.put("prefill", prefill);

            co.open(RazorPayActivity.this, options);
        } catch (Exception e) {
            // Failures from building the JSON options or opening Checkout are shown with the
            // err_payment_ prefix and also printed.
            showError(getString(R.string.err_payment_) + e.getMessage());
            e.printStackTrace();
        }
    }

    private void showError(String error) {
        Toast.makeText(RazorPayActivity.this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        try {
            methods.loadAddTransaction(itemSubscriptionPlan, paymentGateway, razorpayPaymentId);
        } catch (Exception e) {
            Log.e("TAG", "Exception in onPaymentSuccess", e);
        }
    }

    @Override
    public void onPaymentError(int code, String response) {
        try {
            // Shows Checkout's error code and response text after the payment_failed text. Any
            // exception raised while showing it is only logged.
            showError(getString(R.string.payment_failed).concat(" ") + code + " " + response);
        } catch (Exception e) {
            Log.e("TAG", "Exception in onPaymentError", e);
        }
    }
}
