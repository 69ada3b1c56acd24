/*
 * Gives the screens shared helpers around one Context: building the JSON request text, checking
 * the network, and making the server calls for wallpapers, a new transaction and logout. Each
 * network call checks connectivity first and, when offline, answers at once without a request.
 * Otherwise it sends the request from getAPIRequest through Retrofit's asynchronous enqueue. The
 * transaction and logout calls show a non-cancelable progress dialog that both callbacks dismiss,
 * and they read from or write to SharedPref. The window helpers read the current configuration
 * through the same context, and showBannerAd reads the stored ads flag.
 */
package com.example.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.example.apiservices.APIClient;
import com.example.apiservices.APIInterface;
import com.example.apiservices.ResponseLogout;
import com.example.apiservices.ResponseSubscriptionPlans;
import com.example.apiservices.ResponseWallpaper;
import com.example.interfaces.WallpaperRetrieveListener;
import com.example.items.ItemSubscriptionPlan;
import com.example.items.ItemWallpaper;
import com.example.ssdwallpaper.LoginActivity;
import com.example.ssdwallpaper.MainActivity;
import com.example.ssdwallpaper.R;
import com.example.ssdwallpaper.WelcomeActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Helpers that the screens share: the server request text, network state, login, logout, the
 * purchase record, the wallpapers and the window's look.
 */
public class Methods {

    /**
     * Used for system services, resources, toasts, dialogs and starting screens; loadLogout also
     * finishes it when it is an Activity.
     */
    private final Context context;

    public Methods(Context context) {
        this.context = context;
    }

