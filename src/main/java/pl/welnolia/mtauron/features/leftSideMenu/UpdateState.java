/*
 * Three update states; getEntries returns the EnumEntries built once from values() when the class
 * initialises.
 */
package pl.welnolia.mtauron.features.leftSideMenu;

public enum UpdateState {
    FORCE_UPDATE,
    UPDATE_AVAILABLE,
    NONE;

    private static final kotlin.enums.EnumEntries<UpdateState> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<UpdateState> getEntries() {
        return $ENTRIES;
    }
}
