/*
 * Drives the subscription screens under Robolectric against the StubServer set up by
 * ServerTestBase: the plan list, the submit button's branches, the payment-method screen,
 * recording a purchase, the transaction list and the logged-devices screen. Every test but the
 * guest branch logs in first through the inherited login helper. Tests then open screens with
 * start and follow the intents those screens fire with nextStarted. The plan and buy helpers read
 * Constant.arrayListSubscription, which is filled only once openPlans has loaded the plans, so
 * tests call openPlans first. Failure paths stop the server or call setOffline, then check the
 * tv_empty text or the latest toast.
 */
package com.example.ssdwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.apiservices.ResponseSubscriptionPlans;
import com.example.items.ItemPage;
import com.example.items.ItemSubscriptionPlan;
import com.example.ssdwallpaper.payment.StripeActivity;
import com.example.utils.Constant;
import com.example.utils.Methods;
import com.example.utils.SharedPref;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Subscription, payment method, purchase, transactions and logged devices against the stand-in
 * server, logged in as its demo user.
 */
public class PurchaseTest extends ServerTestBase {

    /**
     * Starts SubscriptionActivity and waits until either the plan list has an adapter or tv_empty
     * is visible. It therefore returns on the loaded path and on the server-error and offline
     * paths alike. After a successful load the shared plan cache holds the server's plans, which
     * plan and buy then read.
     */
    private SubscriptionActivity openPlans() {
        SubscriptionActivity activity = start(SubscriptionActivity.class, null);
        RecyclerView plans = activity.findViewById(R.id.rv_subs_plan);
        waitFor(() -> plans.getAdapter() != null || activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Reads a TextView's current text by id, so assertions can compare plain strings.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the cached plan object itself, not a copy, so changes made to it are seen by later
     * calls. The base class empties this list before each test, so it has entries only after
     * openPlans.
     */
    private ItemSubscriptionPlan plan(int position) {
        return Constant.arrayListSubscription.get(position);
    }

    /**
     * Records a purchase of the cached plan at the position through Methods.loadAddTransaction.
     */
    private MainActivity buy(int position, String gateway, String paymentId) {
        // MainActivity supplies the context handed to Methods. The empty loop pops every intent it
        // started while being created, so a later nextStarted(main) in the caller sees only what
        // the purchase fired.
        MainActivity main = start(MainActivity.class, null);
        while (nextStarted(main) != null) ;
        String planId = plan(position).getId();
        new Methods(main).loadAddTransaction(plan(position), gateway, paymentId);
        // Completion is detected by SharedPref reporting the bought plan's ID. If that plan was
        // already the active one, this returns after a single looper idle.
        waitFor(() -> planId.equals(new SharedPref(context).getSubscriptionPlanID()));
        return main;
    }

    @Test
    public void plansFillTheListAndAPaidPlanGoesToPayment() {
        login("demo@example.com", "demo123");
        SubscriptionActivity activity = openPlans();
        RecyclerView plans = activity.findViewById(R.id.rv_subs_plan);
        // The server returns three plans, and the adapter and the static cache both hold all of
        // them.
        assertEquals(3, plans.getAdapter().getItemCount());
        assertEquals(3, Constant.arrayListSubscription.size());
        // nothing active: the first plan is preselected and its features shown
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl1).getVisibility());
        assertEquals("Use on 1 devices", text(activity, R.id.tv_subs_1));

        // Clicking row 2, the third plan, replaces the feature texts with that plan's: five
        // devices, no ads and downloads.
        clickRow(plans, 2, R.id.ll_plan);
        assertEquals("Use on 5 devices", text(activity, R.id.tv_subs_1));
        assertEquals(context.getString(R.string.no_ads), text(activity, R.id.tv_subs_2));
        assertEquals(context.getString(R.string.download_wallpapers), text(activity, R.id.tv_subs_3));

        activity.findViewById(R.id.btn_subs_plan).performClick();
        Intent payment = nextStarted(activity);
        assertEquals(PaymentGatewaysActivity.class.getName(), payment.getComponent().getClassName());
        // The plan at position 2 has ID "3", so the payment intent carries the clicked plan rather
        // than the preselected first one.
        assertEquals("3", ((ItemSubscriptionPlan) payment.getSerializableExtra("item")).getId());

        // a second opening uses the cached plans, even with the server gone
        server.stop();
        assertEquals(3, ((RecyclerView) openPlans().findViewById(R.id.rv_subs_plan)).getAdapter().getItemCount());
    }

