// Stand-in for PayU's param helper (not served here): writes one "key":"value", JSON entry; a null value writes nothing.
package com.payu.paymentparamhelper;

public class PayuUtils {
    public static String appendKeyValueToStingBuilder(String key, Object value) {
        if (value == null) {
            return "";
        }
        return "\"" + key + "\":\"" + value + "\",";
    }
}
