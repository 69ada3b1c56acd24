// Stand-in for the tenbis card-input library (not served here): a card that passed every check.
package com.tenbis.library.models;

import com.tenbis.library.consts.CardType;

public class CreditCard {
    private final String cardNumber;
    private final int expiryMonth;
    private final int expiryYear;
    private final String cvv;
    private final CardType cardType;

    public CreditCard(String cardNumber, int expiryMonth, int expiryYear, String cvv, CardType cardType) {
        this.cardNumber = cardNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvv = cvv;
        this.cardType = cardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getExpiryMonth() {
        return expiryMonth;
    }

    public int getExpiryYear() {
        return expiryYear;
    }

    public String getCvv() {
        return cvv;
    }
}
