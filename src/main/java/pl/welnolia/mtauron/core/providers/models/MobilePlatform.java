/*
 * Lists three platforms, each carrying a display string returned by getValue. For example, ANDROID
 * gives "Android" and IOS gives "Ios". getEntries keeps the declaration order.
 */
package pl.welnolia.mtauron.core.providers.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MobilePlatform {
    ANDROID("Android"),
    HUAWEI("Huawei"),
    IOS("Ios");

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    private MobilePlatform(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
