// Stand-in for the tenbis card-input library (not served here): the card brands that it recognises by number prefix.
package com.tenbis.library.consts;

public enum CardType {
    VISA, MASTERCARD, AMERICAN_EXPRESS, DISCOVER, UNKNOWN;

    public static CardType fromNumber(String number) {
        if (number.startsWith("4")) {
            return VISA;
        } else if (number.startsWith("34") || number.startsWith("37")) {
            return AMERICAN_EXPRESS;
        } else if (number.startsWith("6011") || number.startsWith("65")) {
            return DISCOVER;
        } else if (number.length() >= 2 && number.charAt(0) == '5' && number.charAt(1) >= '1' && number.charAt(1) <= '5') {
            return MASTERCARD;
        } else if (number.length() >= 4 && Integer.parseInt(number.substring(0, 4)) >= 2221 && Integer.parseInt(number.substring(0, 4)) <= 2720) {
            return MASTERCARD;
        }
        return UNKNOWN;
    }
}
