/*
 * Converts big decimals to and from strings for database storage, passing null through in both
 * directions so that nullable columns stay null.
 */
package pl.welnolia.mtauron.data.dbConverters;

import com.ionspin.kotlin.bignum.decimal.BigDecimal;

public final class BigDecimalConverter {
    public static final int $stable = 0;

    public final String fromBigDecimal(BigDecimal bigDecimalNumber) {
        if (bigDecimalNumber != null) {
            // Stored text is whatever toString produces and is read back with parseString, so the
            // two formats must stay matched.
            return bigDecimalNumber.toString();
        }
        return null;
    }

    public final BigDecimal stringToBigDecimal(String bigDecimalNumberString) {
        if (bigDecimalNumberString != null) {
            return BigDecimal.Companion.parseString(bigDecimalNumberString);
        }
        return null;
    }
}
