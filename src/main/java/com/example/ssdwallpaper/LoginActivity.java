/*
 * Validates the e-mail and password fields and sends them, with the device's brand and model, to
 * the login endpoint. On success it saves the user, the session, the subscription and the
 * device-limit flag in SharedPref. From there the user goes to LoggedDevicesActivity when the
 * device limit is reached, or to MainActivity unless from is app, and this screen always finishes.
 * A server or network failure only shows a toast and leaves the form for another try.
 */
package com.example.ssdwallpaper;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.example.apiservices.APIClient;
import com.example.apiservices.APIInterface;
import com.example.apiservices.ResponseLogin;
import com.example.utils.Methods;
import com.example.utils.SharedPref;
import com.google.android.material.button.MaterialButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs the user in with e-mail and password, opening a session for this device. The "from" extra
 * is "app" when a screen of the app sent the user here, who then goes back to it.
 */
public class LoginActivity extends AppCompatActivity {

    EditText et_email, et_password;
    MaterialButton btn_login;
    Methods methods;
    SharedPref sharedPref;
    /**
     * Starts empty so a missing extra behaves like any value other than app.
     */
    String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        methods = new Methods(this);
        sharedPref = new SharedPref(this);
        methods.forceRTLIfSupported(getWindow());
        methods.setStatusColor(getWindow());

        if (getIntent().getStringExtra("from") != null) {
            from = getIntent().getStringExtra("from");
        }

        et_email = findViewById(R.id.et_login_email);
        et_password = findViewById(R.id.et_login_password);
        btn_login = findViewById(R.id.btn_login);

        btn_login.setOnClickListener(v -> {
            // Checks run in order and stop at the first failure. The e-mail is trimmed but the
            // password is not, so a password of only spaces passes.
            if (et_email.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, getString(R.string.err_email_empty), Toast.LENGTH_SHORT).show();
            } else if (et_password.getText().toString().isEmpty()) {
                Toast.makeText(this, getString(R.string.err_password_empty), Toast.LENGTH_SHORT).show();
            } else if (!methods.isNetworkAvailable()) {
                Toast.makeText(this, getString(R.string.internet_not_connected), Toast.LENGTH_SHORT).show();
            } else {
                loadLogin();
            }
        });
    }

    private void loadLogin() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        // Not cancelable, so the dialog stays over the form while the request runs; both callbacks
        // dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // Of the fourteen arguments, the e-mail goes fifth, the password eighth and the device
        // name, brand then model, last; the rest stay empty for this action.
        Call<ResponseLogin> call = apiInterface.getLogin(methods.getAPIRequest("user_login", 0, "", "", et_email.getText().toString().trim(), "", "",
                et_password.getText().toString(), "", "", "", "", "", Build.BRAND + " " + Build.MODEL));
        call.enqueue(new Callback<ResponseLogin>() {
            @Override
            public void onResponse(@NonNull Call<ResponseLogin> call, @NonNull Response<ResponseLogin> response) {
                progressDialog.dismiss();
                // Callbacks run on the main thread, as set in APIClient, so toasts and activity
                // starts can be made here directly.
                if (response.body() == null || response.body().getArrayListLogin() == null || response.body().getArrayListLogin().isEmpty()) {
                    Toast.makeText(LoginActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                ResponseLogin.ItemLogin itemLogin = response.body().getArrayListLogin().get(0);
                // Only the exact text 1 means success; any other value shows the server's message
                // and keeps the form.
                if (!"1".equals(itemLogin.getSuccess())) {
                    Toast.makeText(LoginActivity.this, itemLogin.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Everything is saved before navigating so the next screen already sees the
                // logged-in state.
                sharedPref.setLoginDetails(itemLogin.getUserID(), itemLogin.getName(), itemLogin.getEmail(), itemLogin.getPhone(), itemLogin.getSessionID());
                sharedPref.setSubscription(itemLogin.getPlanID(), itemLogin.getPlanAmount(), itemLogin.isSubscribed(), itemLogin.isAdsOn());
                sharedPref.setIsDeviceLimitReached(itemLogin.isDeviceLimitReached());

                if (itemLogin.isDeviceLimitReached()) {
                    Intent intent = new Intent(LoginActivity.this, LoggedDevicesActivity.class);
                    // false tells LoggedDevicesActivity it was opened from login, while
                    // MainActivity passes true.
                    intent.putExtra("isFromApp", false);
                    startActivity(intent);
                } else if (!from.equals("app")) {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                }
                // With from equal to app nothing is started, so finishing returns the user to the
                // screen that sent them here.
                finish();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseLogin> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                Toast.makeText(LoginActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
