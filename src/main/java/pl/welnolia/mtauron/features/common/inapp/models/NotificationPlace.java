package pl.welnolia.mtauron.features.common.inapp.models;

import entries.EnumEntryList;
import kotlin.enums.a_2;

public enum NotificationPlace {
    UPCOMING_PAYMENTS,
    ALL_INVOICES,
    METER_READING,
    SINGLE_OFFER,
    SINGLE_MANAGE_ONLINE,
    OFFERS,
    MANAGE_ONLINE;

    /**
     * Captured once from values(); inserting a constant shifts the position of every one declared
     * after it.
     */
    private static final EnumEntryList $ENTRIES = a_2.a(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
