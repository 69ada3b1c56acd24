/*
 * Buys the Basic plan (index 1 of Constant.arrayListSubscription) through each of the eight
 * gateway screens. Each test checks what the screen shows and what the server records. openGateway
 * follows the real path: the subscription list loads the plans, the payment-method screen opens
 * with the chosen plan, the gateway row is ticked, and the intent that Pay starts is returned.
 * Each SDK class is told whether its next payment succeeds before the screen pays, and the After
 * method sets them all back to failing. Success means the stored plan id turns "2" and the server
 * lists exactly one transaction for the gateway.
 */
package com.example.ssdwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braintreepayments.api.DropInClient;
import com.cinetpay.androidsdk.CinetPayWebAppInterface;
import com.example.apiservices.APIClient;
import com.example.apiservices.APIInterface;
import com.example.items.ItemTransaction;
import com.example.ssdwallpaper.payment.CinetpayActivity;
import com.example.ssdwallpaper.payment.FlutterwaveActivity;
import com.example.ssdwallpaper.payment.InstamojoActivity;
import com.example.ssdwallpaper.payment.PayUMoneyActivity;
import com.example.ssdwallpaper.payment.PaypalActivity;
import com.example.ssdwallpaper.payment.PaystackActivity;
import com.example.ssdwallpaper.payment.RazorPayActivity;
import com.example.ssdwallpaper.payment.StripeActivity;
import com.example.utils.Methods;
import com.example.utils.SharedPref;
import com.flutterwave.raveandroid.RavePayActivity;
import com.instamojo.android.Instamojo;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.razorpay.Checkout;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.tenbis.library.views.CompactCreditCardInput;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import co.paystack.android.PaystackSdk;

/**
 * The eight payment screens with their SDK stand-ins, opened by PaymentGatewaysActivity with the
 * Basic plan (4.99 USD), logged in as the stand-in server's demo user.
 */
public class PaymentScreensTest extends ServerTestBase {

    /**
     * The position of a name here is the row that gets clicked, so this order must match the rows
     * of rv_payment; a name not in the array gives -1.
     */
    private static final String[] GATEWAYS = {"Paypal", "Stripe", "PayUMoney", "CinetPay", "Flutterwave", "Paystack", "Razorpay", "Instamojo"};

    /**
     * Picks the gateway on the payment-method screen and returns the intent that Pay starts.
     */
    private Intent openGateway(String gateway) {
        start(SubscriptionActivity.class, null);
        // The plan list is a static field shared across tests, so the wait lasts only until it
        // holds at least one plan.
        waitFor(() -> !com.example.utils.Constant.arrayListSubscription.isEmpty());
        PaymentGatewaysActivity methods = start(PaymentGatewaysActivity.class,
                intent(PaymentGatewaysActivity.class).putExtra("item", com.example.utils.Constant.arrayListSubscription.get(1)));
        RecyclerView list = methods.findViewById(R.id.rv_payment);
        waitFor(() -> list.getAdapter() != null);
        while (nextStarted(methods) != null) ;
        clickRow(list, java.util.Arrays.asList(GATEWAYS).indexOf(gateway), R.id.rb_gateway);
        methods.findViewById(R.id.btn_payment).performClick();
        return nextStarted(methods);
    }