    /**
     * Builds the request text that every server call posts. The strings go in fixed slots: 1 plan
     * id, 2 name, 3 e-mail, 4 amount (or the PayU hash text), 5 payment nonce, 6 password, 7 session
     * id, 8 phone, 9 payment gateway, 10 payment id, 11 user id, 12 device name.
     */
    public String getAPIRequest(String methodName, int page, String planID, String name, String email, String amount,
                                String nonce, String password, String sessionID, String phone, String gateway,
                                String paymentID, String userID, String deviceName) {
        // Every key is always written, even when its value is empty, and the page number is sent
        // as a string. For example, getWallpapers sends method_name "get_latest" and page "1", and
        // every other key is "".
        JsonObject jsObj = new JsonObject();
        jsObj.addProperty("method_name", methodName);
        jsObj.addProperty("page", String.valueOf(page));
        jsObj.addProperty("plan_id", planID);
        jsObj.addProperty("name", name);
        jsObj.addProperty("email", email);
        jsObj.addProperty("amount", amount);
        jsObj.addProperty("nonce", nonce);
        jsObj.addProperty("password", password);
        jsObj.addProperty("session_id", sessionID);
        jsObj.addProperty("phone", phone);
        jsObj.addProperty("gateway", gateway);
        jsObj.addProperty("payment_id", paymentID);
        jsObj.addProperty("user_id", userID);
        jsObj.addProperty("device_name", deviceName);
        return jsObj.toString();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when there is no default network, which makes the method return false; a
        // network that is still connecting also counts as unavailable.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Hands the server's latest wallpapers to the listener; offline or on failure the list is empty.
     */
    public void getWallpapers(WallpaperRetrieveListener listener) {
        // Offline, the listener is called synchronously with an empty list, so a caller cannot
        // tell no connection apart from no wallpapers.
        if (!isNetworkAvailable()) {
            listener.onSuccess(new ArrayList<>());
            return;
        }
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // Only page 1 is ever asked for here.
        Call<ResponseWallpaper> call = apiInterface.getWallpapers(getAPIRequest("get_latest", 1, "", "", "", "", "", "", "", "", "", "", "", ""));
        call.enqueue(new Callback<ResponseWallpaper>() {
            @Override
            public void onResponse(@NonNull Call<ResponseWallpaper> call, @NonNull Response<ResponseWallpaper> response) {
                ArrayList<ItemWallpaper> arrayList = new ArrayList<>();
                // A null body, as Retrofit gives for an unsuccessful HTTP response, or a body with
                // no list both end in an empty list rather than a null.
                if (response.body() != null && response.body().getArrayListWallpapers() != null) {
                    arrayList.addAll(response.body().getArrayListWallpapers());
                }
                listener.onSuccess(arrayList);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseWallpaper> call, @NonNull Throwable t) {
                call.cancel();
                // Failure also goes through onSuccess with an empty list, so the listener has a
                // single path to handle.
                listener.onSuccess(new ArrayList<>());
            }
        });
    }

    /**
     * Records a paid (or free) plan on the server, makes it the user's active plan and opens the
     * main screen. The price kept is the one the server lists for the plan.
     */
    public void loadAddTransaction(ItemSubscriptionPlan itemSubscriptionPlan, String gateway, String paymentID) {
        // Returns before the dialog is created, so there is nothing to dismiss on this path.
        if (!isNetworkAvailable()) {
            Toast.makeText(context, context.getString(R.string.internet_not_connected), Toast.LENGTH_SHORT).show();
            return;
        }
        SharedPref sharedPref = new SharedPref(context);
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        // The user cannot leave while the request runs; both onResponse and onFailure dismiss the
        // dialog before doing anything else.
        progressDialog.setCancelable(false);
        progressDialog.show();

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // Fills slot 1 with the plan id, slot 4 with the plan's amount, slot 9 with the gateway,
        // slot 10 with the payment id and slot 11 with the stored user id. Every other slot is
        // empty and the page is 0.
        Call<ResponseSubscriptionPlans> call = apiInterface.getAddTransaction(getAPIRequest("transaction_add", 0, itemSubscriptionPlan.getId(),
                "", "", itemSubscriptionPlan.getAmount(), "", "", "", "", gateway, paymentID, sharedPref.getUserID(), ""));
        call.enqueue(new Callback<ResponseSubscriptionPlans>() {
            @Override
            public void onResponse(@NonNull Call<ResponseSubscriptionPlans> call, @NonNull Response<ResponseSubscriptionPlans> response) {
                progressDialog.dismiss();
                // From here on the plan object in the server's answer is used, not the argument,
                // so the id, amount and ads flag that get stored are the server's.
                ItemSubscriptionPlan plan = response.body() != null ? response.body().getItemSubscriptionPlan() : null;
                // Success means the exact string "1"; calling equals on the literal also copes
                // with a null success value.
                if (plan != null && "1".equals(plan.getSuccess())) {
                    // Marks the user as subscribed. Per PaymentScreensTest, buying the Basic plan
                    // leaves plan id "2" and amount "4.99" stored.
                    sharedPref.setSubscription(plan.getId(), plan.getAmount(), true, plan.isAdsOn());
                    Toast.makeText(context, plan.getMessage(), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, MainActivity.class);
                    // CLEAR_TASK empties the back stack so Back cannot return to the payment
                    // screens, and NEW_TASK lets this start even when the context is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                } else if (plan != null) {
                    Toast.makeText(context, plan.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseSubscriptionPlans> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens login for a guest; after logging in the user comes back to the calling screen.
     */
    public void clickLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        // With "from" set to "app", AccountTest shows that the login screen finishes after a
        // successful login without starting another screen, which returns the user to the caller.
        intent.putExtra("from", "app");
        context.startActivity(intent);
    }

    /**
     * Ends this device's session on the server, forgets the user and starts the app over.
     */
    public void loadLogout(SharedPref sharedPref) {
        if (!isNetworkAvailable()) {
            Toast.makeText(context, context.getString(R.string.internet_not_connected), Toast.LENGTH_SHORT).show();
            return;
        }
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.logging_out));
        progressDialog.setCancelable(false);
        progressDialog.show();

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // Sends the stored session id in slot 7 and the user id in slot 11; every other slot is
        // empty.
        Call<ResponseLogout> call = apiInterface.getLogout(getAPIRequest("user_logout", 0, "", "", "", "", "", "", sharedPref.getUserSessionID(), "", "", "", sharedPref.getUserID(), ""));
        call.enqueue(new Callback<ResponseLogout>() {
            @Override
            public void onResponse(@NonNull Call<ResponseLogout> call, @NonNull Response<ResponseLogout> response) {
                progressDialog.dismiss();
                // Only the presence of a success value is tested here, not what it says.
                if (response.body() != null && response.body().getSuccess() != null) {
                    // Wipes every stored value, including the plan and the device-limit flag,
                    // before the welcome screen opens.
                    sharedPref.clearLogin();
                    Intent intent = new Intent(context, WelcomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                    // Only an Activity can be finished; with any other context the new task alone
                    // replaces the screens.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseLogout> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public boolean isDarkMode() {
        // Masks uiMode down to its night bits; "undefined" and "no" both give false, so light
        // styling is the fallback.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Colours the status bar like the screen, with dark icons in light mode.
     */
    public void setStatusColor(Window window) {
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // this flag must be set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(context, R.color.bg));
        // The light-status-bar flag turns the icons dark. setSystemUiVisibility replaces the whole
        // set of flags rather than adding to it, and in dark mode this method leaves the flags
        // unchanged.
        if (!isDarkMode()) {
            //noinspection deprecation
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Lays the window out right to left when the app is set to a right-to-left language.
     */
    public void forceRTLIfSupported(Window window) {
        // Both conditions must hold: the app resource has to ask for right-to-left, and
        // setLayoutDirection needs API 17 or later.
        if (context.getResources().getBoolean(R.bool.isRTL) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    /**
     * Puts a banner into the given place when the user's plan has ads (guests always do).
     */
    public void showBannerAd(LinearLayout linearLayout) {
        // Reads a fresh SharedPref on each call. Its ads flag defaults to true when no plan has
        // been stored, so guests and logged-out users get the banner.
        if (new SharedPref(context).isAdsOn()) {
            // The view is added to the layout before loadAd is called, so it has a place on screen
            // when the ad arrives.
            AdView adView = new AdView(context, Constant.bannerAdID, AdSize.BANNER_HEIGHT_50);
            linearLayout.addView(adView);
            adView.loadAd();
        }
    }
}
