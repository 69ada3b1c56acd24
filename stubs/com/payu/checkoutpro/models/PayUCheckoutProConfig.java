// Stand-in for PayU CheckoutPro (not served here): how the checkout presents the merchant.
package com.payu.checkoutpro.models;

public class PayUCheckoutProConfig {
    private String merchantName;
    private int merchantLogo;

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantLogo(int merchantLogo) {
        this.merchantLogo = merchantLogo;
    }
}
