package util.random;

import android.util.Base64;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Cryptographically-secure random-string helpers. One shared {@code SecureRandom} instance backs
 * all methods.
 */
public abstract class RandomStrings {

    public static final SecureRandom random = new SecureRandom();

    /** Returns a 32-character alphanumeric string (62-symbol alphabet — letter case is significant). */
    public static String randomAlphanumeric() {
        String text = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        StringBuilder builder = new StringBuilder(32);

        for (int i = 0; i < 32; i++) {
            // nextInt(62) picks each symbol evenly, giving about 5.95 bits per character and about
            // 190 bits over 32 characters.
            builder.append(text.charAt(random.nextInt(text.length())));
        }
        return builder.toString();
    }

    /**
     * Returns the trimmed Base64 encoding of a 130-bit random number written in radix 32.
     */
    public static String randomToken() {
        // 130 bits make at most 26 radix-32 digits, fewer when the top bits are zero. trim() drops
        // the newline that Base64.DEFAULT appends.
        return Base64.encodeToString(
                new BigInteger(130, random).toString(32).getBytes(),
                Base64.DEFAULT
        ).trim();
    }
}
