/*
 * Card-number constants and two helpers for digit groups split by a separator.
 */
package utils;

import android.text.Editable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class CardUtils {

    /**
     * Four-digit prefix regexes that together cover 2221 to 2720 and 5100 to 5599.
     */
    public static final List MASTERCARD_PATTERNS = Arrays.asList(
            "5[1-5]\\d{2}",
            "222[1-9]",
            "22[3-9]\\d{1}",
            "2[3-6]\\d{2}",
            "27[01]\\d{1}",
            "2720"
    );

    public static final List MAESTRO_PREFIXES = Arrays.asList(
            "5018",
            "5020",
            "5038",
            "5612",
            "5893",
            "6304",
            "6759",
            "6761",
            "6762",
            "6763",
            "0604",
            "6390"
    );

    public static final List VISA_PREFIXES = Collections.singletonList("4");

    public static String formatWithSeparator(char[] digits, int inSpacing, char outSeparator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length; i++) {
            // Zero chars (value 0, not '0') are skipped, but the separator test still uses the
            // original index i.
            if (digits[i] != 0) {
                sb.append(digits[i]);
                // No separator follows index 0 or the last index; for example, "12345678" with
                // spacing 4 and ' ' gives "1234 5678".
                if (i > 0 && i < digits.length - 1 && (i + 1) % inSpacing == 0) {
                    sb.append(outSeparator);
                }
            }
        }
        return sb.toString();
    }

    public static boolean hasInvalidSeparators(Editable text, int maxLength, int spacing, char separator) {
        // Text longer than maxLength is invalid even if every character fits its position.
        boolean valid = (text.length() <= maxLength);

        for (int i = 0; i < text.length(); i++) {
            // The spacing period counts the separator too: with spacing 5, indices 4, 9 and 14
            // must hold the separator, so "1234 5678" is valid.
            boolean separatorPosition = (i > 0 && (i + 1) % spacing == 0);

            if (separatorPosition) {
                valid &= (separator == text.charAt(i));
            } else {
                valid &= Character.isDigit(text.charAt(i));
            }
        }
        // Inverts the result, so true means invalid; empty text within maxLength returns false.
        return !valid;
    }

}
