/*
 * Shows the chosen plan and pays for it through Instamojo, using an order id that the app's server
 * creates. onCreate starts the SDK in its test environment, fills the shared activity_payment
 * layout and rescales the plan amount. The pay button first requires a stored mobile number. It
 * then either fetches an order id through getOrderId, which goes on to start checkout, or pays
 * straight away when an id is already held. The SDK reports back through the
 * InstamojoPaymentCallback methods: completion records the payment id, while cancellation or a
 * failed start shows a toast.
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
import com.instamojo.android.Instamojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstamojoActivity extends AppCompatActivity implements Instamojo.InstamojoPaymentCallback {

    Button btnPay;
    Methods methods;
    ProgressDialog pDialog;
    TextView tv_plan_name,tv_desc,tv_payment_method;
    String paymentGateway;
    ItemSubscriptionPlan itemSubscriptionPlan;
    /**
     * Starts empty so the first tap fetches an order. After a successful fetch it holds the id,
     * and later taps reuse it without another server call.
     */
    String orderId="";
    SharedPref sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        // The SDK is set up before any views, and it is pointed at Instamojo's test environment.
        Instamojo.getInstance().initialize(this, Instamojo.Environment.TEST);

        Intent intent = getIntent();
        itemSubscriptionPlan = (ItemSubscriptionPlan) intent.getSerializableExtra("itemSubs");
        paymentGateway = intent.getStringExtra("planGateway");

        methods=new Methods(this);
        sharedPref=new SharedPref(this);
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
        btnPay.setText(getString(R.string.pay).concat(" ").concat(itemSubscriptionPlan.getAmount()).concat(" ").concat(itemSubscriptionPlan.getCurrencyCode()));
        tv_plan_name.setText(itemSubscriptionPlan.getTitle());
        tv_payment_method.setText("* ".concat(paymentGateway));
        tv_desc.setText( getString(R.string.bullet).concat(getString(R.string.use_on))
                .concat(String.valueOf(itemSubscriptionPlan.getDeviceLimit())).concat(" ").concat(getString(R.string.devices)).concat("\n")
                .concat(getString(R.string.bullet)).concat(itemSubscriptionPlan.isAdsOn() ?getString(R.string.ads):getString(R.string.no_ads)).concat("\n")
                .concat(getString(R.string.bullet)).concat(itemSubscriptionPlan.isDownloadOn() ?getString(R.string.download_wallpapers):getString(R.string.no_download_wallpapers)));

        // The fraction is dropped before multiplying by 100, so "49.99" becomes "4900". This runs
        // after the button label is set, so the label keeps the original amount, but the plan
        // later passed to loadAddTransaction carries the scaled value.
        itemSubscriptionPlan.setAmount(String.valueOf(((int) Double.parseDouble(itemSubscriptionPlan.getAmount())) * 100));
        btnPay.setOnClickListener(v -> {
            // Payment is blocked until the user has a mobile number saved, and no order is
            // requested before then.
            if(sharedPref.getUserMobile().isEmpty()){
                showError(getString(R.string.err_phone_update));
            }else{
                // An empty id means no order exists yet. Fetching one also starts the payment once
                // the server replies.
                if(orderId != null && orderId.isEmpty()){
                    getOrderId();
                }else{
                    startPayment();
                }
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
            pDialog.setCancelable(false);
            pDialog.show();


            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            // Asks the server for the create_instamojo_orderid action with the plan id and the
            // user id. The other positional arguments are passed as 0 or empty strings.
            Call<ResponseGenerateKeys> callbacks = apiInterface.getInstamojoOrderId(methods.getAPIRequest("create_instamojo_orderid"
                    ,0,itemSubscriptionPlan.getId(),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    sharedPref.getUserID(),
                    ""));
            callbacks.enqueue(new Callback<ResponseGenerateKeys>() {
                @Override
                public void onResponse(@NonNull Call<ResponseGenerateKeys> call, @NonNull Response<ResponseGenerateKeys> response) {
                    // Dismissed first so the blocking dialog never stays up, whatever the outcome.
                    pDialog.dismiss();

                    // Only the first entry of the key list is read. An empty list closes the
                    // dialog and shows nothing.
                    if (response.body()!=null && response.body().getArrayListKeys()!=null) {
                        if (!response.body().getArrayListKeys().isEmpty()) {
                            if (response.body().getArrayListKeys().get(0).getSuccess().equals("1")) {
                                orderId = response.body().getArrayListKeys().get(0).getInstamojoOrderID();
                                // Chaining startPayment here lets a single tap both create the
                                // order and open checkout.
                                if(orderId != null && !orderId.isEmpty()){
                                    startPayment();
                                }
                            } else {
                                // A reply whose success flag is not "1" shows the no-connection
                                // message instead of starting payment.
                                Toast.makeText(InstamojoActivity.this, getString(R.string.server_no_conn),Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(InstamojoActivity.this, getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseGenerateKeys> call, @NonNull Throwable t) {
                    pDialog.dismiss();
                    // Network failures show a generic server error, and the order id stays empty
                    // so the next tap retries the fetch.
                    call.cancel();

                    Toast.makeText(InstamojoActivity.this, getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Without a network connection no request is made and no dialog appears.
            Toast.makeText(InstamojoActivity.this, getString(R.string.internet_not_connected),Toast.LENGTH_SHORT).show();
        }
    }

    public void startPayment() {
        // This activity is both the host and the callback, so completion, cancellation and start
        // failures all arrive in the methods below.
        Instamojo.getInstance().initiatePayment(this, orderId, this);
    }

    private void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInstamojoPaymentComplete(@NonNull String orderId, @NonNull String transactionId, @NonNull String paymentId, @NonNull String orderStatus) {
        try {
            // The SDK's payment id becomes the transaction reference, recorded with the plan and
            // the gateway name.
            methods.loadAddTransaction(itemSubscriptionPlan,paymentGateway,paymentId);
        } catch (Exception e) {

        }
    }

    @Override
    public void onPaymentCancelled() {
        try {
            showError(getString(R.string.err_payment_cancel));
        } catch (Exception e) {
            Log.e("TAG", "Exception in onPaymentError", e);
        }
    }

    @Override
    public void onInitiatePaymentFailure(@NonNull String reason) {
        try {
            // The SDK's reason text is appended after the payment_failed string and a space.
            showError(getString(R.string.payment_failed).concat(" ")+reason);
        } catch (Exception e) {
            Log.e("TAG", "Exception in onPaymentError", e);
        }
    }
}
