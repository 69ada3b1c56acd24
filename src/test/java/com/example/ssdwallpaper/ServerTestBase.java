/*
 * Base for the server-backed Robolectric tests. Before each test it starts a server, publishes its
 * URL in the server.url system property, takes the application context and empties the static plan
 * cache. After each test it stops the server. The helpers start activities, pop the intents they
 * fire, click RecyclerView rows, go offline and log in. waitFor is how every helper waits for
 * network replies.
 */
package com.example.ssdwallpaper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import com.example.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the stand-in server in-process on a free port for each test and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected StubServer server;
    protected Context context;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0);
        System.setProperty("server.url", server.getUrl());
        context = RuntimeEnvironment.getApplication();
        // The list is static and outlives a single test in the same JVM. Clearing it keeps one
        // test's plans out of the next.
        Constant.arrayListSubscription.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds, waiting for network answers on the way.
     */
    protected static void waitFor(BooleanSupplier condition) {
        // Up to 250 rounds with a 20 ms sleep, roughly five seconds. Each round runs every queued
        // main-looper task first, so callbacks posted from network threads are delivered before
        // the check.
        for (int i = 0; i < 250; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // After one last check, fails the test with this message if the condition still does not
        // hold.
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible, so it
        // is on screen when returned.
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(activityClass) : Robolectric.buildActivity(activityClass, intent);
        return controller.setup().get();
    }

    protected Intent intent(Class<?> activityClass) {
        return new Intent(context, activityClass);
    }

    /**
     * The intent of the next activity that the given one started, or null.
     */
    protected static Intent nextStarted(Activity activity) {
        // Each call removes one intent from the shadow's queue, which is why callers drain it with
        // a loop.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Lays the list out and clicks the given view of the row at the position.
     */
    protected static void clickRow(RecyclerView recyclerView, int position, int viewId) {
        // An exact 1080x1920 measure and layout make the list bind its visible rows. Without this
        // the view-holder lookup returns null and the click throws.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        // Runs work the click posted to the main looper before returning.
        shadowOf(getMainLooper()).idle();
    }

    protected static void setOffline() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes ConnectivityManager report no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * Logs in through LoginActivity against the stand-in server.
     */
    protected LoginActivity login(String email, String password) {
        LoginActivity activity = start(LoginActivity.class, intent(LoginActivity.class).putExtra("from", ""));
        type(activity, R.id.et_login_email, email);
        type(activity, R.id.et_login_password, password);
        activity.findViewById(R.id.btn_login).performClick();
        // Login counts as finished when LoginActivity finishes. A wrong password would fail here
        // by timeout.
        waitFor(activity::isFinishing);
        return activity;
    }
}
