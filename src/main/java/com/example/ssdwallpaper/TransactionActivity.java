/*
 * Lists the logged-in user's payment transactions, fetched once when the screen is created.
 * getTransactions sends a request built by Methods with the user ID from SharedPref, appends any
 * returned rows to arrayList and calls setAdapter, which wraps AdapterTransaction in a fade-in
 * animation. Each outcome, including no network, failure and an empty result, ends in setEmpty,
 * which hides the spinner and shows either the list or errorMessage. The toolbar's up arrow acts
 * as Back.
 */
package com.example.ssdwallpaper;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.adapter.AdapterTransaction;
import com.example.apiservices.APIClient;
import com.example.apiservices.APIInterface;
import com.example.apiservices.ResponseTransactions;
import com.example.items.ItemTransaction;
import com.example.utils.Methods;
import com.example.utils.SharedPref;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionActivity extends AppCompatActivity {

    Toolbar toolbar;
    CircularProgressBar progressBar;
    private RecyclerView rv_transaction;
    AdapterTransaction adapterTransaction;
    ArrayList<ItemTransaction> arrayList = new ArrayList<>();
    TextView tv_empty;
    /**
     * Shown by setEmpty only when no rows arrived; every failure path assigns it before calling
     * setEmpty.
     */
    String errorMessage = "";
    Methods methods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        // Applies the left, right and bottom system bar insets as padding and leaves the top at 0.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);
            return insets;
        });
        methods = new Methods(this);
        // Window styling is applied before the toolbar and list are set up.
        methods.setStatusColor(getWindow());
        methods.forceRTLIfSupported(getWindow());

        toolbar = findViewById(R.id.toolbar_transaction);
        toolbar.setTitle(getString(R.string.transactions));
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed on the line above, which is what makes
        // the up arrow appear and send android.R.id.home to onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rv_transaction = findViewById(R.id.rv_trans);
        progressBar = findViewById(R.id.pb_trans);
        tv_empty = findViewById(R.id.tv_empty);

        rv_transaction.setLayoutManager(new LinearLayoutManager(this));

        getTransactions();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled as a plain Back press; other items go to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getTransactions() {
        if (methods.isNetworkAvailable()) {
            progressBar.setVisibility(View.VISIBLE);
            SharedPref sharedPref = new SharedPref(this);
            // The user ID goes in the second-to-last parameter slot; all other optional slots are
            // blank and the page argument is 0.
            String stringRequest = methods.getAPIRequest("https://www.wallpaper-host.example/androidapps/ssdwallpapers1/api/v1/transaction_list", 0, "", "", "", "", "", "", "", "", "", "", sharedPref.getUserID(), "");

            APIInterface apiService = APIClient.getClient().create(APIInterface.class);
            Call<ResponseTransactions> call = apiService.getTransactions(stringRequest);
            call.enqueue(new Callback<ResponseTransactions>() {
                @Override
                public void onResponse(@NonNull Call<ResponseTransactions> call, @NonNull Response<ResponseTransactions> response) {
                    // A null body or null list is reported as a server error, and an empty list as
                    // no data.
                    if (response.body() != null && response.body().getArrayListTransactions() != null) {
                        if (!response.body().getArrayListTransactions().isEmpty()) {
                            // Rows are appended, not replaced, so this relies on getTransactions
                            // running only once per activity instance.
                            arrayList.addAll(response.body().getArrayListTransactions());
                            setAdapter();
                        } else {
                            errorMessage = getString(R.string.no_data_found);
                            setEmpty();
                        }
                    } else {
                        errorMessage = getString(R.string.server_error);
                        setEmpty();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseTransactions> call, @NonNull Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    // A failed call shows the no-data message rather than the server error used
                    // when the body is missing.
                    errorMessage = getString(R.string.no_data_found);
                    setEmpty();
                    call.cancel();
                }
            });
        } else {
            progressBar.setVisibility(View.GONE);
            errorMessage = getString(R.string.internet_not_connected);
            setEmpty();
        }
    }

    /**
     * Builds a new adapter over arrayList on each call and replaces the previous one on the
     * RecyclerView.
     */
    public void setAdapter() {
        adapterTransaction = new AdapterTransaction(TransactionActivity.this, arrayList);
        AnimationAdapter animationAdapter = new AlphaInAnimationAdapter(adapterTransaction);
        // Rows fade in with a slight overshoot only on their first bind, not again on later
        // scrolling.
        animationAdapter.setFirstOnly(true);
        animationAdapter.setDuration(500);
        animationAdapter.setInterpolator(new OvershootInterpolator(.5f));
        rv_transaction.setAdapter(animationAdapter);
        setEmpty();
    }

    /**
     * Hides the spinner and shows the list when it has rows, otherwise shows errorMessage in its
     * place.
     */
    private void setEmpty() {
        progressBar.setVisibility(View.GONE);
        if (arrayList.size() == 0) {
            tv_empty.setText(errorMessage);
            tv_empty.setVisibility(View.VISIBLE);
            rv_transaction.setVisibility(View.GONE);
        } else {
            rv_transaction.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);
        }
    }
}
