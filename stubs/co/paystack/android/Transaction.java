// Stand-in for the Paystack SDK (not served here): one charge attempt and its reference.
package co.paystack.android;

public class Transaction {
    private final String reference;

    Transaction(String reference) {
        this.reference = reference;
    }

    public String getReference() {
        return reference;
    }
}
