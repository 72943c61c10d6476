package pl.welnolia.mtauron.data.dbConverters;

import com.ionspin.kotlin.bignum.decimal.b_2;

import l7.a_2;

public final class BigDecimalConverter {
    public static final int $stable = 0;

    /**
     * Stores the number as its toString text. Null stays null in both directions, so nullable
     * columns round-trip.
     */
    public final String fromBigDecimal(b_2 bigDecimalNumber) {
        if (bigDecimalNumber != null) {
            return bigDecimalNumber.toString();
        }
        return null;
    }

    public final b_2 stringToBigDecimal(String bigDecimalNumberString) {
        if (bigDecimalNumberString != null) {
            return a_2.F(bigDecimalNumberString);
        }
        return null;
    }
}
