// Stand-in for the Paystack SDK (not served here): the callbacks of a card charge.
package co.paystack.android;

public class Paystack {

    public interface TransactionCallback {
        void onSuccess(Transaction transaction);

        void beforeValidate(Transaction transaction);

        void onError(Throwable error, Transaction transaction);

        void showLoading(Boolean show);
    }
}
