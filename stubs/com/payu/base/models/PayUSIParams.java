// Stand-in for PayU CheckoutPro (not served here): the terms of a standing instruction (recurring payment).
package com.payu.base.models;

/**
 * The Builder fills one shared instance that build() returns unchecked, and fields never set stay
 * false or null; billingInterval is an Integer, so an unset interval is null, not zero.
 */
public class PayUSIParams {
    private boolean isFreeTrial;
    private boolean isPreAuthTxn;
    private String billingAmount;
    private String billingCurrency;
    private String billingCycle;
    private Integer billingInterval;
    private String paymentStartDate;
    private String paymentEndDate;
    private String remarks;
    private PayUBillingLimit billingLimit;
    private PayUBillingRule billingRule;

    public boolean isFreeTrial() {
        return isFreeTrial;
    }

    public boolean isPreAuthTxn() {
        return isPreAuthTxn;
    }

    public String getBillingAmount() {
        return billingAmount;
    }

    public String getBillingCurrency() {
        return billingCurrency;
    }

    public String getBillingCycle() {
        return billingCycle;
    }

    public Integer getBillingInterval() {
        return billingInterval;
    }

    public String getPaymentStartDate() {
        return paymentStartDate;
    }

    public String getPaymentEndDate() {
        return paymentEndDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public PayUBillingLimit getBillingLimit() {
        return billingLimit;
    }

    public PayUBillingRule getBillingRule() {
        return billingRule;
    }

    public static class Builder {
        private final PayUSIParams params = new PayUSIParams();

        public Builder setIsFreeTrial(boolean isFreeTrial) {
            params.isFreeTrial = isFreeTrial;
            return this;
        }

        public Builder setIsPreAuthTxn(boolean isPreAuthTxn) {
            params.isPreAuthTxn = isPreAuthTxn;
            return this;
        }

        public Builder setBillingAmount(String billingAmount) {
            params.billingAmount = billingAmount;
            return this;
        }

        public Builder setBillingCurrency(String billingCurrency) {
            params.billingCurrency = billingCurrency;
            return this;
        }

        public Builder setBillingCycle(String billingCycle) {
            params.billingCycle = billingCycle;
            return this;
        }

        public Builder setBillingInterval(Integer billingInterval) {
            params.billingInterval = billingInterval;
            return this;
        }

        public Builder setPaymentStartDate(String paymentStartDate) {
            params.paymentStartDate = paymentStartDate;
            return this;
        }

        public Builder setPaymentEndDate(String paymentEndDate) {
            params.paymentEndDate = paymentEndDate;
            return this;
        }

        public Builder setRemarks(String remarks) {
            params.remarks = remarks;
            return this;
        }

        public Builder setBillingLimit(PayUBillingLimit billingLimit) {
            params.billingLimit = billingLimit;
            return this;
        }

        public Builder setBillingRule(PayUBillingRule billingRule) {
            params.billingRule = billingRule;
            return this;
        }

        public PayUSIParams build() {
            return params;
        }
    }
}
