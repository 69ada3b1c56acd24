/*
 * Shows a summary of the chosen subscription plan and runs Flutterwave's Rave checkout for it.
 * onCreate reads the plan, the gateway name and the Flutterwave key pair from the launching Intent
 * and fills the shared activity_payment layout. The pay button calls startPayment, which
 * configures RaveUiManager with the plan amount, the stored user's details, the keys and a
 * generated reference, then launches the payment screen. The outcome comes back through
 * onActivityResult. There, a successful response records the Flutterwave reference through
 * loadAddTransaction, and every other outcome shows a toast.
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

import com.example.items.ItemSubscriptionPlan;
import com.example.ssdwallpaper.R;
import com.example.utils.Methods;
import com.example.utils.SharedPref;
import com.flutterwave.raveandroid.RavePayActivity;
import com.flutterwave.raveandroid.RaveUiManager;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class FlutterwaveActivity extends AppCompatActivity {

    Button btnPay;
    Methods methods;
    ProgressDialog pDialog;
    TextView tv_plan_name,tv_desc,tv_payment_method;
    /**
     * The gateway label is shown on screen and also passed to loadAddTransaction. The public and
     * encryption keys are handed to RaveUiManager as they are.
     */
    String paymentGateway,
            flutterwavePublicKey,
            flutterwaveEncryptKey;
    ItemSubscriptionPlan itemSubscriptionPlan;
    SharedPref sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        methods = new Methods(this);
        sharedPref = new SharedPref(this);
        pDialog = new ProgressDialog(this);

        Intent intent = getIntent();
        itemSubscriptionPlan = (ItemSubscriptionPlan) intent.getSerializableExtra("itemSubs");
        paymentGateway = intent.getStringExtra("planGateway");
        flutterwavePublicKey = intent.getStringExtra("flutterwavePublicKey");
        flutterwaveEncryptKey = intent.getStringExtra("flutterwaveEncryptKey");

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
        // The label is the pay text, then the amount, then the currency code, joined by single
        // spaces; an amount of 9.99 with code USD appends " 9.99 USD".
        btnPay.setText(getString(R.string.pay).concat(" ").concat(itemSubscriptionPlan.getAmount()).concat(" ").concat(itemSubscriptionPlan.getCurrencyCode()));
        tv_plan_name.setText(itemSubscriptionPlan.getTitle());
        tv_payment_method.setText("* ".concat(paymentGateway));
        // Three bulleted lines: the plan's device limit, then ads or no ads, then downloads
        // allowed or not, each picked from the plan's boolean flags.
        tv_desc.setText( getString(R.string.bullet).concat(getString(R.string.use_on))
                .concat(String.valueOf(itemSubscriptionPlan.getDeviceLimit())).concat(" ").concat(getString(R.string.devices)).concat("\n")
                .concat(getString(R.string.bullet)).concat(itemSubscriptionPlan.isAdsOn() ?getString(R.string.ads):getString(R.string.no_ads)).concat("\n")
                .concat(getString(R.string.bullet)).concat(itemSubscriptionPlan.isDownloadOn() ?getString(R.string.download_wallpapers):getString(R.string.no_download_wallpapers)));


        btnPay.setOnClickListener(v -> startPayment());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void startPayment() {
        RaveUiManager manager = new RaveUiManager(this);
        // The plan amount is stored as a string and parsed here, so a non-numeric amount throws
        // NumberFormatException before any screen opens. Email and first name come from the stored
        // user. onStagingEnv(false) targets the live environment.
        manager.setAmount(Double.parseDouble(itemSubscriptionPlan.getAmount()))
                .setCurrency(itemSubscriptionPlan.getCurrencyCode())
                .setEmail(new SharedPref(this).getUserEmail())
                .setfName(new SharedPref(this).getUserName())
                .setPublicKey(this.flutterwavePublicKey)
                .setEncryptionKey(this.flutterwaveEncryptKey)
                .setTxRef(getTransactionId())
                .acceptAccountPayments(true)
                .shouldDisplayFee(true)
                .acceptCardPayments(true)
                .acceptMpesaPayments(true)
                .acceptAchPayments(true)
                .acceptGHMobileMoneyPayments(true)
                .acceptUgMobileMoneyPayments(true)
                .acceptZmMobileMoneyPayments(true)
                .acceptRwfMobileMoneyPayments(true)
                .acceptSaBankPayments(true)
                .acceptUkPayments(true)
                .acceptBankTransferPayments(true)
                .acceptUssdPayments(true)
                .acceptBarterPayments(true)
                .acceptFrancMobileMoneyPayments(true, "NG")
                .allowSaveCardFeature(true)
                .onStagingEnv(false)
                .isPreAuth(true)
                .showStagingLabel(true);

        // Opens the Rave payment screen; its result arrives later in onActivityResult rather than
        // being returned here.
        manager.initialize();
    }

    /**
     * Builds the reference from "fW", the user id and a zero-padded six-digit random number
     * between 0 and 999998. For example, user id 42 and n = 731 give fW42000731.
     */
    public String getTransactionId() {
        Random rand = new Random();
        int n = rand.nextInt(999999);
        String code = String.format(Locale.getDefault(), "%06d", n);
        return "fW" + new SharedPref(this).getUserID() + code;
    }

    private void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 4199 is the request code used by the Rave payment screen
        if (requestCode == 4199 && data != null) {
            // The payment screen returns its JSON result under the response extra. Success is
            // judged twice: first by the result code, then by data.status inside the JSON.
            String message = data.getStringExtra("response");
            if (resultCode == RavePayActivity.RESULT_SUCCESS) {
                try {
                    JSONObject obj = new JSONObject(message);
                    obj = obj.getJSONObject("data");
                    // Even under RESULT_SUCCESS, any status other than "successful" counts as a
                    // failure, and the gateway's vbvrespmessage text is shown.
                    if(!obj.getString("status").equals("successful")){
                        showError("Failed "+obj.getString("vbvrespmessage"));
                    }else{
                        // The gateway's flwRef, not the locally generated reference, is what gets
                        // recorded for the transaction.
                        String txRef = obj.getString("flwRef");
                        methods.loadAddTransaction(itemSubscriptionPlan,paymentGateway,txRef);
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing key is only printed; the user sees no message in
                    // that case.
                    e.printStackTrace();
                }
            } else if (resultCode == RavePayActivity.RESULT_ERROR) {
                showError(getString(R.string.err_payment_failed));
            } else if (resultCode == RavePayActivity.RESULT_CANCELLED) {
                showError(getString(R.string.err_payment_cancel));
            }
        } else {
            // Any other request code, and a 4199 result without data, go to the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
