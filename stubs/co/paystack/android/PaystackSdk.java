// Stand-in for the Paystack SDK (not served here). chargeCard refuses a charge without a public
// key, a valid card, an e-mail or an amount, and otherwise answers as a declined card (onError);
// only a test's own call to setNextPaymentSucceeds makes the next charge succeed.
package co.paystack.android;

import android.app.Activity;
import android.content.Context;

import co.paystack.android.model.Charge;

import java.util.UUID;

public class PaystackSdk {
    private static String publicKey;
    private static boolean nextPaymentSucceeds = false;

    public static void initialize(Context context) {
    }

    public static void setPublicKey(String publicKey) {
        PaystackSdk.publicKey = publicKey;
    }

    public static void setNextPaymentSucceeds(boolean succeeds) {
        nextPaymentSucceeds = succeeds;
    }

    public static void chargeCard(Activity activity, Charge charge, Paystack.TransactionCallback callback) {
        Transaction transaction = new Transaction(UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        if (publicKey == null || publicKey.isEmpty() || charge.getCard() == null || !charge.getCard().isValid()
                || charge.getEmail() == null || charge.getEmail().isEmpty() || charge.getAmount() <= 0) {
            callback.onError(new IllegalArgumentException("Invalid charge: key, card, e-mail or amount"), transaction);
        } else if (nextPaymentSucceeds) {
            nextPaymentSucceeds = false;
            callback.onSuccess(transaction);
        } else {
            callback.onError(new Exception("Declined"), transaction);
        }
    }
}
