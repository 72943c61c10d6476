/*
 * Names the two sources sourceDecider can pick. getEntries returns one list built at class load,
 * in the order Local then Remote.
 */
package pl.welnolia.mtauron.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SourceDeciderModel {
    Local,
    Remote;

    private static final EnumEntries<SourceDeciderModel> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SourceDeciderModel> getEntries() {
        return $ENTRIES;
    }
}
