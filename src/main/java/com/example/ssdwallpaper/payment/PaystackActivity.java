/*
 * Collects card details for a subscription plan and charges them through the Paystack SDK.
 * onCreate reads the plan, gateway label and public key from the launching Intent, fills the
 * summary views and configures the SDK. The card input's listener then records the latest valid
 * card in shared fields, and the pay button starts a charge only after that has happened. A
 * successful charge passes the plan, gateway label and transaction reference to
 * Methods.loadAddTransaction. An error is shown as a toast.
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

import co.paystack.android.Paystack;
import co.paystack.android.PaystackSdk;
import co.paystack.android.Transaction;
import co.paystack.android.model.Card;
import co.paystack.android.model.Charge;

import com.example.items.ItemSubscriptionPlan;
import com.example.ssdwallpaper.R;
import com.example.utils.Methods;
import com.example.utils.SharedPref;
import com.google.android.material.appbar.MaterialToolbar;
import com.tenbis.library.consts.CardType;
import com.tenbis.library.listeners.OnCreditCardStateChanged;
import com.tenbis.library.models.CreditCard;
import com.tenbis.library.views.CompactCreditCardInput;

public class PaystackActivity extends AppCompatActivity {

    CompactCreditCardInput compactCreditCardInput;
    CreditCard creditCard;
    /**
     * The listener sets this to true when the input reports a complete valid card and resets it to
     * false when an invalid card is typed. creditCard keeps the last valid card even after a
     * reset, so the click handler checks both.
     */
    boolean isCardValid = false;
    Button btnPay;
    ProgressDialog pDialog;
    TextView tv_plan_name,tv_desc,tv_payment_method;

    ItemSubscriptionPlan itemSubscriptionPlan;
    String paymentGateway, payStackPublicKey;
    SharedPref sharedPref;
    Methods methods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_paystack);

        methods = new Methods(this);
        sharedPref = new SharedPref(this);
        pDialog = new ProgressDialog(this);

        Intent intent = getIntent();
        itemSubscriptionPlan = (ItemSubscriptionPlan) intent.getSerializableExtra("itemSubs");
        paymentGateway = intent.getStringExtra("planGateway");
        payStackPublicKey = intent.getStringExtra("payStackPublicKey");

        methods.forceRTLIfSupported(getWindow());
        methods.setStatusColor(getWindow());

        MaterialToolbar toolbar = findViewById(R.id.toolbar_payment);
        toolbar.setTitle(getString(R.string.payment));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        compactCreditCardInput = findViewById(R.id.compact_credit_card_input);
        btnPay = findViewById(R.id.btn_pay);
        tv_plan_name = findViewById(R.id.tv_plan_name);
        tv_desc = findViewById(R.id.tv_desc);
        tv_payment_method = findViewById(R.id.tv_payment_method);

        // The label shows the plan's amount string as stored, before any conversion to smallest
        // units, followed by the currency code.
        btnPay.setText(getString(R.string.pay).concat(" ").concat(itemSubscriptionPlan.getAmount()).concat(" ").concat(itemSubscriptionPlan.getCurrencyCode()));

        tv_plan_name.setText(itemSubscriptionPlan.getTitle());
        tv_payment_method.setText("* ".concat(paymentGateway));

        // Builds three bullet lines: the device limit, then ads or no ads, then download or no
        // download, each chosen from the plan's flags.
        tv_desc.setText(getString(R.string.bullet).concat(getString(R.string.use_on)).concat(String.valueOf(itemSubscriptionPlan.getDeviceLimit()))
                .concat(" ").concat(getString(R.string.devices)).concat("\n").concat(getString(R.string.bullet))
                .concat(getString(itemSubscriptionPlan.isAdsOn() ? R.string.ads : R.string.no_ads).concat("\n")
                        .concat(getString(R.string.bullet)).concat(getString(itemSubscriptionPlan.isDownloadOn() ? R.string.download_wallpapers : R.string.no_download_wallpapers))));

        // The SDK must be initialized and given the public key before chargeCard runs in
        // startPayment.
        PaystackSdk.initialize(this);
        PaystackSdk.setPublicKey(payStackPublicKey);

        // Clicks made while no valid card has been entered are ignored without any message.
        btnPay.setOnClickListener(view -> {
            if (isCardValid && creditCard != null) {
                startPayment();
            }
        });

        compactCreditCardInput.addOnCreditCardStateChangedListener(onCreditCardStateChanged);
    }

    /**
     * Only the full-card valid and invalid-typed callbacks change state. The per-field callbacks
     * for CVV, expiry, number and type do nothing.
     */
    OnCreditCardStateChanged onCreditCardStateChanged = new OnCreditCardStateChanged() {
        @Override
        public void onCreditCardCvvValid(String s) {

        }

        @Override
        public void onCreditCardValid(CreditCard creditCard) {
            isCardValid = true;
            PaystackActivity.this.creditCard = creditCard;
        }

        @Override
        public void onInvalidCardTyped() {
            isCardValid = false;
        }

        @Override
        public void onCreditCardExpirationDateValid(int i, int i1) {

        }

        @Override
        public void onCreditCardNumberValid(String s) {

        }

        @Override
        public void onCreditCardTypeFound(CardType cardType) {

        }
    };

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requires creditCard to be non-null, which the pay button's guard ensures before startPayment
     * is reached.
     */
    private Card loadCardFromForm() {
        return new Card.Builder(creditCard.getCardNumber(), creditCard.getExpiryMonth(), creditCard.getExpiryYear(), creditCard.getCvv()).build();
    }

    public void startPayment() {

        pDialog.setMessage(getResources().getString(R.string.loading));
        pDialog.show();

        Charge charge = new Charge();
        charge.setCard(loadCardFromForm());

        charge.setEmail(sharedPref.getUserEmail());
        // amount in the smallest currency unit
        charge.setAmount((int) Math.round(Double.parseDouble(itemSubscriptionPlan.getAmount()) * 100));

        PaystackSdk.chargeCard(PaystackActivity.this, charge, new Paystack.TransactionCallback() {
            @Override
            public void onSuccess(Transaction transaction) {
                // Both the success and error paths dismiss the progress dialog shown at the start
                // of startPayment. beforeValidate and showLoading do nothing.
                pDialog.dismiss();

                // The Paystack transaction reference is recorded as the payment identifier for
                // this plan and gateway.
                methods.loadAddTransaction(itemSubscriptionPlan, paymentGateway, transaction.getReference());
            }

            @Override
            public void beforeValidate(Transaction transaction) {

            }

            @Override
            public void onError(Throwable error, Transaction transaction) {
                pDialog.dismiss();
                // The SDK's error message is shown as is in a short toast.
                showError(error.getMessage());
            }
            @Override
            public void showLoading(Boolean show) {
            }
        });
    }

    private void showError(String error) {
        Toast.makeText(PaystackActivity.this, error, Toast.LENGTH_SHORT).show();
    }
}
