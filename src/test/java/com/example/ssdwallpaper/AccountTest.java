/*
 * Drives registration, login, logout and the main screen through their buttons. Results are
 * checked in SharedPref, in the intent each screen starts and in the latest toast. Server answers
 * arrive asynchronously, so a step that follows a request waits on a condition or a toast before
 * asserting. Input errors are caught before any request is made, so those toasts are checked at
 * once.
 */
package com.example.ssdwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.utils.SharedPref;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Registration, login, logout and the main screen against the stand-in server.
 */
public class AccountTest extends ServerTestBase {

    /**
     * Fills all five fields, with the phone always "5550100", and presses register. It returns the
     * screen so the caller can check whether it finished.
     */
    private RegisterActivity fillRegister(String name, String email, String password, String cpassword) {
        RegisterActivity activity = start(RegisterActivity.class, null);
        type(activity, R.id.et_regis_name, name);
        type(activity, R.id.et_regis_email, email);
        type(activity, R.id.et_regis_password, password);
        type(activity, R.id.et_regis_cpassword, cpassword);
        type(activity, R.id.et_regis_phone, "5550100");
        activity.findViewById(R.id.button_register).performClick();
        return activity;
    }

    @Test
    public void registerCreatesAnAccountThatCanLogIn() {
        RegisterActivity activity = fillRegister("Ann", "ann@example.com", "secret1", "secret1");
        // The screen finishes only after the server has accepted the account; the screen it then
        // starts is login.
        waitFor(activity::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // Logging in with the new account shows that the name and phone given at registration come
        // back from the server.
        login("ann@example.com", "secret1");
        SharedPref sharedPref = new SharedPref(context);
        assertTrue(sharedPref.isLogged());
        assertEquals("Ann", sharedPref.getUserName());
        assertEquals("5550100", sharedPref.getUserMobile());
    }

    @Test
    public void registerRefusesBadInputAndTakenEmail() {
        // Each row holds a name, an e-mail, a password, a confirmation and the expected toast.
        // Each row breaks exactly one rule, so it tests that rule alone.
        String[][] cases = {
                {"", "bob@example.com", "pw", "pw", context.getString(R.string.err_name_empty)},
                {"Bob", "not-an-email", "pw", "pw", context.getString(R.string.err_email_invalid)},
                {"Bob", "bob@example.com", "pw", "other", context.getString(R.string.err_password_not_match)},
        };
        for (String[] c : cases) {
            RegisterActivity activity = fillRegister(c[0], c[1], c[2], c[3]);
            // This is checked without waiting because validation refuses before any request. The
            // screen stays open.
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
        }
        RegisterActivity taken = fillRegister("Demo", "demo@example.com", "pw", "pw");
        waitForToast("This e-mail is already registered");
        assertFalse(taken.isFinishing());

        // The connectivity check comes after validation: valid input while offline gives the
        // internet message instead of a field error.
        setOffline();
        fillRegister("Bob", "bob@example.com", "pw", "pw");
        assertEquals(context.getString(R.string.internet_not_connected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginFillsSharedPrefAndOpensTheMainScreen() {
        LoginActivity activity = login("demo@example.com", "demo123");
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        SharedPref sharedPref = new SharedPref(context);
        assertTrue(sharedPref.isLogged());
        // The demo account is the server's user "1".
        assertEquals("1", sharedPref.getUserID());
        assertEquals("demo@example.com", sharedPref.getUserEmail());
        assertFalse(sharedPref.getUserSessionID().isEmpty());
        // Nothing has been bought yet, so the plan values match SharedPref's defaults.
        assertEquals("", sharedPref.getSubscriptionPlanID());
        assertEquals("0", sharedPref.getSubscriptionPlanAmount());
        assertFalse(sharedPref.getIsSubscribed());
        assertFalse(sharedPref.isDeviceLimitReached());
    }

    @Test
    public void loginRefusalsAndWhereItLeadsTo() {
        // Fields are checked one at a time, e-mail before password, so each click reveals the next
        // missing field.
        LoginActivity activity = start(LoginActivity.class, intent(LoginActivity.class));
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals(context.getString(R.string.err_email_empty), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_login_email, "demo@example.com");
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals(context.getString(R.string.err_password_empty), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_login_password, "wrong");
        activity.findViewById(R.id.btn_login).performClick();
        waitForToast("Wrong e-mail or password");
        // A refused login stores nothing.
        assertFalse(new SharedPref(context).isLogged());

        // from a screen of the app (Methods.clickLogin) the user goes back to it
        LoginActivity fromApp = start(LoginActivity.class, intent(LoginActivity.class).putExtra("from", "app"));
        type(fromApp, R.id.et_login_email, "demo@example.com");
        type(fromApp, R.id.et_login_password, "demo123");
        fromApp.findViewById(R.id.btn_login).performClick();
        waitFor(fromApp::isFinishing);
        // No next screen is started: the login screen only finishes.
        assertNull(nextStarted(fromApp));

        // a second device passes the default limit of one: the logged devices open
        LoginActivity second = login("demo@example.com", "demo123");
        Intent devices = nextStarted(second);
        assertEquals(LoggedDevicesActivity.class.getName(), devices.getComponent().getClassName());
        // "isFromApp" is false when the device list opens from login, and true when it opens from
        // the main screen, as checked below.
        assertFalse(devices.getBooleanExtra("isFromApp", true));
        assertTrue(new SharedPref(context).isDeviceLimitReached());
    }

    @Test
    public void mainScreenOpensEveryScreenAndLogoutEndsTheSession() {
        // As a guest, transactions lead to login while subscriptions open directly.
        MainActivity guest = start(MainActivity.class, null);
        guest.findViewById(R.id.btn_main_transactions).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(guest).getComponent().getClassName());
        guest.findViewById(R.id.btn_main_subscription).performClick();
        assertEquals(SubscriptionActivity.class.getName(), nextStarted(guest).getComponent().getClassName());

        login("demo@example.com", "demo123");
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.btn_main_transactions).performClick();
        assertEquals(TransactionActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.btn_main_devices).performClick();
        Intent devices = nextStarted(main);
        assertEquals(LoggedDevicesActivity.class.getName(), devices.getComponent().getClassName());
        assertTrue(devices.getBooleanExtra("isFromApp", false));

        // When logged in, this button logs out, with the same outcome as Methods.loadLogout: the
        // main screen finishes, Welcome opens with CLEAR_TASK and SharedPref is emptied.
        main.findViewById(R.id.btn_main_login).performClick();
        waitFor(main::isFinishing);
        Intent welcome = nextStarted(main);
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        assertTrue((welcome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(new SharedPref(context).isLogged());

        // the session is gone on the server: logging in again stays under the limit of one device
        login("demo@example.com", "demo123");
        assertFalse(new SharedPref(context).isDeviceLimitReached());
    }
}
