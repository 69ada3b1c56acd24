/*
 * Shows the subscription plan passed in the launching intent, loads the available payment gateways
 * from the server once during creation, and lists them in a RecyclerView. When the pay button is
 * tapped, it opens the screen for the selected gateway, passing that gateway's settings plus the
 * plan. The network callback fills arrayList, and the adapter is built only after a non-empty
 * response, so the pay button stays inert until then. Every path, success or failure, ends in
 * setEmpty, which uses error_msg and the list's emptiness to choose between the list and the
 * message view.
 */
package com.example.ssdwallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.adapter.AdapterPaymentGateways;
import com.example.apiservices.APIClient;
import com.example.apiservices.APIInterface;
import com.example.apiservices.ResponsePaymentGateways;
import com.example.items.ItemPage;
import com.example.items.ItemPaymentGateways;
import com.example.items.ItemSubscriptionPlan;
import com.example.ssdwallpaper.payment.CinetpayActivity;
import com.example.ssdwallpaper.payment.FlutterwaveActivity;
import com.example.ssdwallpaper.payment.InstamojoActivity;
import com.example.ssdwallpaper.payment.PayUMoneyActivity;
import com.example.ssdwallpaper.payment.PaypalActivity;
import com.example.ssdwallpaper.payment.PaystackActivity;
import com.example.ssdwallpaper.payment.RazorPayActivity;
import com.example.ssdwallpaper.payment.StripeActivity;
import com.example.utils.Methods;
import com.example.utils.SharedPref;
import com.google.android.material.button.MaterialButton;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentGatewaysActivity extends AppCompatActivity {

    RecyclerView rv_payment;
    MaterialButton btn_payment;
    CircularProgressBar progressBar;
    AdapterPaymentGateways adapterPaymentGateways;
    TextView tv_subs_title, tv_subs_amount, tv_subs_duration;
    /**
     * Read from the "item" extra in onCreate and forwarded to the gateway screen as "itemSubs".
     * onCreate dereferences it without a check, so the launching intent must always carry it.
     */
    ItemSubscriptionPlan itemSubscriptionPlan;
    private TextView textView_empty;
    ImageView iv_close;
    /**
     * Text for the empty view. Each failure path assigns it before calling setEmpty.
     */
    String error_msg;
    Methods methods;
    SharedPref sharedPref;

    /**
     * Only a successful response fills this list. The adapter receives the same list, so the
     * adapter's selected position indexes directly into it in the click handler.
     */
    ArrayList<ItemPaymentGateways> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_gateway);
        // Pads the root view by the system bar insets so content is not drawn under the status or
        // navigation bars. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // The plan must arrive as a Serializable extra under "item". A missing extra yields null,
        // and the setText calls below would then throw.
        itemSubscriptionPlan = (ItemSubscriptionPlan) getIntent().getSerializableExtra("item");

        methods = new Methods(this);
        sharedPref = new SharedPref(this);

        // The status bar takes the app background colour. The light-status-bar flag is set only
        // outside dark mode, so the status bar icons turn dark and stay readable on a light
        // background.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.bg));
        if (!methods.isDarkMode()) {
            //noinspection deprecation
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        rv_payment = findViewById(R.id.rv_payment);
        btn_payment = findViewById(R.id.btn_payment);
        progressBar = findViewById(R.id.pb_payment);
        tv_subs_title = findViewById(R.id.tv_subs_plan_title);
        tv_subs_amount = findViewById(R.id.tv_subs_plan_amount);
        tv_subs_duration = findViewById(R.id.tv_subs_plan_duration);
        iv_close = findViewById(R.id.iv_payment_close);
        textView_empty = findViewById(R.id.tv_empty);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rv_payment.setLayoutManager(layoutManager);

        tv_subs_title.setText(itemSubscriptionPlan.getTitle());
        // Joins amount and currency code with a space. For example, amount "9.99" and code "USD"
        // display as "9.99 USD".
        tv_subs_amount.setText(itemSubscriptionPlan.getAmount().concat(" ").concat(itemSubscriptionPlan.getCurrencyCode()));
        tv_subs_duration.setText(itemSubscriptionPlan.getDuration());

        // Close uses ordinary back handling, which returns to the previous screen.
        iv_close.setOnClickListener(view -> onBackPressed());

        btn_payment.setOnClickListener(view -> {
            // the adapter only exists once the gateways have been loaded
            if (adapterPaymentGateways != null && adapterPaymentGateways.getSelectedPos() != -1) {
                Intent intent = null;
                String transactionId;

                // Matches the gateway name exactly and case-sensitively. Any name not listed falls
                // to the default branch, which opens the Razorpay screen without adding any
                // gateway-specific extras.
                switch (arrayList.get(adapterPaymentGateways.getSelectedPos()).getName()) {

                    case "Paypal":
                        intent = new Intent(this, PaypalActivity.class);
                        // isSandbox is true only when the mode string equals "sandbox" exactly.
                        // Any other value, including a different letter case, gives false.
                        intent.putExtra("isSandbox", arrayList.get(adapterPaymentGateways.getSelectedPos()).getItemGatewayInfo().getMode().equals("sandbox"));
                        break;
                    case "Stripe":
                        intent = new Intent(this, StripeActivity.class);
                        intent.putExtra("stripePublisherKey", arrayList.get(adapterPaymentGateways.getSelectedPos()).getItemGatewayInfo().getStripePublisherKey());
                        break;
                    case "PayUMoney":
                        intent = new Intent(this, PayUMoneyActivity.class);
                        intent.putExtra("payUMoneyMerchantId", arrayList.get(adapterPaymentGateways.getSelectedPos()).getItemGatewayInfo().getPayUMoneyMerchantId());
                        intent.putExtra("payUMoneyMerchantKey", arrayList.get(adapterPaymentGateways.getSelectedPos()).getItemGatewayInfo().getPayUMoneyMerchantKey());

                        intent.putExtra("isSandbox", arrayList.get(adapterPaymentGateways.getSelectedPos()).getItemGatewayInfo().getMode().equals("sandbox"));
                        break;
                    case "CinetPay":
                        // The CinetPay transaction id is the current time in epoch milliseconds,
                        // written as a decimal string. Taps in different milliseconds therefore
                        // get different ids.
                        transactionId = String.valueOf(new Date().getTime());
                        intent = new Intent(this, CinetpayActivity.class);
                        intent.putExtra("api_key", arrayList.get(adapterPaymentGateways.getSelectedPos()).getItemGatewayInfo().getCinetPayApiKey());
                        intent.putExtra("site_id", arrayList.get(adapterPaymentGateways.getSelectedPos()).getItemGatewayInfo().getCinetPaySiteId());
                        intent.putExtra("transaction_id", transactionId);
                        // Unlike the other gateways, CinetPay receives the amount, currency and
                        // title as separate extras, in addition to the whole plan added after the
                        // switch.
                        intent.putExtra("amount", itemSubscriptionPlan.getAmount());
                        intent.putExtra("currency", itemSubscriptionPlan.getCurrencyCode());
                        intent.putExtra("description", itemSubscriptionPlan.getTitle());
                        // The payment channel is fixed to mobile money and is not taken from the
                        // gateway settings.
                        intent.putExtra("channels", "MOBILE_MONEY");
                        break;
                    case "Flutterwave":
                        intent = new Intent(this, FlutterwaveActivity.class);
                        intent.putExtra("flutterwavePublicKey", arrayList.get(adapterPaymentGateways.getSelectedPos()).getItemGatewayInfo().getFlutterWavePublicKey());
                        intent.putExtra("flutterwaveEncryptKey", arrayList.get(adapterPaymentGateways.getSelectedPos()).getItemGatewayInfo().getFlutterWaveEncryptionKey());
                        break;
                    case "Paystack":
                        intent = new Intent(this, PaystackActivity.class);
                        intent.putExtra("payStackPublicKey", arrayList.get(adapterPaymentGateways.getSelectedPos()).getItemGatewayInfo().getPaystackPublicKey());
                        break;
                    case "Razorpay":
                        intent = new Intent(this, RazorPayActivity.class);
                        intent.putExtra("razorPayKey", arrayList.get(adapterPaymentGateways.getSelectedPos()).getItemGatewayInfo().getRazorpayKey());
                        break;
                    case "Instamojo":
                        // Instamojo receives no gateway keys here, only the common extras added
                        // after the switch.
                        intent = new Intent(this, InstamojoActivity.class);
                        break;
                    case "Bank Transfer":
                        intent = new Intent(this, WebViewActivity.class);
                        // Bank transfer opens a web page instead of a payment screen. The page's
                        // id is "0", its title is the gateway name, and its content is the
                        // gateway's bank transfer info.
                        intent.putExtra("item", new ItemPage("0", arrayList.get(adapterPaymentGateways.getSelectedPos()).getName(), arrayList.get(adapterPaymentGateways.getSelectedPos()).getItemGatewayInfo().getBankTransferInfo()));
                        break;
                    default:
                        intent = new Intent(this, RazorPayActivity.class);
                        break;
                }

                // Every branch, including the default, assigns intent, so it is non-null here.
                // Every gateway screen receives the gateway name and the full plan.
                intent.putExtra("planGateway", arrayList.get(adapterPaymentGateways.getSelectedPos()).getName());
                intent.putExtra("itemSubs", itemSubscriptionPlan);
                // This screen is not finished after the launch, so backing out of the gateway
                // screen returns here with the same selection.
                startActivity(intent);

            } else {
                Toast.makeText(this, getString(R.string.err_select_payment_method), Toast.LENGTH_SHORT).show();
            }
        });

        // Runs after the listeners are attached. A tap on pay before the response arrives finds a
        // null adapter and only shows the toast.
        loadPaymentMethods();


    }

    /**
     * Checks connectivity first; without a network it shows the offline message and sends no
     * request. Otherwise it shows the spinner and enqueues the request asynchronously. On Android,
     * Retrofit delivers the callbacks on the main thread, so they can touch views directly.
     */
    private void loadPaymentMethods() {
        if (methods.isNetworkAvailable()) {
            progressBar.setVisibility(View.VISIBLE);

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            // Requests the "payment_settings" action with page 0. None of the remaining request
            // fields are used for this call, so they are left blank.
            Call<ResponsePaymentGateways> call = apiInterface.getPaymentGateways(methods.getAPIRequest("payment_settings", 0, "", "", "", "", "", "", "", "", "", "", "", ""));
            call.enqueue(new Callback<ResponsePaymentGateways>() {
                @Override
                public void onResponse(@NonNull Call<ResponsePaymentGateways> call, @NonNull Response<ResponsePaymentGateways> response) {
                    // The response has three outcomes. A non-empty list goes to setAdapter. An
                    // empty list shows "no data". A null body or a null list shows a server error.
                    if (response.body() != null && response.body().getArrayListPaymentGateways() != null) {
                        if (!response.body().getArrayListPaymentGateways().isEmpty()) {

                            // addAll appends to the list. This is the only load, and it runs from
                            // onCreate, so the list starts empty and gains no duplicates.
                            arrayList.addAll(response.body().getArrayListPaymentGateways());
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
                public void onFailure(@NonNull Call<ResponsePaymentGateways> call, @NonNull Throwable t) {
                    // Network and parsing failures are both reported as a server error. setEmpty
                    // also hides the spinner.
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
     * This is the only place the adapter is created, and it runs only with a non-empty list. After
     * this, the pay button can read a selection. setEmpty then hides the spinner and shows the
     * list.
     */
    private void setAdapter() {
        adapterPaymentGateways = new AdapterPaymentGateways(this, arrayList);
        rv_payment.setAdapter(adapterPaymentGateways);
        setEmpty();
    }

    /**
     * Serves both outcomes: it always hides the spinner and then picks which of the two views to
     * show.
     */
    private void setEmpty() {

        progressBar.setVisibility(View.GONE);
        // Visibility depends only on whether the list is empty; error_msg must be set before any
        // call that can leave the list empty, otherwise the empty view shows stale or null text.
        if (arrayList.isEmpty()) {
            textView_empty.setText(error_msg);
            textView_empty.setVisibility(View.VISIBLE);
            rv_payment.setVisibility(View.GONE);
        } else {
            // Showing the list also hides any message left over from an earlier state.
            rv_payment.setVisibility(View.VISIBLE);
            textView_empty.setVisibility(View.GONE);
        }

    }
}
