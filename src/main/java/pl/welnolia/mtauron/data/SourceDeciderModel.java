package pl.welnolia.mtauron.data;

public enum SourceDeciderModel {
    Local,
    Remote;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final b7.a_2 $ENTRIES = kotlin.enums.a_2.a(values());

    public static b7.a_2 getEntries() {
        return $ENTRIES;
    }
}