    private <T extends Activity> T openScreen(Class<T> screen, String gateway, boolean loggedIn) {
        if (loggedIn) {
            login("demo@example.com", "demo123");
        }
        Intent intent = openGateway(gateway);
        // Fails early if Pay leads to a different screen class than the test expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    private static void assertShowsPlan(Activity activity, String gateway) {
        assertEquals("Basic", ((TextView) activity.findViewById(R.id.tv_plan_name)).getText().toString());
        assertEquals("• Use on 2 devices\n• No ads\n• Download wallpapers", ((TextView) activity.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("* " + gateway, ((TextView) activity.findViewById(R.id.tv_payment_method)).getText().toString());
        // The button text joins the plan's amount and currency: 4.99 and USD give "Pay 4.99 USD".
        assertEquals("Pay 4.99 USD", ((TextView) activity.findViewById(R.id.btn_pay)).getText().toString());
    }

    private void pay(Activity activity) {
        activity.findViewById(R.id.btn_pay).performClick();
    }

    private ArrayList<ItemTransaction> serverTransactions() throws Exception {
        // Builds the "transaction_list" request with the user id in slot 11. It then runs the call
        // synchronously on the test thread with execute and reads the body straight away.
        String request = new Methods(context).getAPIRequest("transaction_list", 0, "", "", "", "", "", "", "", "", "", "", new SharedPref(context).getUserID(), "");
        return APIClient.getClient().create(APIInterface.class).getTransactions(request).execute().body().getArrayListTransactions();
    }

    /**
     * Waits for the recorded transaction and checks that the server lists it under the gateway.
     */
    private void assertRecorded(String gateway, String paymentIdStart) throws Exception {
        // The stored plan id becomes "2" only after loadAddTransaction's success branch, so this
        // waits for the whole round trip to the server.
        waitFor(() -> "2".equals(new SharedPref(context).getSubscriptionPlanID()));
        ArrayList<ItemTransaction> transactions = serverTransactions();
        // Exactly one entry is expected, so a payment recorded twice fails here.
        assertEquals(1, transactions.size());
        assertEquals(gateway, transactions.get(0).getPaymentGateway());
        // An empty prefix accepts any payment id, so for PayUMoney and Paystack only the gateway
        // name is compared.
        assertTrue(transactions.get(0).getPaymentID().startsWith(paymentIdStart));
        // The stored amount is the plan's listed price.
        assertEquals("4.99", new SharedPref(context).getSubscriptionPlanAmount());
    }

    @Test
    public void paypalPaysWithTheDropInNonce() throws Exception {
        // Set before the screen opens, because the Drop-in payment starts as soon as the PayPal
        // screen shows and Pay is never pressed.
        DropInClient.setNextPaymentSucceeds(true);
        PaypalActivity activity = openScreen(PaypalActivity.class, "Paypal", true);
        assertShowsPlan(activity, "Paypal");
        assertRecorded("Paypal", "PAYID-");
    }

    @Test
    public void stripePaysWithTheServersPaymentIntent() throws Exception {
        StripeActivity activity = openScreen(StripeActivity.class, "Stripe", true);
        assertShowsPlan(activity, "Stripe");
        // Set after the screen shows but before Pay, which is what starts the payment.
        PaymentSheet.setNextPaymentSucceeds(true);
        pay(activity);
        assertRecorded("Stripe", "pi_");
    }

    @Test
    public void payUMoneyPaysOnceTheServerHashedThePayment() throws Exception {
        PayUMoneyActivity activity = openScreen(PayUMoneyActivity.class, "PayUMoney", true);
        assertShowsPlan(activity, "PayUMoney");
        PayUCheckoutPro.setNextPaymentSucceeds(true);
        pay(activity);
        assertRecorded("PayUMoney", "");
    }

    /**
     * The JavaScript interface that the screen added to its web page, which the page reports to.
     */
    private static CinetPayWebAppInterface cinetPayBridge(CinetpayActivity activity) {
        // The screen's web view is the first child of its content view.
        WebView webView = (WebView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Looks up the JavaScript interface added under the name "Android".
        return (CinetPayWebAppInterface) shadowOf(webView).getJavascriptInterface("Android");
    }

    @Test
    public void cinetPayRecordsAnAcceptedPayment() throws Exception {
        login("demo@example.com", "demo123");
        Intent intent = openGateway("CinetPay");
        // The CinetPay screen receives the price as an "amount" extra instead of showing the plan
        // like the other screens.
        assertEquals("4.99", intent.getStringExtra("amount"));
        // Sends the page's JSON to the bridge directly: an ACCEPTED status with operator_id
        // "OP-77", which is recorded as the payment id.
        cinetPayBridge(start(CinetpayActivity.class, intent)).onResponse("{\"status\":\"ACCEPTED\",\"operator_id\":\"OP-77\"}");
        assertRecorded("CinetPay", "OP-77");
    }

    private FlutterwaveActivity payFlutterwave(FlutterwaveActivity activity) {
        pay(activity);
        Intent raveIntent = nextStarted(activity);
        RavePayActivity rave = Robolectric.buildActivity(RavePayActivity.class, raveIntent).setup().get();
        // Hands the payment screen's result code and data back to the Flutterwave screen by hand,
        // as Robolectric would not otherwise deliver it.
        shadowOf(activity).receiveResult(raveIntent, shadowOf(rave).getResultCode(), shadowOf(rave).getResultIntent());
        return activity;
    }

    @Test
    public void flutterwavePaysThroughItsPaymentScreen() throws Exception {
        FlutterwaveActivity activity = openScreen(FlutterwaveActivity.class, "Flutterwave", true);
        assertShowsPlan(activity, "Flutterwave");
        RavePayActivity.setNextPaymentSucceeds(true);
        payFlutterwave(activity);
        assertRecorded("Flutterwave", "FLW-");
    }

    private static void typeCard(PaystackActivity activity, String number, String expiry, String cvv) {
        // Children 0, 1 and 2 of the card input are the number, the expiry and the CVV.
        CompactCreditCardInput input = activity.findViewById(R.id.compact_credit_card_input);
        ((EditText) input.getChildAt(0)).setText(number);
        ((EditText) input.getChildAt(1)).setText(expiry);
        ((EditText) input.getChildAt(2)).setText(cvv);
    }

    @Test
    public void paystackChargesAValidCard() throws Exception {
        PaystackActivity activity = openScreen(PaystackActivity.class, "Paystack", true);
        assertShowsPlan(activity, "Paystack");
        // The card number is typed with spaces here; the declined case below types it without
        // them.
        typeCard(activity, "4084 0840 8408 4081", "12/40", "408");
        PaystackSdk.setNextPaymentSucceeds(true);
        pay(activity);
        assertRecorded("Paystack", "");
    }

    @Test
    public void razorpayPaysTheServersOrder() throws Exception {
        RazorPayActivity activity = openScreen(RazorPayActivity.class, "Razorpay", true);
        assertShowsPlan(activity, "Razorpay");
        Checkout.setNextPaymentSucceeds(true);
        pay(activity);
        assertRecorded("Razorpay", "pay_");
    }

    @Test
    public void instamojoPaysTheServersOrder() throws Exception {
        InstamojoActivity activity = openScreen(InstamojoActivity.class, "Instamojo", true);
        assertShowsPlan(activity, "Instamojo");
        Instamojo.setNextPaymentSucceeds(true);
        pay(activity);
        assertRecorded("Instamojo", "MOJO");
    }

    @Test
    public void unpaidPaymentsShowTheirMessageAndRecordNothing() throws Exception {
        // Every SDK starts out failing because of the After method, so each screen should report
        // its own cancel or failure message.
        openScreen(PaypalActivity.class, "Paypal", true);
        waitForToast("User canceled Drop-in.");

        pay(start(StripeActivity.class, openGateway("Stripe")));
        waitForToast(context.getString(R.string.err_payment_cancel));

        pay(start(PayUMoneyActivity.class, openGateway("PayUMoney")));
        waitForToast("Transaction cancelled by user");

        pay(start(RazorPayActivity.class, openGateway("Razorpay")));
        // The expected text is the payment_failed string, then the code 0, then the SDK's
        // description.
        waitForToast(context.getString(R.string.payment_failed) + " 0 Payment cancelled by user");

        pay(start(InstamojoActivity.class, openGateway("Instamojo")));
        waitForToast(context.getString(R.string.err_payment_cancel));

        PaystackActivity paystack = start(PaystackActivity.class, openGateway("Paystack"));
        typeCard(paystack, "4084084084084081", "12/40", "408");
        pay(paystack);
        // With success not set, the Paystack SDK declines the card.
        waitForToast("Declined");

        payFlutterwave(start(FlutterwaveActivity.class, openGateway("Flutterwave")));
        // Read at once, because payFlutterwave delivers the result synchronously.
        assertEquals(context.getString(R.string.err_payment_cancel), ShadowToast.getTextOfLatestToast());

        // A REFUSED status leads to the failure toast and nothing is recorded.
        cinetPayBridge(start(CinetpayActivity.class, openGateway("CinetPay"))).onResponse("{\"status\":\"REFUSED\",\"operator_id\":\"OP-1\"}");
        assertEquals(context.getString(R.string.err_payment_failed), ShadowToast.getTextOfLatestToast());

        assertTrue(serverTransactions().isEmpty());
        // After eight unpaid attempts the plan id is still the default "".
        assertEquals("", new SharedPref(context).getSubscriptionPlanID());
    }

    @Test
    public void screensRefuseWithoutAPhoneNumberOrAValidCard() throws Exception {
        RegisterActivity register = start(RegisterActivity.class, null);
        type(register, R.id.et_regis_name, "No Phone");
        type(register, R.id.et_regis_email, "nophone@example.com");
        type(register, R.id.et_regis_password, "pw");
        type(register, R.id.et_regis_cpassword, "pw");
        // Registers with the phone field left empty.
        register.findViewById(R.id.button_register).performClick();
        waitFor(register::isFinishing);
        login("nophone@example.com", "pw");

        // Payment success is set first, so the refusal that follows has to come from the screen's
        // own phone check.
        PayUCheckoutPro.setNextPaymentSucceeds(true);
        pay(start(PayUMoneyActivity.class, openGateway("PayUMoney")));
        assertEquals(context.getString(R.string.err_phone_update), ShadowToast.getTextOfLatestToast());
        Instamojo.setNextPaymentSucceeds(true);
        pay(start(InstamojoActivity.class, openGateway("Instamojo")));
        assertEquals(context.getString(R.string.err_phone_update), ShadowToast.getTextOfLatestToast());

        // a card with a wrong check digit, then an expired one: Pay charges nothing
        PaystackSdk.setNextPaymentSucceeds(true);
        PaystackActivity paystack = start(PaystackActivity.class, openGateway("Paystack"));
        typeCard(paystack, "4084084084084082", "12/40", "408");
        pay(paystack);
        typeCard(paystack, "4084084084084081", "01/20", "408");
        pay(paystack);
        waitFor(() -> true);
        // Neither card reached the server, even though the SDK had been set to succeed.
        assertTrue(serverTransactions().isEmpty());
    }

    @After
    public void answerUnpaidAgain() {
        DropInClient.setNextPaymentSucceeds(false);
        PaymentSheet.setNextPaymentSucceeds(false);
        PayUCheckoutPro.setNextPaymentSucceeds(false);
        Checkout.setNextPaymentSucceeds(false);
        Instamojo.setNextPaymentSucceeds(false);
        PaystackSdk.setNextPaymentSucceeds(false);
        RavePayActivity.setNextPaymentSucceeds(false);
    }
}
