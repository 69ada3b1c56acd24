// Stand-in for the tenbis card-input library (not served here): what the input reports as the user types.
package com.tenbis.library.listeners;

import com.tenbis.library.consts.CardType;
import com.tenbis.library.models.CreditCard;

public interface OnCreditCardStateChanged {
    void onCreditCardCvvValid(String cvv);

    void onCreditCardValid(CreditCard creditCard);

    void onInvalidCardTyped();

    void onCreditCardExpirationDateValid(int month, int year);

    void onCreditCardNumberValid(String number);

    void onCreditCardTypeFound(CardType cardType);
}
