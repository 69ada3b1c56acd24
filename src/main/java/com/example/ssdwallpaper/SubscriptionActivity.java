/*
 * Shows a horizontal list of subscription plans that a logged-in user can pick and buy, over a
 * background wallpaper grid that ignores touches. Plans come from the shared
 * Constant.arrayListSubscription cache when it has entries, otherwise from the "subscription_plan"
 * API call, which refills that cache. Both paths end in setAdapter, which preselects a plan and
 * calls setEmpty to show either the list or the error_msg text. The submit button compares the
 * adapter's selected plan with the plan ID and amount stored in SharedPref, rejects the same plan
 * or a cheaper one, then sends paid plans to PaymentGatewaysActivity and records free plans
 * directly through Methods.
 */
package com.example.ssdwallpaper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.adapter.AdapterSubscriptionPlans;
import com.example.adapter.AdapterWallpaperWelcome;
import com.example.apiservices.APIClient;
import com.example.apiservices.APIInterface;
import com.example.apiservices.ResponseSubscriptionPlans;
import com.example.items.ItemSubscriptionPlan;
import com.example.utils.Constant;
import com.example.utils.FirstItemMarginDecorator;
import com.example.utils.MarqueeRecyclerView;
import com.example.utils.Methods;
import com.example.utils.SharedPref;
import com.google.android.material.button.MaterialButton;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionActivity extends AppCompatActivity {

    /**
     * The three tv_subs views show the features of the plan last reported by the adapter's
     * selection callback; textView_empty shows error_msg only while arrayList is empty.
     */
    private TextView tv_subs_1, tv_subs_2, tv_subs_3, textView_empty;
    MaterialButton btn_submit;
    RecyclerView rv_plan;
    ImageView iv_close;
    /**
     * Positions reported by adapterSubscriptionPlans are used as indexes into this list, so rows
     * must be added here in the same order the adapter shows them.
     */
    ArrayList<ItemSubscriptionPlan> arrayList = new ArrayList<>();
    AdapterSubscriptionPlans adapterSubscriptionPlans;
    CircularProgressBar pb_subs_plan;
    /**
     * Set on each failure path just before setEmpty; on the cache path it stays null, but there
     * the list is non-empty, so it is never shown.
     */
    String error_msg;
    /**
     * Static, so it reads the system display density instead of this activity's resources; the
     * cast truncates, e.g. 20 dp at density 2.75 gives 55 px and at density 1.5 gives 30 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    Methods methods;
    SharedPref sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        // Pads the root by the system bars on the left, right and bottom only, so the top of the
        // layout still draws under the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);
            return insets;
        });

        sharedPref = new SharedPref(this);
        methods = new Methods(this);

        rv_plan = findViewById(R.id.rv_subs_plan);
        btn_submit = findViewById(R.id.btn_subs_plan);
        pb_subs_plan = findViewById(R.id.pb_subs_plan);
        iv_close = findViewById(R.id.iv_subs_close);
        tv_subs_1 = findViewById(R.id.tv_subs_1);
        tv_subs_2 = findViewById(R.id.tv_subs_2);
        tv_subs_3 = findViewById(R.id.tv_subs_3);
        textView_empty = findViewById(R.id.tv_empty);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rv_plan.setLayoutManager(layoutManager);
        rv_plan.addItemDecoration(new FirstItemMarginDecorator(this, dpToPx(20)));

        // Checks in order: login, then a selection exists, then not the active plan, then not
        // cheaper than the active plan, then paid or free; any failed check shows a toast or opens
        // login and stops there.
        btn_submit.setOnClickListener(view -> {
            if (sharedPref.isLogged()) {
                // A selected position of -1 means no plan is chosen yet; the adapter is still null
                // while plans are loading or after loading failed.
                if (adapterSubscriptionPlans != null && adapterSubscriptionPlans.getSelectedPos() != -1) {
                    if (sharedPref.getSubscriptionPlanID().equals(arrayList.get(adapterSubscriptionPlans.getSelectedPos()).getId())) {
                        // already similar plan is active
                        Toast.makeText(SubscriptionActivity.this, getString(R.string.err_plan_already_active), Toast.LENGTH_SHORT).show();
                    } else if (Double.parseDouble(sharedPref.getSubscriptionPlanAmount()) > Double.parseDouble(arrayList.get(adapterSubscriptionPlans.getSelectedPos()).getAmount())) {
                        // Both amounts are parsed as doubles: active "9.99" against selected
                        // "4.99" is rejected here, while an equal amount on a different plan ID
                        // falls through to purchase.
                        Toast.makeText(SubscriptionActivity.this, getString(R.string.err_select_higher_plan), Toast.LENGTH_SHORT).show();
                    } else {
                        // Only a positive amount goes to the payment screen; the plan travels as
                        // the "item" extra, which requires ItemSubscriptionPlan to be Parcelable
                        // or Serializable.
                        if (Double.parseDouble(arrayList.get(adapterSubscriptionPlans.getSelectedPos()).getAmount()) > 0) {
                            Intent i = new Intent(SubscriptionActivity.this, PaymentGatewaysActivity.class);
                            i.putExtra("item", arrayList.get(adapterSubscriptionPlans.getSelectedPos()));
                            startActivity(i);
                        } else {
                            // A zero or negative amount is recorded at once as a "Free Plan"
                            // transaction whose ID is the user ID followed by the current time in
                            // milliseconds, e.g. user "12" at 5000 ms gives "125000".
                            methods.loadAddTransaction(arrayList.get(adapterSubscriptionPlans.getSelectedPos()), "Free Plan", (sharedPref.getUserID().concat(String.valueOf(System.currentTimeMillis()))));
                        }
                    }
                } else {
                    Toast.makeText(SubscriptionActivity.this, getString(R.string.err_select_subs_plan), Toast.LENGTH_SHORT).show();
                }
            } else {
                methods.clickLogin();
            }
        });

        iv_close.setOnClickListener(view -> {
            onBackPressed();
        });

        // A non-empty cache skips the network call; the copy into arrayList keeps the cache itself
        // separate from this screen's list.
        if (Constant.arrayListSubscription.isEmpty()) {
            loadSubscriptionPlans();
        } else {
            arrayList.addAll(Constant.arrayListSubscription);
            setAdapter();
        }

        // Fills the background grid once Methods delivers the wallpapers; this is independent of
        // the plan list and may finish before or after it.
        methods.getWallpapers(arrayList_wallpapers -> {
            MarqueeRecyclerView rv_wallpapers = findViewById(R.id.rv_welcome);
            CircularProgressBar pb_wallpapers = findViewById(R.id.pb_welcome);

            rv_wallpapers.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            rv_wallpapers.setScrollSpeed(1, 10);
            // Returning true from onInterceptTouchEvent swallows every touch on the grid, so the
            // user can neither scroll nor tap it.
            rv_wallpapers.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    return true;
                }
            });

            AdapterWallpaperWelcome adapterWallpaperWelcome = new AdapterWallpaperWelcome(SubscriptionActivity.this, arrayList_wallpapers);
            AnimationAdapter animationAdapter = new AlphaInAnimationAdapter(adapterWallpaperWelcome);
            // Each item fades in only the first time it is bound, not again when it scrolls back
            // into view.
            animationAdapter.setFirstOnly(true);
            animationAdapter.setDuration(500);
            animationAdapter.setInterpolator(new OvershootInterpolator(.9f));
            rv_wallpapers.setAdapter(animationAdapter);

            // The spinner is hidden whether or not wallpapers came back; an empty result hides the
            // grid instead of leaving a blank area.
            pb_wallpapers.setVisibility(View.INVISIBLE);

            if (arrayList_wallpapers.isEmpty()) {
                rv_wallpapers.setVisibility(View.GONE);
            } else {
                rv_wallpapers.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Without a network, no request is sent and the list stays empty, so setEmpty shows the "not
     * connected" message.
     */
    private void loadSubscriptionPlans() {
        if (methods.isNetworkAvailable()) {
            pb_subs_plan.setVisibility(View.VISIBLE);

            String stringRequest = methods.getAPIRequest("subscription_plan", 0, "", "", "", "", "", "", "", "", "", "", "", "");

            APIInterface apiService = APIClient.getClient().create(APIInterface.class);
            Call<ResponseSubscriptionPlans> call = apiService.getSubscriptionPlans(stringRequest);
            call.enqueue(new Callback<ResponseSubscriptionPlans>() {
                @Override
                public void onResponse(@NonNull Call<ResponseSubscriptionPlans> call, @NonNull Response<ResponseSubscriptionPlans> response) {
                    // A missing body or missing plan list is treated as a server error, while a
                    // success flag other than "1" or an empty list counts as no data.
                    if (response.body() != null && response.body().getArrayListSubscriptionPlans() != null) {
                        if (response.body().getSuccess().equals("1") && !response.body().getArrayListSubscriptionPlans().isEmpty()) {
                            // Clearing first keeps the shared cache from holding duplicates if
                            // this call runs again while the cache already has entries.
                            Constant.arrayListSubscription.clear();
                            Constant.arrayListSubscription.addAll(response.body().getArrayListSubscriptionPlans());
                            // The spinner is not hidden here; setAdapter ends with setEmpty, which
                            // hides it.
                            arrayList.addAll(response.body().getArrayListSubscriptionPlans());
                            setAdapter();
                        } else {
                            error_msg = getString(R.string.no_data_found);
                            setEmpty();
                        }
                    } else {
                        error_msg = getString(R.string.server_error);
                        setEmpty();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseSubscriptionPlans> call, @NonNull Throwable t) {
                    pb_subs_plan.setVisibility(View.GONE);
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
     * Builds the plan adapter with a selection callback that writes the chosen plan's device
     * limit, ads flag and download flag into the three text views and reveals their container cl1.
     */
    private void setAdapter() {
        adapterSubscriptionPlans = new AdapterSubscriptionPlans(SubscriptionActivity.this, arrayList, position -> {
            tv_subs_1.setText(getString(R.string.use_on).concat(String.valueOf(arrayList.get(position).getDeviceLimit())).concat(" ").concat(getString(R.string.devices)));
            tv_subs_2.setText(getString(arrayList.get(position).isAdsOn() ? R.string.ads : R.string.no_ads));
            tv_subs_3.setText(getString(arrayList.get(position).isDownloadOn() ? R.string.download_wallpapers : R.string.no_download_wallpapers));
            findViewById(R.id.cl1).setVisibility(View.VISIBLE);
        });
        rv_plan.setAdapter(adapterSubscriptionPlans);

        // A subscribed user gets the stored plan preselected; if no plan matches the stored ID,
        // nothing is selected and submit reports that a plan must be chosen. Other users get the
        // first plan.
        if (sharedPref.getIsSubscribed()) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).getId().equals(sharedPref.getSubscriptionPlanID())) {
                    adapterSubscriptionPlans.setSelectedPos(i);
                    break;
                }
            }
        } else {
            if (!arrayList.isEmpty()) adapterSubscriptionPlans.setSelectedPos(0);
        }
        // Run last so the spinner is hidden and the list shown only after the adapter and
        // selection are in place.
        setEmpty();
    }

    /**
     * Single place that hides the plan spinner and switches between the list and the message,
     * based only on whether arrayList has rows.
     */
    private void setEmpty() {
        pb_subs_plan.setVisibility(View.GONE);
        if (arrayList.isEmpty()) {
            textView_empty.setText(error_msg);
            textView_empty.setVisibility(View.VISIBLE);
            rv_plan.setVisibility(View.GONE);
        } else {
            rv_plan.setVisibility(View.VISIBLE);
            textView_empty.setVisibility(View.GONE);
        }
    }
}
