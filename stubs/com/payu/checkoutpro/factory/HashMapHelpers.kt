// Stand-in for PayU CheckoutPro (not served here): the map helpers that HashParamsBuilder calls,
// each putting its value under the key that the checkout hands to generateHash.
package com.payu.checkoutpro.factory

fun HashMap<String, String>.hashString(value: String) {
    put("hashString", value)
}

fun HashMap<String, String>.hashName(value: String) {
    put("hashName", value)
}

fun HashMap<String, String>.postSalt(value: String) {
    put("postSalt", value)
}
