// Stand-in for the Paystack SDK (not served here): the card that a charge uses.
package co.paystack.android.model;

public class Card {
    private final String number;
    private final Integer expiryMonth;
    private final Integer expiryYear;
    private final String cvc;

    private Card(Builder builder) {
        number = builder.number;
        expiryMonth = builder.expiryMonth;
        expiryYear = builder.expiryYear;
        cvc = builder.cvc;
    }

    /**
     * Checks only lengths, month range and nulls; the SDK's card also applies a Luhn check and
     * rejects expired dates.
     */
    public boolean isValid() {
        return number != null && number.length() >= 12 && expiryMonth != null && expiryMonth >= 1 && expiryMonth <= 12
                && expiryYear != null && cvc != null && cvc.length() >= 3;
    }

    public static class Builder {
        private final String number;
        private final Integer expiryMonth;
        private final Integer expiryYear;
        private final String cvc;

        public Builder(String number, Integer expiryMonth, Integer expiryYear, String cvc) {
            this.number = number;
            this.expiryMonth = expiryMonth;
            this.expiryYear = expiryYear;
            this.cvc = cvc;
        }

        public Card build() {
            return new Card(this);
        }
    }
}
