/*
 * Lists the two invoice kinds, each paired with a fixed string that getType returns, and builds
 * the entries list once in a static field for getEntries.
 */
package pl.welnolia.mtauron.features.main.contractDetails.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InvoiceType {
    ELECTRONIC("Electronic"),
    PAPER("Paper");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    InvoiceType(String type) {
        this.type = type;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return this.type;
    }
}
