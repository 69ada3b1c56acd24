/*
 * Builds, for a named hash request, a HashMap that carries the pipe-joined string a hash is to be
 * computed over, drawn from the payment parameters and an optional payment option. buildHashParams
 * branches on the hash name. The three payment-source names build a long transaction string from
 * the core fields plus the five udf values that extractUdfValues reads, then call addPostSalt to
 * attach optional charge and split details. lookup_api_hash passes a supplied string through, and
 * every other name yields a short key|name|value| string. When the input a branch needs is absent,
 * the branch returns an empty map.
 */
package com.payu.checkoutpro.factory

import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentOption
import com.payu.paymentparamhelper.PayuUtils

/**
 * Holds the payment parameters that every branch reads, and the payment option, which only the
 * tpv_payment_source branch reads for account number and IFSC code.
 */
class HashParamsBuilder(
    val paymentParams: PayUPaymentParams,
    private val paymentOption: PaymentOption?
) {
    var lastHash: String? = null
    /**
     * Returns a new map on each call, filled by hashString and hashName, and by postSalt through
     * addPostSalt for the three payment-source names. Returns an empty map when the branch has
     * nothing to hash.
     */
    fun buildHashParams(hashName: String): HashMap<String, String> {
        return when (hashName) {
            "payment_source" -> {
                // The return exits buildHashParams directly with an empty map, so no
                // payment-source string is built when additionalParams is null.
                val map = paymentParams.additionalParams ?: return hashMapOf()
                // Destructuring works because extractUdfValues always returns exactly five
                // entries, in udf1 to udf5 order.
                val (udf1, udf2, udf3, udf4, udf5) = extractUdfValues(map)
                val stringBuilder = StringBuilder().apply {
                    append(paymentParams.key).append("|")
                    append(paymentParams.transactionId).append("|")
                    append(paymentParams.amount).append("|")
                    append(paymentParams.productInfo).append("|")
                    append(paymentParams.firstName).append("|")
                    append(paymentParams.email).append("|")
                    append(udf1).append("|")
                    append(udf2).append("|")
                    append(udf3).append("|")
                    append(udf4).append("|")
                    append(udf5)
                    // After udf5 come six bare separators, giving for example
                    // key|txn|amount|info|name|mail|u1|u2|u3|u4|u5|||||| with five empty slots in
                    // between.
                    repeat(6) { append("|") }
                }

                // hashString, hashName and addPostSalt are called on the map being built, so all
                // three write into the same returned instance.
                hashMapOf<String, String>().apply {
                    hashString(stringBuilder.toString())
                    hashName(hashName)
                    addPostSalt(this)
                }
            }

            "si_payment_source" -> {
                val map = paymentParams.additionalParams ?: return hashMapOf()
                val siParams = paymentParams.payUSIParams
                val (udf1, udf2, udf3, udf4, udf5) = extractUdfValues(map)

                // Use enach_amount if available and not a pre-auth transaction, otherwise fallback to amount
                val enachAmount = map["enach_amount"] as? String
                // For example, enach_amount "500" on a non-pre-auth transaction puts "500" in the
                // amount slot. An empty value, a missing value or a pre-auth transaction puts
                // paymentParams.amount there instead.
                val amount = if (enachAmount.isNullOrEmpty() || siParams?.isPreAuthTxn == true) {
                    paymentParams.amount
                } else {
                    enachAmount
                }

                //get the basic PayUPaymentParams as string value form the getter
                val basicPayUPaymentParams = StringBuilder()
                    .apply {
                        append(paymentParams.key).append('|')
                        append(paymentParams.transactionId).append('|')
                        append(amount).append('|')
                        append(paymentParams.productInfo).append('|')
                        append(paymentParams.firstName).append('|')
                        append(paymentParams.email).append('|')
                        append(udf1).append('|')
                        append(udf2).append('|')
                        append(udf3).append('|')
                        append(udf4).append('|')
                        append(udf5).append('|')
                    }

                // create the post body params
                val bodyParams: StringBuilder = StringBuilder().apply {
                    // These five separators join the trailing separator after udf5 to leave empty
                    // slots before the JSON-like block that follows.
                    append("|||||")// udf6 to udf10 are empty in the sdk
                    val stringBuilder = StringBuilder().apply {
                        append("{")
                        append(
                            PayuUtils.appendKeyValueToStingBuilder(
                                "paymentStartDate",
                                siParams?.paymentStartDate
                            )
                        )
                        append(
                            PayuUtils.appendKeyValueToStingBuilder(
                                "paymentEndDate",
                                siParams?.paymentEndDate
                            )
                        )
                        // The pre-auth path closes the block after only the two date entries, so
                        // billing fields, remarks, limits and the free-trial marker are all left
                        // out.
                        if (siParams?.isPreAuthTxn == true) {
                            // The last appended character is removed before the closing brace is
                            // written.
                            deleteCharAt(length - 1)
                            append("}").append("|")
                        } else {
                            append(
                                PayuUtils.appendKeyValueToStingBuilder(
                                    "billingAmount",
                                    siParams?.billingAmount
                                )
                            )
                            append(
                                PayuUtils.appendKeyValueToStingBuilder(
                                    "billingCurrency",
                                    siParams?.billingCurrency
                                )
                            )
                            append(
                                PayuUtils.appendKeyValueToStingBuilder(
                                    "billingCycle",
                                    siParams?.billingCycle
                                )
                            )
                            append(
                                PayuUtils.appendKeyValueToStingBuilder(
                                    "billingInterval",
                                    siParams?.billingInterval
                                )
                            )
                            // Only append remarks if it's not null or empty
                            if (!siParams?.remarks.isNullOrEmpty()) {
                                append(
                                    PayuUtils.appendKeyValueToStingBuilder(
                                        "remarks",
                                        siParams?.remarks
                                    )
                                )
                            }
                            val additionalParams = paymentParams.additionalParams
                            // isUPISI counts only when it is stored as a Boolean; a missing value
                            // or one of any other type is treated as false.
                            val isUPISI = additionalParams?.get("isUPISI") as? Boolean ?: false
                            if (isUPISI) {
                                // Each of billingLimit and billingRule is written only when it is
                                // present and its name is non-empty, and only on the UPI SI path.
                                if (!siParams?.billingLimit?.name.isNullOrEmpty()) {
                                    append(
                                        PayuUtils.appendKeyValueToStingBuilder(
                                            "billingLimit",
                                            siParams?.billingLimit
                                        )
                                    )
                                }
                                if (!siParams?.billingRule?.name.isNullOrEmpty()) {
                                    append(
                                        PayuUtils.appendKeyValueToStingBuilder(
                                            "billingRule",
                                            siParams?.billingRule
                                        )
                                    )
                                }
                            }
                            // The last appended character is removed before the brace is closed,
                            // matching the pre-auth path.
                            deleteCharAt(length - 1)
                            append("}").append("|")
                            // The "1|" marker is added only when isFreeTrial is true and
                            // isPreAuthTxn is explicitly false, so a null siParams adds nothing.
                            append(if ((siParams?.isFreeTrial == true) && siParams?.isPreAuthTxn == false) "1|" else "")
                        }
                    }
                    append(stringBuilder.toString())
                }
                hashMapOf<String, String>().apply {
                    // The final string is the core fields, then the body params, for example
                    // key|txn|500|info|name|mail|u1|u2|u3|u4|u5||||||{...}| on a non-trial
                    // transaction.
                    hashString(basicPayUPaymentParams.append(bodyParams).toString())
                    hashName(hashName)
                    addPostSalt(this)
                }
            }

            "tpv_payment_source" -> {
                val map = paymentParams.additionalParams ?: return hashMapOf()
                val (udf1, udf2, udf3, udf4, udf5) = extractUdfValues(map)
                val stringBuilder = StringBuilder().apply {
                    append(paymentParams.key).append("|")
                    append(paymentParams.transactionId).append("|")
                    append(paymentParams.amount).append("|")
                    append(paymentParams.productInfo).append("|")
                    append(paymentParams.firstName).append("|")
                    append(paymentParams.email).append("|")
                    append(udf1).append("|")
                    append(udf2).append("|")
                    append(udf3).append("|")
                    append(udf4).append("|")
                    append(udf5)
                    repeat(6) { append("|") }
                }
                // This produces {"beneficiaryAccountNumber":"A","ifscCode":"I"} for account A and
                // IFSC I, and it is appended after the six trailing separators.
                val beneficiaryDetails = StringBuilder().apply {
                    append("{")
                    append("\"beneficiaryAccountNumber\":\"").append(paymentOption?.accountNumber)
                        .append("\",")
                    append("\"ifscCode\":\"").append(paymentOption?.ifscCode).append("\"")
                    append("}")
                }
                hashMapOf<String, String>().apply {
                    // A separator is added after the closing brace, so the string ends
                    // ...||||||{...}| before addPostSalt runs.
                    hashString(stringBuilder.append(beneficiaryDetails).append('|').toString())
                    hashName(hashName)
                    addPostSalt(this)
                }
            }

            "lookup_api_hash" -> {
                val map = paymentParams.additionalParams
                // An empty map counts the same as a null one here, and in every branch that checks
                // isNullOrEmpty.
                if (map.isNullOrEmpty()) {
                    hashMapOf()
                } else {
                    hashMapOf<String, String>().apply {
                        // The lookup data is used as the whole hash string, with no key prefix and
                        // no post salt. The cast throws if lookup_post_data is missing or is not a
                        // String while the map holds other entries.
                        hashString(map["lookup_post_data"] as String)
                        hashName(hashName)
                    }
                }
            }

            else -> {
                val map = paymentParams.additionalParams
                val userCredential = paymentParams.userCredential
                // This picks the value that goes after the key and the hash name. Null means the
                // name is unknown or its input is absent. The branches that use a plain "as
                // String" cast throw when their entry is missing from a non-empty map.
                val hashLastElement: String? = when (hashName) {
                    "check_offer_details" -> {
                        if (map.isNullOrEmpty()) {
                            null
                        } else {
                            map["offerKeys"] as String
                        }
                    }

                    "check_balance" -> {
                        if (map.isNullOrEmpty()) {
                            null
                        } else {
                            map["check_balance_var1"] as String
                        }
                    }

                    "vas_for_mobile_sdk", "eligibleBinsForEMI" -> "default"

                    "validateVPA" -> {
                        if (map.isNullOrEmpty()) {
                            null
                        } else {
                            map["validateVPA"] as String
                        }
                    }

                    "get_checkout_details" -> {
                        if (map.isNullOrEmpty()) {
                            null
                        } else {
                            // Safe casts are used here, so entries that are missing or not Strings
                            // become null instead of throwing.
                            val checkEligibility = map["check_eligibility_var1"] as? String
                            val checkOut = map["get_checkout_details_var1"] as? String
                            // check_eligibility_var1 takes precedence. get_checkout_details_var1
                            // is used only when the first is null or empty, and null is returned
                            // when both are.
                            if (!checkEligibility.isNullOrEmpty()) {
                                checkEligibility
                            } else if (!checkOut.isNullOrEmpty()) {
                                checkOut
                            } else {
                                null
                            }
                        }
                    }

                    "getBinInfo" -> {
                        if (map.isNullOrEmpty()) {
                            null
                        } else {
                            map["var1"] as String
                        }
                    }

                    "check_isDomestic" -> {
                        if (map.isNullOrEmpty()) {
                            null
                        } else {
                            map["card_bin"] as String
                        }
                    }

                    "get_eligible_payment_options" -> {
                        if (map.isNullOrEmpty()) {
                            null
                        } else {
                            map["get_eligible_payment_options"] as String
                        }
                    }

                    "payment_related_details_for_mobile_sdk", "delete_payment_instrument" ->
                        userCredential?.takeIf { it.isNotEmpty() } ?: "default"

                    "get_sdk_configuration" -> "GET"

                    "getEmiAmountAccordingToInterest" -> paymentParams.amount

                    "verify_payment" -> paymentParams.transactionId

                    else -> null
                }

                val retHash = HashMap<String, String>()

                // With hashLastElement null, the empty map is returned as it is, and no post salt
                // is added in this branch either.
                if (hashLastElement != null) {
                    // For example, key K with verify_payment and transaction T1 gives
                    // K|verify_payment|T1|, and userCredential-based names fall back to
                    // K|name|default| when the credential is null or empty.
                    retHash.hashString("${paymentParams.key}|$hashName|$hashLastElement|")

                    retHash.hashName(hashName)
                }
                retHash
            }
        }
    }

    /**
     * Collects optional suffix details in a fixed order (additional charges, split payment
     * details, percentage charges) and passes the result to postSalt on the given map.
     */
    fun addPostSalt(
        postSaltBuilder: HashMap<String, String>
    ) {
        val localBuilder = StringBuilder()
        // Each non-blank field adds a leading separator, so additional charges X and percentage
        // charges Y give |X|Y. When every field is blank or null, an empty string is passed.
        paymentParams.additionalCharges?.takeIf { it.isNotBlank() }?.let {
            localBuilder.append("|")
            localBuilder.append(it)
        }
        paymentParams.splitPaymentDetails?.takeIf { it.isNotBlank() }?.let {
            localBuilder.append("|")
            localBuilder.append(it)
        }
        paymentParams.percentageAdditionalCharges?.takeIf { it.isNotBlank() }?.let {
            localBuilder.append("|")
            localBuilder.append(it)
        }
        postSaltBuilder.postSalt(localBuilder.toString())
    }

    /**
     * Reads udf1 to udf5 with safe casts, so a missing or non-String entry becomes null in its
     * position without shifting the entries after it.
     */
    fun extractUdfValues(map: Map<String, Any?>): List<String?> {
        val udf1 = map["udf1"] as? String
        val udf2 = map["udf2"] as? String
        val udf3 = map["udf3"] as? String
        val udf4 = map["udf4"] as? String
        val udf5 = map["udf5"] as? String
        return listOf(udf1, udf2, udf3, udf4, udf5)
    }
}