    @Test
    public void submitBranches() {
        // a guest goes to login
        SubscriptionActivity guest = openPlans();
        guest.findViewById(R.id.btn_subs_plan).performClick();
        Intent login = nextStarted(guest);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The "from" extra is "app" here. The welcome screen and the login helper pass an empty
        // string instead.
        assertEquals("app", login.getStringExtra("from"));

        // the free plan is recorded at once as a "Free Plan" transaction
        login("demo@example.com", "demo123");
        SubscriptionActivity free = openPlans();
        free.findViewById(R.id.btn_subs_plan).performClick();
        // Plan ID "1" belongs to the first, preselected plan. Only the stored ID is checked, not
        // any toast or navigation.
        waitFor(() -> "1".equals(new SharedPref(context).getSubscriptionPlanID()));

        // the active plan is preselected and refused
        SubscriptionActivity active = openPlans();
        active.findViewById(R.id.btn_subs_plan).performClick();
        assertEquals(context.getString(R.string.err_plan_already_active), ShadowToast.getTextOfLatestToast());

        // with Premium active, Basic is cheaper
        buy(2, "Paypal", "PAYID-1");
        SubscriptionActivity cheaper = openPlans();
        clickRow(cheaper.findViewById(R.id.rv_subs_plan), 1, R.id.ll_plan);
        while (nextStarted(cheaper) != null) ;
        cheaper.findViewById(R.id.btn_subs_plan).performClick();
        assertEquals(context.getString(R.string.err_select_higher_plan), ShadowToast.getTextOfLatestToast());
        // Refusing a lower plan starts no payment screen.
        assertNull(nextStarted(cheaper));
    }

    @Test
    public void emptyAndFailurePathsOfThePlans() {
        login("demo@example.com", "demo123");
        // Stopping the server before the first open leaves the plan cache empty, so the screen
        // shows the server error in tv_empty.
        server.stop();
        SubscriptionActivity failed = openPlans();
        assertEquals(context.getString(R.string.server_error), text(failed, R.id.tv_empty));
        // With no plans loaded nothing is selected, so submit only shows a toast.
        failed.findViewById(R.id.btn_subs_plan).performClick();
        assertEquals(context.getString(R.string.err_select_subs_plan), ShadowToast.getTextOfLatestToast());

        // Offline, the same screen shows the no-connection text instead of the server error.
        setOffline();
        assertEquals(context.getString(R.string.internet_not_connected), text(openPlans(), R.id.tv_empty));

        // a plans value that is neither a list nor a plan is passed over, and the reply still reads
        ResponseSubscriptionPlans reply = new Gson().fromJson("{\"HD_WALLPAPER_APP\":\"none\",\"success\":\"0\"}", ResponseSubscriptionPlans.class);
        assertNull(reply.getArrayListSubscriptionPlans());
        // The success field still parses, so a bad plans value does not void the whole reply.
        assertEquals("0", reply.getSuccess());
    }

