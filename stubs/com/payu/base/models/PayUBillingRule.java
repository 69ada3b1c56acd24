// Stand-in for PayU CheckoutPro (not served here): whether a UPI standing instruction debits up to or exactly the amount.
package com.payu.base.models;

public enum PayUBillingRule {
    MAX, EXACT
}
