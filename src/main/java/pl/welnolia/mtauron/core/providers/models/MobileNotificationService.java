/*
 * Lists the two notification services; getEntries returns an EnumEntries built once from values(),
 * in declaration order.
 */
package pl.welnolia.mtauron.core.providers.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MobileNotificationService {
    FIREBASE,
    HUAWEI;

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
