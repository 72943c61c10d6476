/*
 * Lists three notification kinds, each paired with a fixed string returned by getValue. getEntries
 * exposes all constants as a Kotlin EnumEntries list, built once from values().
 */
package pl.welnolia.mtauron.features.main.counter.models;

import kotlin.enums.EnumEntriesKt;

public enum NotificationType {
    NEW_INVOICE("NewInvoice"),
    PAYMENT_DATE("PaymentDate"),
    SEND_USAGE("SendUsage");

    private static final kotlin.enums.EnumEntries<NotificationType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    NotificationType(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries<NotificationType> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
