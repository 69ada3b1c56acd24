// Stand-in for PayU CheckoutPro (not served here): when a UPI standing instruction may debit.
package com.payu.base.models;

public enum PayUBillingLimit {
    ON, BEFORE, AFTER
}
