/*
 * Enumerates three payment types: PAYMENT, RETURN and SUBTRACT. getEntries returns one list built
 * at class load, in that order.
 */
package pl.welnolia.mtauron.data.entities;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentTypeEntity {
    PAYMENT,
    RETURN,
    SUBTRACT;

    private static final EnumEntries<PaymentTypeEntity> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaymentTypeEntity> getEntries() {
        return $ENTRIES;
    }
}