    @Test
    public void paymentMethodOpensThePickedGatewayAndBankTransfer() {
        login("demo@example.com", "demo123");
        // Called only to fill the plan cache. plan(1) is the second plan, Basic, with ID "2".
        openPlans();
        PaymentGatewaysActivity activity = start(PaymentGatewaysActivity.class, intent(PaymentGatewaysActivity.class).putExtra("item", plan(1)));
        assertEquals("Basic", text(activity, R.id.tv_subs_plan_title));
        assertEquals("4.99 USD", text(activity, R.id.tv_subs_plan_amount));
        assertEquals("1 Month", text(activity, R.id.tv_subs_plan_duration));

        // Submitting before any gateway is picked shows a toast. This click comes before the
        // gateway list has loaded.
        activity.findViewById(R.id.btn_payment).performClick();
        assertEquals(context.getString(R.string.err_select_payment_method), ShadowToast.getTextOfLatestToast());

        RecyclerView gateways = activity.findViewById(R.id.rv_payment);
        waitFor(() -> gateways.getAdapter() != null);
        // The server lists nine gateways. The checks below show that row 1 is Stripe and row 8 is
        // the bank transfer.
        assertEquals(9, gateways.getAdapter().getItemCount());

        clickRow(gateways, 1, R.id.rb_gateway);
        activity.findViewById(R.id.btn_payment).performClick();
        Intent stripe = nextStarted(activity);
        assertEquals(StripeActivity.class.getName(), stripe.getComponent().getClassName());
        // Stripe's intent carries the server's publishable key and the gateway name, and it passes
        // the plan under "itemSubs" rather than "item".
        assertEquals("pk_test_standin", stripe.getStringExtra("stripePublisherKey"));
        assertEquals("Stripe", stripe.getStringExtra("planGateway"));
        assertEquals("2", ((ItemSubscriptionPlan) stripe.getSerializableExtra("itemSubs")).getId());

        // Picking row 8 replaces the selection. Bank transfer opens a page in WebViewActivity,
        // described by an ItemPage, instead of a payment screen.
        clickRow(gateways, 8, R.id.rb_gateway);
        activity.findViewById(R.id.btn_payment).performClick();
        Intent bank = nextStarted(activity);
        assertEquals(WebViewActivity.class.getName(), bank.getComponent().getClassName());
        ItemPage page = (ItemPage) bank.getSerializableExtra("item");
        assertEquals("Bank Transfer", page.getTitle());

        // The same intent is replayed into WebViewActivity to check the rendering: the toolbar
        // shows the page title and the page HTML goes to loadDataWithBaseURL.
        WebViewActivity webViewActivity = start(WebViewActivity.class, bank);
        assertEquals("Bank Transfer", ((androidx.appcompat.widget.Toolbar) webViewActivity.findViewById(R.id.toolbar_web)).getTitle().toString());
        assertTrue(shadowOf((WebView) webViewActivity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("Example Bank"));
    }

    @Test
    public void purchaseActivatesThePlanAtItsListedPriceAndTransactionsListIt() {
        login("demo@example.com", "demo123");
        openPlans();
        // the Razorpay screen hands on the plan in minor units
        ItemSubscriptionPlan scaled = plan(1);
        // This changes the shared cached object, so buy(1, ...) sends the plan with amount 499.
        // The checks below still expect the listed 4.99, both in SharedPref and in the transaction
        // row.
        scaled.setAmount("499");
        MainActivity main = buy(1, "Razorpay", "pay_123");
        // After recording the purchase, MainActivity is started again and a toast names the plan
        // that became active.
        assertEquals(MainActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals("Basic is active", ShadowToast.getTextOfLatestToast());
        SharedPref sharedPref = new SharedPref(context);
        assertEquals("2", sharedPref.getSubscriptionPlanID());
        assertEquals("4.99", sharedPref.getSubscriptionPlanAmount());
        assertTrue(sharedPref.getIsSubscribed());

        TransactionActivity transactions = start(TransactionActivity.class, null);
        RecyclerView list = transactions.findViewById(R.id.rv_trans);
        waitFor(() -> list.getAdapter() != null);
        // Exactly one transaction exists: the one just recorded.
        assertEquals(1, list.getAdapter().getItemCount());
        // clickRow is used here for its layout pass, which binds row 0 so that
        // findViewHolderForAdapterPosition below returns a holder.
        clickRow(list, 0, R.id.tv_trans_plan);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Basic", ((TextView) row.findViewById(R.id.tv_trans_plan)).getText().toString());
        assertEquals("pay_123", ((TextView) row.findViewById(R.id.tv_trans_payment_id)).getText().toString());
        assertEquals("Razorpay", ((TextView) row.findViewById(R.id.tv_trans_gateway)).getText().toString());
        assertEquals("4.99 USD", ((TextView) row.findViewById(R.id.tv_trans_amount)).getText().toString());
    }

    @Test
    public void emptyAndFailurePathsOfPurchaseAndTransactions() {
        login("demo@example.com", "demo123");
        // A fresh account has no transactions, so tv_empty shows no_data_found rather than an
        // error.
        TransactionActivity none = start(TransactionActivity.class, null);
        waitFor(() -> none.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(context.getString(R.string.no_data_found), text(none, R.id.tv_empty));

        // Plans are loaded before the server stops so that plan(1) exists. The transaction request
        // then fails.
        openPlans();
        server.stop();
        MainActivity main = start(MainActivity.class, null);
        new Methods(main).loadAddTransaction(plan(1), "Stripe", "pi_1");
        waitForToast(context.getString(R.string.server_error));
        // A failed transaction leaves the subscribed flag false.
        assertFalse(new SharedPref(context).getIsSubscribed());

        setOffline();
        // Offline, the transaction screen shows the no-connection text in tv_empty.
        assertEquals(context.getString(R.string.internet_not_connected), text(start(TransactionActivity.class, null), R.id.tv_empty));
    }

    @Test
    public void loggedDevicesListsOtherSessionsAndLogsThemOut() {
        login("demo@example.com", "demo123");
        // The second login adds a second session on the server. The screen lists only the other
        // one, and the back press below treats the device limit as reached.
        login("demo@example.com", "demo123");
        LoggedDevicesActivity activity = start(LoggedDevicesActivity.class, intent(LoggedDevicesActivity.class).putExtra("isFromApp", false));
        RecyclerView devices = activity.findViewById(R.id.rv_logged_devices);
        waitFor(() -> devices.getAdapter() != null);
        assertEquals(1, devices.getAdapter().getItemCount());
        // The ad container holds exactly one child view.
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.ll_adView)).getChildCount());

        // back while the limit is reached offers the bottom sheet; its first button dismisses it
        activity.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        sheet.findViewById(R.id.btn_bottom_logout_other).performClick();
        assertFalse(sheet.isShowing());

        // Logging the other device out empties the list and clears the limit flag. The screen then
        // finishes and opens MainActivity.
        clickRow(devices, 0, R.id.btn_device_logout);
        waitFor(activity::isFinishing);
        assertEquals(0, devices.getAdapter().getItemCount());
        assertFalse(new SharedPref(context).isDeviceLimitReached());
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void thisDeviceLogsOutFromTheScreenAndFromTheBottomSheet() {
        login("demo@example.com", "demo123");
        LoggedDevicesActivity activity = start(LoggedDevicesActivity.class, intent(LoggedDevicesActivity.class).putExtra("isFromApp", true));
        // the server lists only this session, which the screen leaves out
        waitFor(() -> activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.rv_logged_devices).getVisibility());
        // Logging this device out finishes the screen and clears the logged-in flag.
        activity.findViewById(R.id.btn_this_device_logout).performClick();
        waitFor(activity::isFinishing);
        assertFalse(new SharedPref(context).isLogged());

        login("demo@example.com", "demo123");
        login("demo@example.com", "demo123");
        // Two fresh logins reach the limit again. This intent has no isFromApp extra.
        LoggedDevicesActivity limited = start(LoggedDevicesActivity.class, intent(LoggedDevicesActivity.class));
        limited.onBackPressed();
        // Unlike btn_bottom_logout_other, which only dismissed the sheet, this button logs the
        // current device out and leads to WelcomeActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bottom_logout).performClick();
        waitFor(limited::isFinishing);
        assertEquals(WelcomeActivity.class.getName(), nextStarted(limited).getComponent().getClassName());
        assertFalse(new SharedPref(context).isLogged());
    }
}
