package pl.welnolia.mtauron.data.entities;

import kotlin.enums.a_2;

public enum PaymentTypeEntity {
    PAYMENT,
    RETURN,
    SUBTRACT;

    /**
     * Entries follow declaration order: PAYMENT, RETURN, SUBTRACT.
     */
    private static final b7.a_2 $ENTRIES = a_2.a(values());

    public static b7.a_2 getEntries() {
        return $ENTRIES;
    }
}
