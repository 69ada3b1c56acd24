/*
 * Acts as the hub screen: buttons open subscriptions, transactions or the device list, and a
 * single button logs in or out depending on SharedPref's login state. Transactions and devices
 * require a login and otherwise fall back to Methods.clickLogin, while subscriptions open for
 * anyone.
 */
package com.example.ssdwallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.utils.Methods;
import com.example.utils.SharedPref;
import com.google.android.material.button.MaterialButton;

/**
 * The main screen: opens subscriptions, transactions and logged devices, and logs in or out.
 */
public class MainActivity extends AppCompatActivity {

    Methods methods;
    SharedPref sharedPref;
    TextView tv_user;
    MaterialButton btn_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        methods = new Methods(this);
        sharedPref = new SharedPref(this);
        methods.forceRTLIfSupported(getWindow());
        methods.setStatusColor(getWindow());

        tv_user = findViewById(R.id.tv_main_user);
        btn_login = findViewById(R.id.btn_main_login);

        findViewById(R.id.btn_main_subscription).setOnClickListener(v -> startActivity(new Intent(this, SubscriptionActivity.class)));
        findViewById(R.id.btn_main_transactions).setOnClickListener(v -> {
            if (sharedPref.isLogged()) {
                startActivity(new Intent(this, TransactionActivity.class));
            } else {
                methods.clickLogin();
            }
        });
        findViewById(R.id.btn_main_devices).setOnClickListener(v -> {
            if (sharedPref.isLogged()) {
                Intent intent = new Intent(this, LoggedDevicesActivity.class);
                // true tells LoggedDevicesActivity it was opened from inside the app, unlike the
                // false that LoginActivity passes when the device limit is hit.
                intent.putExtra("isFromApp", true);
                startActivity(intent);
            } else {
                methods.clickLogin();
            }
        });
        // The login state is read at tap time, so the same button logs out or starts login without
        // being rebuilt.
        btn_login.setOnClickListener(v -> {
            if (sharedPref.isLogged()) {
                methods.loadLogout(sharedPref);
            } else {
                methods.clickLogin();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        tv_user.setText(sharedPref.isLogged() ? sharedPref.getUserName() : getString(R.string.guest));
        btn_login.setText(sharedPref.isLogged() ? R.string.logout : R.string.login);
    }
}
