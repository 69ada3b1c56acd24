// Stand-in for PayU CheckoutPro (not served here): the parameters of one payment. additionalParams
// is an empty map unless another one (or null) is set.
package com.payu.base.models;

import java.util.HashMap;

/**
 * Each Builder setter writes straight into the single instance that build() returns, so build()
 * runs no checks and returns that same object every time; setters called after build() still
 * change it.
 */
public class PayUPaymentParams {
    private String key;
    private String transactionId;
    private String amount;
    private String productInfo;
    private String firstName;
    private String email;
    private String phone;
    private String userCredential;
    private String surl;
    private String furl;
    private boolean isProduction;
    private String additionalCharges;
    private String splitPaymentDetails;
    private String percentageAdditionalCharges;
    private HashMap<String, Object> additionalParams;
    private PayUSIParams payUSIParams;

    public String getKey() {
        return key;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getAmount() {
        return amount;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserCredential() {
        return userCredential;
    }

    public boolean isProduction() {
        return isProduction;
    }

    public String getAdditionalCharges() {
        return additionalCharges;
    }

    public String getSplitPaymentDetails() {
        return splitPaymentDetails;
    }

    public String getPercentageAdditionalCharges() {
        return percentageAdditionalCharges;
    }

    public HashMap<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    public PayUSIParams getPayUSIParams() {
        return payUSIParams;
    }

    public static class Builder {
        private final PayUPaymentParams params = new PayUPaymentParams();

        public Builder() {
            params.additionalParams = new HashMap<>();
        }

        public Builder setAmount(String amount) {
            params.amount = amount;
            return this;
        }

        public Builder setIsProduction(boolean isProduction) {
            params.isProduction = isProduction;
            return this;
        }

        public Builder setProductInfo(String productInfo) {
            params.productInfo = productInfo;
            return this;
        }

        public Builder setKey(String key) {
            params.key = key;
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            params.transactionId = transactionId;
            return this;
        }

        public Builder setFirstName(String firstName) {
            params.firstName = firstName;
            return this;
        }

        public Builder setEmail(String email) {
            params.email = email;
            return this;
        }

        public Builder setPhone(String phone) {
            params.phone = phone;
            return this;
        }

        public Builder setUserCredential(String userCredential) {
            params.userCredential = userCredential;
            return this;
        }

        public Builder setSurl(String surl) {
            params.surl = surl;
            return this;
        }

        public Builder setFurl(String furl) {
            params.furl = furl;
            return this;
        }

        public Builder setAdditionalCharges(String additionalCharges) {
            params.additionalCharges = additionalCharges;
            return this;
        }

        public Builder setSplitPaymentDetails(String splitPaymentDetails) {
            params.splitPaymentDetails = splitPaymentDetails;
            return this;
        }

        public Builder setPercentageAdditionalCharges(String percentageAdditionalCharges) {
            params.percentageAdditionalCharges = percentageAdditionalCharges;
            return this;
        }

        public Builder setAdditionalParams(HashMap<String, Object> additionalParams) {
            params.additionalParams = additionalParams;
            return this;
        }

        public Builder setPayUSIParams(PayUSIParams payUSIParams) {
            params.payUSIParams = payUSIParams;
            return this;
        }

        public PayUPaymentParams build() {
            return params;
        }
    }
}
