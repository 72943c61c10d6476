package pl.welnolia.mtauron.features.leftSideMenu;

public enum UpdateState {
    FORCE_UPDATE,
    UPDATE_AVAILABLE,
    NONE;

    /**
     * Built once from values(), so the entries keep the declaration order.
     */
    private static final b7.a_2 $ENTRIES = kotlin.enums.a_2.a(values());

    public static b7.a_2 getEntries() {
        return $ENTRIES;
    }
}
