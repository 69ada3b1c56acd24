// Stand-in for the Flutterwave Rave SDK (not served here): collects the payment's settings and
// initialize() opens the stand-in RavePayActivity for result, with request code 4199.
package com.flutterwave.raveandroid;

import android.app.Activity;
import android.content.Intent;

public class RaveUiManager {
    public static final int RAVE_REQUEST_CODE = 4199;

    private final Activity activity;
    private final Intent intent;

    public RaveUiManager(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, RavePayActivity.class);
    }

    /**
     * Every setting becomes a separate string extra under its own name here, so a null turns into
     * the text "null"; the SDK does not pass its settings as such plain string extras.
     */
    private RaveUiManager put(String name, Object value) {
        intent.putExtra(name, String.valueOf(value));
        return this;
    }

    public RaveUiManager setAmount(double amount) {
        return put("amount", amount);
    }

    public RaveUiManager setCurrency(String currency) {
        return put("currency", currency);
    }

    public RaveUiManager setEmail(String email) {
        return put("email", email);
    }

    public RaveUiManager setfName(String fName) {
        return put("fName", fName);
    }

    public RaveUiManager setPublicKey(String publicKey) {
        return put("publicKey", publicKey);
    }

    public RaveUiManager setEncryptionKey(String encryptionKey) {
        return put("encryptionKey", encryptionKey);
    }

    public RaveUiManager setTxRef(String txRef) {
        return put("txRef", txRef);
    }

    public RaveUiManager acceptAccountPayments(boolean accept) {
        return put("account", accept);
    }

    public RaveUiManager shouldDisplayFee(boolean display) {
        return put("displayFee", display);
    }

    public RaveUiManager acceptCardPayments(boolean accept) {
        return put("card", accept);
    }

    public RaveUiManager acceptMpesaPayments(boolean accept) {
        return put("mpesa", accept);
    }

    public RaveUiManager acceptAchPayments(boolean accept) {
        return put("ach", accept);
    }

    public RaveUiManager acceptGHMobileMoneyPayments(boolean accept) {
        return put("ghMobileMoney", accept);
    }

    public RaveUiManager acceptUgMobileMoneyPayments(boolean accept) {
        return put("ugMobileMoney", accept);
    }

    public RaveUiManager acceptZmMobileMoneyPayments(boolean accept) {
        return put("zmMobileMoney", accept);
    }

    public RaveUiManager acceptRwfMobileMoneyPayments(boolean accept) {
        return put("rwfMobileMoney", accept);
    }

    public RaveUiManager acceptSaBankPayments(boolean accept) {
        return put("saBank", accept);
    }

    public RaveUiManager acceptUkPayments(boolean accept) {
        return put("uk", accept);
    }

    public RaveUiManager acceptBankTransferPayments(boolean accept) {
        return put("bankTransfer", accept);
    }

    public RaveUiManager acceptUssdPayments(boolean accept) {
        return put("ussd", accept);
    }

    public RaveUiManager acceptBarterPayments(boolean accept) {
        return put("barter", accept);
    }

    public RaveUiManager acceptFrancMobileMoneyPayments(boolean accept, String country) {
        return put("francMobileMoney", accept).put("francMobileMoneyCountry", country);
    }

    public RaveUiManager allowSaveCardFeature(boolean allow) {
        return put("saveCard", allow);
    }

    public RaveUiManager onStagingEnv(boolean staging) {
        return put("staging", staging);
    }

    public RaveUiManager isPreAuth(boolean preAuth) {
        return put("preAuth", preAuth);
    }

    public RaveUiManager showStagingLabel(boolean show) {
        return put("stagingLabel", show);
    }

    public void initialize() {
        activity.startActivityForResult(intent, RAVE_REQUEST_CODE);
    }
}
