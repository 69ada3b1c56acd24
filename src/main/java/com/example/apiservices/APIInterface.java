/*
 * Declares the server's endpoints for Retrofit. Every method is a form-encoded POST to a path
 * relative to the base address set in APIClient, sending one field named data and mapping the
 * reply with Gson into the given response class. Each returned Call must be enqueued or executed
 * to send anything, and a Call can run only once.
 */
package com.example.apiservices;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * One server call per method; each posts the text of Methods.getAPIRequest as the "data" field.
 */
public interface APIInterface {

    @FormUrlEncoded
    @POST("get_latest")
    Call<ResponseWallpaper> getWallpapers(@Field("data") String data);

    @FormUrlEncoded
    @POST("user_register")
    Call<ResponseSuccessList> getRegister(@Field("data") String data);

    /**
     * Used by LoginActivity; the reply carries the user, the session and the plan as modelled in
     * ResponseLogin.
     */
    @FormUrlEncoded
    @POST("user_login")
    Call<ResponseLogin> getLogin(@Field("data") String data);

    @FormUrlEncoded
    @POST("logout_user")
    Call<ResponseLogout> getLogout(@Field("data") String data);

    @FormUrlEncoded
    @POST("user_active_device_list")
    Call<ResponseLoggedDevices> getUserLoggedDeviceList(@Field("data") String data);

    @FormUrlEncoded
    @POST("subscription_plan")
    Call<ResponseSubscriptionPlans> getSubscriptionPlans(@Field("data") String data);

    @FormUrlEncoded
    @POST("payment_settings")
    Call<ResponsePaymentGateways> getPaymentGateways(@Field("data") String data);

    @FormUrlEncoded
    @POST("transaction_add")
    Call<ResponseSubscriptionPlans> getAddTransaction(@Field("data") String data);

    @FormUrlEncoded
    @POST("transaction_list")
    Call<ResponseTransactions> getTransactions(@Field("data") String data);

    /**
     * The gateway key calls from here down share ResponseGenerateKeys as their reply type; only
     * the path and the data sent differ.
     */
    @FormUrlEncoded
    @POST("get_braintree_token")
    Call<ResponseGenerateKeys> getBraintreeToken(@Field("data") String data);

    @FormUrlEncoded
    @POST("braintree_checkout")
    Call<ResponseSuccessList> getBraintreeCheckout(@Field("data") String data);

    @FormUrlEncoded
    @POST("stripe_token_get")
    Call<ResponseGenerateKeys> getStripeToken(@Field("data") String data);

    @FormUrlEncoded
    @POST("razorpay_order_id_get")
    Call<ResponseGenerateKeys> getRazorpayOrderId(@Field("data") String data);

    @FormUrlEncoded
    @POST("get_payu_hash")
    Call<ResponseGenerateKeys> getPayUMoneyHashKey(@Field("data") String data);

    @FormUrlEncoded
    @POST("create_instamojo_orderid")
    Call<ResponseGenerateKeys> getInstamojoOrderId(@Field("data") String data);
}
