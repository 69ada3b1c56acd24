// Stand-in for the tenbis card-input library (not served here): a working card input of three
// fields (number, expiry MM/YY, CVV). After each change it checks what is typed (Luhn sum and
// length of the number, a month of a year not yet past, 3 digits of CVV or 4 for American Express)
// and reports to its listeners.
package com.tenbis.library.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tenbis.library.consts.CardType;
import com.tenbis.library.listeners.OnCreditCardStateChanged;
import com.tenbis.library.models.CreditCard;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Each of the three fields gets its own TextWatcher that reruns check() after every edit, so
 * listeners hear about the whole card again on each keystroke in any field. check() gives every
 * listener the callbacks for whichever parts pass, then exactly one of onCreditCardValid or
 * onInvalidCardTyped.
 */
public class CompactCreditCardInput extends LinearLayout {
    private final List<OnCreditCardStateChanged> listeners = new ArrayList<>();
    private final EditText etNumber, etExpiry, etCvv;

    public CompactCreditCardInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        etNumber = addField(context, "Card number", 2f);
        etExpiry = addField(context, "MM/YY", 1f);
        etCvv = addField(context, "CVV", 1f);
    }

    private EditText addField(Context context, String hint, float weight) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_CLASS_DATETIME);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                check();
            }
        });
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return editText;
    }

    public void addOnCreditCardStateChangedListener(OnCreditCardStateChanged listener) {
        listeners.add(listener);
    }

    private void check() {
        String number = etNumber.getText().toString().replaceAll("[\\s-]", "");
        CardType cardType = number.isEmpty() ? CardType.UNKNOWN : CardType.fromNumber(number);
        boolean numberValid = number.matches("\\d{13,19}") && luhnValid(number);
        int[] expiry = parseExpiry(etExpiry.getText().toString().trim());
        String cvv = etCvv.getText().toString().trim();
        boolean cvvValid = cvv.matches(cardType == CardType.AMERICAN_EXPRESS ? "\\d{4}" : "\\d{3}");

        for (OnCreditCardStateChanged listener : listeners) {
            if (cardType != CardType.UNKNOWN) listener.onCreditCardTypeFound(cardType);
            if (numberValid) listener.onCreditCardNumberValid(number);
            if (expiry != null) listener.onCreditCardExpirationDateValid(expiry[0], expiry[1]);
            if (cvvValid) listener.onCreditCardCvvValid(cvv);
            // A blank or half-typed card, including the very first keystroke, ends in
            // onInvalidCardTyped.
            if (numberValid && expiry != null && cvvValid) {
                listener.onCreditCardValid(new CreditCard(number, expiry[0], expiry[1], cvv));
            } else {
                listener.onInvalidCardTyped();
            }
        }
    }

    private static boolean luhnValid(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /**
     * Month and four-digit year of an "MM/YY" text that is not yet past, else null.
     */
    private static int[] parseExpiry(String text) {
        if (!text.matches("\\d{2}/\\d{2}")) return null;
        int month = Integer.parseInt(text.substring(0, 2));
        // Two-digit years count from 2000, so "08/31" gives month 8 of 2031.
        int year = 2000 + Integer.parseInt(text.substring(3));
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR), thisMonth = now.get(Calendar.MONTH) + 1;
        if (month < 1 || month > 12 || year < thisYear || (year == thisYear && month < thisMonth)) return null;
        return new int[]{month, year};
    }
}
