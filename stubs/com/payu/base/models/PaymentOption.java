// Stand-in for PayU CheckoutPro (not served here): the bank account of a third-party-verified payment.
package com.payu.base.models;

public class PaymentOption {
    private final String accountNumber;
    private final String ifscCode;

    public PaymentOption(String accountNumber, String ifscCode) {
        this.accountNumber = accountNumber;
        this.ifscCode = ifscCode;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }
}
