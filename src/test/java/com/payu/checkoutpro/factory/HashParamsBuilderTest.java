/*
 * Builds payment parameters with fixed values (key k, transaction t, amount 10, product p, first
 * name f, e-mail e), asks the hash builder for a hash by name, and compares the returned map's
 * hashString, hashName and postSalt with literal strings. The tests cover the payment-source,
 * standing-instruction and bank-verified variants, the lookup hash and the short key|name|value|
 * strings of the remaining names. They also cover the empty map expected when the needed input is
 * absent.
 */
package com.payu.checkoutpro.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.payu.base.models.PayUBillingLimit;
import com.payu.base.models.PayUBillingRule;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PayUSIParams;
import com.payu.base.models.PaymentOption;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class HashParamsBuilderTest {

    /**
     * Returned unbuilt so a test can add SI parameters, charges or a user credential first.
     */
    private static PayUPaymentParams.Builder params(HashMap<String, Object> additional) {
        return new PayUPaymentParams.Builder().setKey("k").setTransactionId("t").setAmount("10").setProductInfo("p")
                .setFirstName("f").setEmail("e").setAdditionalParams(additional);
    }

    /**
     * Arguments alternate key then value, so map("udf1", "a") gives {udf1=a}.
     */
    private static HashMap<String, Object> map(Object... keyValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static Map<String, String> hash(PayUPaymentParams params, String name) {
        // No payment option is passed; the bank-verified variant below shows it being appended to
        // the string when one is given.
        return new HashParamsBuilder(params, null).buildHashParams(name);
    }

    @Test
    public void paymentSourceHashesTheFieldsAndTheUdfs() {
        Map<String, String> result = new HashParamsBuilder(params(map("udf1", "a", "udf3", 7)).setAdditionalCharges("c1")
                .setSplitPaymentDetails(" ").setPercentageAdditionalCharges("c3").build(), null).buildHashParams("payment_source");
        // udf1 appears as a, while udf3, given as the Integer 7, is expected as null like the
        // unset udfs.
        assertEquals("k|t|10|p|f|e|a|null|null|null|null||||||", result.get("hashString"));
        assertEquals("payment_source", result.get("hashName"));
        // Both charges appear in the post-salt; the split-payment value given is only a space.
        assertEquals("|c1|c3", result.get("postSalt"));

        Map<String, String> tpv = new HashParamsBuilder(params(map()).build(), new PaymentOption("123", "IFSC1")).buildHashParams("tpv_payment_source");
        // The payment option is appended as JSON after the empty fields, and with no charges the
        // post-salt is an empty string.
        assertEquals("k|t|10|p|f|e|null|null|null|null|null||||||{\"beneficiaryAccountNumber\":\"123\",\"ifscCode\":\"IFSC1\"}|", tpv.get("hashString"));
        assertEquals("", tpv.get("postSalt"));

        for (String name : new String[]{"payment_source", "si_payment_source", "tpv_payment_source", "lookup_api_hash"}) {
            // With no additional parameters at all, each of these names yields an empty map.
            assertTrue(name, hash(params(null).build(), name).isEmpty());
        }
    }

    @Test
    public void siPaymentSourceWithAndWithoutPreAuth() {
        PayUSIParams.Builder si = new PayUSIParams.Builder().setPaymentStartDate("2026-01-01").setPaymentEndDate("2027-01-01")
                .setBillingAmount("5").setBillingCurrency("INR").setBillingCycle("MONTHLY").setBillingInterval(1)
                .setBillingLimit(PayUBillingLimit.ON).setBillingRule(PayUBillingRule.MAX).setIsFreeTrial(true);
        // enach_amount 2 replaces the amount 10 in the recurring hash but not in the pre-auth one.
        HashMap<String, Object> additional = map("enach_amount", "2", "isUPISI", true);

        // Built before the shared SI builder is given the pre-auth flag in the next call.
        Map<String, String> recurring = hash(params(additional).setPayUSIParams(si.build()).build(), "si_payment_source");
        assertEquals("k|t|2|p|f|e|null|null|null|null|null||||||{\"paymentStartDate\":\"2026-01-01\",\"paymentEndDate\":\"2027-01-01\","
                + "\"billingAmount\":\"5\",\"billingCurrency\":\"INR\",\"billingCycle\":\"MONTHLY\",\"billingInterval\":\"1\","
                + "\"billingLimit\":\"ON\",\"billingRule\":\"MAX\"}|1|", recurring.get("hashString"));

        Map<String, String> preAuth = hash(params(additional).setPayUSIParams(si.setIsPreAuthTxn(true).build()).build(), "si_payment_source");
        // With pre-auth the JSON holds only the two dates and nothing follows it but the final
        // separator.
        assertEquals("k|t|10|p|f|e|null|null|null|null|null||||||{\"paymentStartDate\":\"2026-01-01\",\"paymentEndDate\":\"2027-01-01\"}|",
                preAuth.get("hashString"));
        assertEquals("si_payment_source", preAuth.get("hashName"));
    }

    @Test
    public void lookupAndTheNamesOfTheLastBranch() {
        Map<String, String> lookup = hash(params(map("lookup_post_data", "raw")).build(), "lookup_api_hash");
        assertEquals("raw", lookup.get("hashString"));
        // The raw post data passes through unchanged, and the map holds just two entries.
        assertEquals(2, lookup.size());
        assertTrue(hash(params(map()).build(), "lookup_api_hash").isEmpty());

        PayUPaymentParams withVars = params(map("check_balance_var1", "cb", "check_eligibility_var1", "", "get_checkout_details_var1", "gc"))
                .setUserCredential("k:user").build();
        // These names give key|name|value|, the value taken from the matching _var1 parameter.
        assertEquals("k|check_balance|cb|", hash(withVars, "check_balance").get("hashString"));
        assertEquals("k|get_checkout_details|gc|", hash(withVars, "get_checkout_details").get("hashString"));
        // This name and payment_related_details_for_mobile_sdk take the fixed value default,
        // whatever parameters are set.
        assertEquals("k|vas_for_mobile_sdk|default|", hash(withVars, "vas_for_mobile_sdk").get("hashString"));
        // The value here is the user credential, k:user.
        assertEquals("k|delete_payment_instrument|k:user|", hash(withVars, "delete_payment_instrument").get("hashString"));
        assertEquals("k|payment_related_details_for_mobile_sdk|default|", hash(params(map()).build(), "payment_related_details_for_mobile_sdk").get("hashString"));
        // get_sdk_configuration uses GET, the EMI name the amount 10, and verify_payment the
        // transaction id t.
        assertEquals("k|get_sdk_configuration|GET|", hash(withVars, "get_sdk_configuration").get("hashString"));
        assertEquals("k|getEmiAmountAccordingToInterest|10|", hash(withVars, "getEmiAmountAccordingToInterest").get("hashString"));
        assertEquals("verify_payment", hash(withVars, "verify_payment").get("hashName"));
        assertEquals("k|verify_payment|t|", hash(withVars, "verify_payment").get("hashString"));
        // A missing _var1 parameter, or an unknown name, gives an empty map.
        assertTrue(hash(params(map()).build(), "check_balance").isEmpty());
        assertTrue(hash(withVars, "no_such_hash").isEmpty());
    }
}
