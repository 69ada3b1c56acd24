/*
 * Describes one payment gateway as parsed by Gson: an id, a name, a logo, a status flag and a
 * nested block of gateway-specific settings. The top-level JSON object fills the outer fields, and
 * gateway_info is parsed into ItemGatewayInfo. Callers therefore reach any gateway key through
 * getItemGatewayInfo() followed by the matching getter. Neither class has setters.
 */
package com.example.items;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemPaymentGateways implements Serializable {

    @SerializedName("gateway_id")
    String id;

    @SerializedName("gateway_name")
    String name;

    @SerializedName("gateway_logo")
    String logo;

    /**
     * This is a primitive boolean, so a response without a status key gives false rather than
     * null.
     */
    @SerializedName("status")
    boolean status;

    /**
     * This is null when the response has no gateway_info, so check it before calling any getter on
     * it.
     */
    @SerializedName("gateway_info")
    ItemGatewayInfo itemGatewayInfo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isStatus() {
        return status;
    }

    public ItemGatewayInfo getItemGatewayInfo() {
        return itemGatewayInfo;
    }

    /**
     * One flat class carries the keys of every gateway. Any key absent from the JSON stays null,
     * so each of these getters can return null.
     */
    public static class ItemGatewayInfo {

        @SerializedName("stripe_publishable_key")
        String stripePublisherKey;

        @SerializedName("razorpay_key")
        String razorpayKey;

        @SerializedName("paystack_public_key")
        String paystackPublicKey;

        @SerializedName("payu_merchant_id")
        String payUMoneyMerchantId;

        @SerializedName("payu_key")
        String payUMoneyMerchantKey;

        @SerializedName("flutterwave_public_key")
        String flutterWavePublicKey;

        @SerializedName("flutterwave_secret_key")
        String flutterWaveSecretKey;

        @SerializedName("flutterwave_encryption_key")
        String flutterWaveEncryptionKey;

        @SerializedName("cinetpay_api_key")
        String cinetPayApiKey;

        @SerializedName("cinetpay_site_id")
        String cinetPaySiteId;

        /**
         * The bank transfer details arrive as a single String that this class stores as given,
         * without parsing.
         */
        @SerializedName("banktransfer_info")
        String bankTransferInfo;

        /**
         * The mode is kept as a raw String with no parsing or validation here.
         */
        @SerializedName("mode")
        String mode;

        public String getStripePublisherKey() {
            return stripePublisherKey;
        }

        public String getRazorpayKey() {
            return razorpayKey;
        }

        public String getPaystackPublicKey() {
            return paystackPublicKey;
        }

        public String getPayUMoneyMerchantId() {
            return payUMoneyMerchantId;
        }

        public String getPayUMoneyMerchantKey() {
            return payUMoneyMerchantKey;
        }

        public String getFlutterWavePublicKey() {
            return flutterWavePublicKey;
        }

        public String getFlutterWaveSecretKey() {
            return flutterWaveSecretKey;
        }

        public String getFlutterWaveEncryptionKey() {
            return flutterWaveEncryptionKey;
        }

        public String getCinetPayApiKey() {
            return cinetPayApiKey;
        }

        public String getCinetPaySiteId() {
            return cinetPaySiteId;
        }

        public String getBankTransferInfo() {
            return bankTransferInfo;
        }

        public String getMode() {
            return mode;
        }
    }
}
