/*
 * Validates a registration form, posts it to the register endpoint and sends the user to
 * LoginActivity when the server reports success. Behind the form it asks Methods.getWallpapers for
 * pictures. In the callback it sets up a two-column staggered grid that scrolls by itself and
 * ignores the user's touches. attemptRegister reads and checks the fields, and loadRegister shows
 * a blocking progress dialog and handles the reply.
 */
package com.example.ssdwallpaper;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.adapter.AdapterWallpaperWelcome;
import com.example.apiservices.APIClient;
import com.example.apiservices.APIInterface;
import com.example.apiservices.ResponseSuccessList;
import com.example.items.ItemSuccess;
import com.example.ssdwallpaper.databinding.ActivityRegisterBinding;
import com.example.utils.Methods;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates an account on the server, over the same self-scrolling wallpaper grid as the welcome
 * screen; on success the user goes on to login.
 */
public class RegisterActivity extends AppCompatActivity {

    ActivityRegisterBinding binding;
    Methods methods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        methods = new Methods(this);
        methods.forceRTLIfSupported(getWindow());

        binding.buttonRegister.setOnClickListener(v -> attemptRegister());

        methods.getWallpapers(arrayListWallpapers -> {
            // The grid is configured only inside the callback, once the wallpaper list is known.
            binding.rvWelcome.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            binding.rvWelcome.setScrollSpeed(1, 10);
            binding.rvWelcome.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    // Returning true claims every touch for this listener, whose touch handler
                    // does nothing, so taps and drags never reach the rows or scroll the grid.
                    return true;
                }
            });
            binding.rvWelcome.setAdapter(new AdapterWallpaperWelcome(RegisterActivity.this, arrayListWallpapers));
            // INVISIBLE keeps the bar's space in the layout; the grid is removed entirely when no
            // wallpapers came back.
            binding.pbWelcome.setVisibility(View.INVISIBLE);
            binding.rvWelcome.setVisibility(arrayListWallpapers.isEmpty() ? View.GONE : View.VISIBLE);
        });
    }

    private void attemptRegister() {
        String name = binding.etRegisName.getText().toString().trim();
        String email = binding.etRegisEmail.getText().toString().trim();
        String password = binding.etRegisPassword.getText().toString();
        String cpassword = binding.etRegisCpassword.getText().toString();
        String phone = binding.etRegisPhone.getText().toString().trim();

        // 0 means no error, since Android resource ids are never 0. The first failing check sets
        // the message: name Ann with e-mail ann@ stops at err_email_invalid before the password is
        // looked at.
        int error = 0;
        if (name.isEmpty()) {
            error = R.string.err_name_empty;
        } else if (email.isEmpty()) {
            error = R.string.err_email_empty;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            error = R.string.err_email_invalid;
        } else if (password.isEmpty()) {
            error = R.string.err_password_empty;
        } else if (!password.equals(cpassword)) {
            error = R.string.err_password_not_match;
        } else if (!methods.isNetworkAvailable()) {
            error = R.string.internet_not_connected;
        }
        if (error != 0) {
            Toast.makeText(this, getString(error), Toast.LENGTH_SHORT).show();
        } else {
            loadRegister(name, email, password, phone);
        }
    }

    private void loadRegister(String name, String email, String password, String phone) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // Of the fourteen arguments, the name goes fourth, the e-mail fifth, the password eighth
        // and the phone tenth; the rest stay empty.
        Call<ResponseSuccessList> call = apiInterface.getRegister(methods.getAPIRequest("user_register", 0, "", name, email, "", "", password, "", phone, "", "", "", ""));
        call.enqueue(new Callback<ResponseSuccessList>() {
            @Override
            public void onResponse(@NonNull Call<ResponseSuccessList> call, @NonNull Response<ResponseSuccessList> response) {
                progressDialog.dismiss();
                if (response.body() == null || response.body().getArrayListSuccess() == null || response.body().getArrayListSuccess().isEmpty()) {
                    Toast.makeText(RegisterActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                ItemSuccess itemSuccess = response.body().getArrayListSuccess().get(0);
                // The server's message is shown for success and failure alike; only the exact text
                // 1 moves on.
                Toast.makeText(RegisterActivity.this, itemSuccess.getMessage(), Toast.LENGTH_SHORT).show();
                if ("1".equals(itemSuccess.getSuccess())) {
                    Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                    // An empty from makes LoginActivity open MainActivity after logging in;
                    // finishing here keeps back from returning to the filled form.
                    intent.putExtra("from", "");
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseSuccessList> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                Toast.makeText(RegisterActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
