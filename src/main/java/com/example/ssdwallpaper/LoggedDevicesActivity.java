/*
 * Lists the signed-in user's other active sessions from the server, lets each one be logged out
 * remotely, and controls whether the screen can be left based on a stored device-limit flag.
 * onCreate wires the views and starts loadLoggedDevices, whose callback fills arrayList.
 * setAdapter and setEmpty then choose between showing the list and showing a message. Tapping a
 * row calls loadLogout with that row's IDs; its reply removes the row and rewrites the
 * device-limit flag, which onBackPressed reads to decide between leaving and offering logout of
 * this device.
 */
package com.example.ssdwallpaper;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.adapter.AdapterLoggedDevice;
import com.example.apiservices.APIClient;
import com.example.apiservices.APIInterface;
import com.example.apiservices.ResponseLoggedDevices;
import com.example.apiservices.ResponseLogout;
import com.example.interfaces.ClickListenerCallback;
import com.example.items.ItemLoggedDevice;
import com.example.utils.Methods;
import com.example.utils.SharedPref;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoggedDevicesActivity extends AppCompatActivity {

    Methods methods;
    SharedPref sharedPref;
    CircularProgressBar progressBar;
    /**
     * Rows are added once by the fetch callback and removed by position after a remote logout, so
     * the adapter positions passed to click callbacks index into this list.
     */
    ArrayList<ItemLoggedDevice> arrayList = new ArrayList<>();
    AdapterLoggedDevice adapterLoggedDevice;
    RecyclerView rv_devices;
    MaterialButton btn_logout_this_device;
    TextView tv_this_device;
    Toolbar toolbar;
    /**
     * Set before each setEmpty call, so the empty view always explains why nothing is listed.
     */
    String error_msg;
    /**
     * Read in onBackPressed: true returns to the previous screen, false starts MainActivity
     * instead.
     */
    boolean isFromApp = false;

    private TextView textView_empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logged_devices);
        // Only the left, right and bottom system-bar insets become padding; top padding is always
        // zero.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Defaults to false when the extra is absent, so launches without it send back navigation
        // to MainActivity.
        isFromApp = getIntent().getBooleanExtra("isFromApp", false);

        sharedPref = new SharedPref(this);
        methods = new Methods(this);
        methods.forceRTLIfSupported(getWindow());
        methods.setStatusColor(getWindow());

        toolbar = findViewById(R.id.toolbar_logged_device);
        toolbar.setTitle(getString(R.string.logged_devices));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rv_devices = findViewById(R.id.rv_logged_devices);
        btn_logout_this_device = findViewById(R.id.btn_this_device_logout);
        tv_this_device = findViewById(R.id.tv_device_name_this);
        progressBar = findViewById(R.id.pb_devices);
        textView_empty = findViewById(R.id.tv_empty);

        rv_devices.setLayoutManager(new LinearLayoutManager(this));

        methods.showBannerAd(findViewById(R.id.ll_adView));

        // This device's label comes from the local Build fields, not from the server list.
        tv_this_device.setText(Build.BRAND + " " + Build.MODEL);
        btn_logout_this_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs out the current device through the shared Methods helper, using the stored
                // preferences.
                methods.loadLogout(sharedPref);
            }
        });
        loadLoggedDevices();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed, so the device-limit check applies to
        // it as well.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void loadLoggedDevices() {
        // Without a network no request is made; the offline message goes straight to the empty
        // view.
        if (methods.isNetworkAvailable()) {
            progressBar.setVisibility(View.VISIBLE);
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            // The request names the action "user_active_device_list" and passes the stored user
            // ID; the other positional fields are left empty.
            Call<ResponseLoggedDevices> call = apiInterface.getUserLoggedDeviceList(methods.getAPIRequest("user_active_device_list", 0, "", "", "", "", "", "", "", "", "", "", sharedPref.getUserID(), ""));
            call.enqueue(new Callback<ResponseLoggedDevices>() {
                @Override
                public void onResponse(@NonNull Call<ResponseLoggedDevices> call, @NonNull Response<ResponseLoggedDevices> response) {
                    // The progress bar is not hidden here directly; every branch below ends in
                    // setEmpty, which hides it.
                    if (response.body() != null && response.body().getArrayListLoggedDevices() != null
                    ) {
                        // The success flag is read from the first row only; an empty list or a
                        // non-"1" flag both show "no data found", as does a list holding only this
                        // device.
                        error_msg = getString(R.string.no_data_found);
                        if (response.body().getArrayListLoggedDevices().size() > 0 && response.body().getArrayListLoggedDevices().get(0).getSuccess().equals("1")) {

                            // list every device except the one using this session
                            for (int i = 0; i < response.body().getArrayListLoggedDevices().size(); i++) {
                                // Example: if the server returns three rows and one carries the
                                // stored session ID, only the other two are added.
                                if (!response.body().getArrayListLoggedDevices().get(i).getSessionID().equals(sharedPref.getUserSessionID())) {
                                    arrayList.add(response.body().getArrayListLoggedDevices().get(i));
                                }

                            }
                            setAdapter();
                        } else {
                            setEmpty();
                        }
                    }else{
                        // A missing body or a missing list is treated as a server error rather
                        // than as an empty result.
                        error_msg = getString(R.string.server_error);
                        setEmpty();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseLoggedDevices> call, @NonNull Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    call.cancel();
                    error_msg = getString(R.string.server_error);
                    setEmpty();
                }
            });

        } else {
            error_msg = getString(R.string.internet_not_connected);
            setEmpty();
        }
    }


    /**
     * The click callback reads the session and user IDs from arrayList at tap time, so it follows
     * earlier removals.
     */
    private void setAdapter() {
        adapterLoggedDevice = new AdapterLoggedDevice(this, arrayList, new ClickListenerCallback() {
            @Override
            public void onClick(int pos) {

                loadLogout(arrayList.get(pos).getSessionID(), arrayList.get(pos).getUserID(), pos);
            }
        });
        rv_devices.setAdapter(adapterLoggedDevice);

        // Shows or hides the list and hides the progress bar. If filtering left nothing, it shows
        // error_msg, which was set before filtering.
        setEmpty();
    }

    private void setEmpty() {
        progressBar.setVisibility(View.GONE);
        // The message shown comes from error_msg; if every device is this one, it is "no data found".
        if (arrayList.size() == 0) {
            textView_empty.setText(error_msg);
            textView_empty.setVisibility(View.VISIBLE);
            rv_devices.setVisibility(View.GONE);
            // The tv2 view is hidden and shown together with the list.
            findViewById(R.id.tv2).setVisibility(View.GONE);
        } else {
            rv_devices.setVisibility(View.VISIBLE);
            findViewById(R.id.tv2).setVisibility(View.VISIBLE);
            textView_empty.setVisibility(View.GONE);
        }
    }


    /**
     * position is the row's current index in arrayList. It is used both to remove the row and to
     * notify the adapter.
     */
    private void loadLogout(String sessionID, String userID, final int position) {
        if (methods.isNetworkAvailable()) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.logging_out));
            // The dialog cannot be dismissed while the logout request is in flight, so the user
            // cannot tap another row meanwhile.
            progressDialog.setCancelable(false);
            progressDialog.show();
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            // Sends the action "logout_user_remotely" with the row's session ID and user ID in
            // their positional slots.
            Call<ResponseLogout> call = apiInterface.getLogout(methods.getAPIRequest("logout_user_remotely", 0, "", "", "", "", "", "", sessionID, "", "", "", userID, ""));
            call.enqueue(new Callback<ResponseLogout>() {
                @Override
                public void onResponse(@NonNull Call<ResponseLogout> call, @NonNull Response<ResponseLogout> response) {
                    progressDialog.dismiss();

                    if (response.body() != null && response.body().getSuccess() != null) {
                        // "false" means the device limit is no longer reached
                        sharedPref.setIsDeviceLimitReached(!response.body().getSuccess().equals("false"));
                        // The row is removed whenever a non-null success string comes back,
                        // whatever its value. Example: "1" sets the limit flag to true and removes
                        // the row, and the screen stays open.
                        arrayList.remove(position);
                        adapterLoggedDevice.notifyItemRemoved(position);

                        if (response.body().getSuccess().equals("false")) {
                            // The flag was just set to false, so this call leaves the screen
                            // instead of opening the logout sheet.
                            onBackPressed();
                        }
                    } else {
                        // Without a success string, no row is removed and the stored flag is left
                        // unchanged.
                        Toast.makeText(LoggedDevicesActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(@NonNull Call<ResponseLogout> call, @NonNull Throwable t) {
                    progressDialog.dismiss();
                    // On a network failure the list and the flag are left unchanged.
                    Toast.makeText(LoggedDevicesActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });

        } else {
            Toast.makeText(this, getString(R.string.internet_not_connected), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The sheet gives two choices: dismissing keeps the user on this screen, and logging out ends
     * this device's session.
     */
    private void openBottomSheetLogout() {
        View bottomSheetView = getLayoutInflater().inflate(R.layout.layout_bottom_logged_devices, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogStyle);
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();

        // The buttons are looked up on the dialog after show(), once its content view is in place.
        MaterialButton btnLogoutOther = bottomSheetDialog.findViewById(R.id.btn_bottom_logout_other);
        MaterialButton btnLogout = bottomSheetDialog.findViewById(R.id.btn_bottom_logout);

        btnLogoutOther.setOnClickListener(v -> bottomSheetDialog.dismiss());
        btnLogout.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            methods.loadLogout(sharedPref);
        });
    }

    @Override
    public void onBackPressed() {

        // while the device limit is reached, leaving requires logging out
        if (!sharedPref.isDeviceLimitReached()) {
            // When not opened from the app, MainActivity is started and this screen finishes, so
            // back does not return here.
            if (isFromApp) {
                super.onBackPressed();
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }

        } else {
            openBottomSheetLogout();
        }
    }

}
