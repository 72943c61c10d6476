/*
 * Seven places where an in-app notification can belong; their order here fixes both the ordinals,
 * from UPCOMING_PAYMENTS at 0 to MANAGE_ONLINE at 6, and the order of getEntries.
 */
package pl.welnolia.mtauron.features.common.inapp.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationPlace {
    UPCOMING_PAYMENTS,
    ALL_INVOICES,
    METER_READING,
    SINGLE_OFFER,
    SINGLE_MANAGE_ONLINE,
    OFFERS,
    MANAGE_ONLINE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
