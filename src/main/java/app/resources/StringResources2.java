/*
 * Builds, during class initialization, a fixed set of lazy.LazyIcon holders by passing
 * StringResourceProvider, StringResourceFactory, StringResourceSource and StringResourceLoader
 * instances, each with a small index, to kotlin.a_2.a. The static block makes 100 such calls in
 * the order written; 54 results go into public static final fields and 46 are dropped. The two
 * accessors at the end fetch a stored holder's value through getValue and cast it to z_2. Nothing
 * is reassigned after initialization, so the fields form a read-only table shared by all callers.
 */
package app.resources;

/**
 * Abstract and holding only static members, so it serves as a namespace rather than being
 * instantiated. Every field is set up by the static block below.
 */
public abstract class StringResources2 {
    /**
     * Each field is named after the class and index it is built from; for example,
     * stringResourceFactory24 holds the result of kotlin.a_2.a(new StringResourceFactory(24)). The
     * order of these declarations does not matter, since the static block alone decides when each
     * field is assigned.
     */
    public static final lazy.LazyIcon stringResourceFactory24;
    public static final lazy.LazyIcon stringResourceSource6;
    public static final lazy.LazyIcon stringResourceSource18;
    public static final lazy.LazyIcon stringResourceLoader12;
    public static final lazy.LazyIcon stringResourceProvider15;
    public static final lazy.LazyIcon stringResourceProvider26;
    public static final lazy.LazyIcon stringResourceFactory18;
    public static final lazy.LazyIcon stringResourceFactory29;
    public static final lazy.LazyIcon stringResourceSource10;
    public static final lazy.LazyIcon stringResourceSource21;
    public static final lazy.LazyIcon stringResourceProvider5;
    public static final lazy.LazyIcon stringResourceProvider7;
    public static final lazy.LazyIcon stringResourceProvider8;
    public static final lazy.LazyIcon stringResourceProvider9;
    public static final lazy.LazyIcon stringResourceProvider10;
    public static final lazy.LazyIcon stringResourceProvider11;
    public static final lazy.LazyIcon stringResourceProvider12;
    public static final lazy.LazyIcon stringResourceProvider13;
    public static final lazy.LazyIcon stringResourceProvider17;
    public static final lazy.LazyIcon stringResourceProvider19;
    public static final lazy.LazyIcon stringResourceProvider20;
    public static final lazy.LazyIcon stringResourceProvider21;
    public static final lazy.LazyIcon stringResourceProvider25;
    public static final lazy.LazyIcon stringResourceProvider27;
    public static final lazy.LazyIcon stringResourceProvider28;
    public static final lazy.LazyIcon stringResourceFactory3;
    public static final lazy.LazyIcon stringResourceFactory4;
    public static final lazy.LazyIcon stringResourceFactory5;
    public static final lazy.LazyIcon stringResourceFactory6;
    public static final lazy.LazyIcon stringResourceFactory8;
    public static final lazy.LazyIcon stringResourceFactory9;
    public static final lazy.LazyIcon stringResourceFactory11;
    public static final lazy.LazyIcon stringResourceFactory13;
    public static final lazy.LazyIcon stringResourceFactory14;
    public static final lazy.LazyIcon stringResourceFactory17;
    public static final lazy.LazyIcon stringResourceFactory19;
    public static final lazy.LazyIcon stringResourceFactory20;
    public static final lazy.LazyIcon stringResourceFactory21;
    public static final lazy.LazyIcon stringResourceFactory23;
    public static final lazy.LazyIcon stringResourceFactory25;
    public static final lazy.LazyIcon stringResourceFactory27;
    public static final lazy.LazyIcon stringResourceFactory28;
    public static final lazy.LazyIcon stringResourceSource0;
    public static final lazy.LazyIcon stringResourceSource1;
    public static final lazy.LazyIcon stringResourceSource4;
    public static final lazy.LazyIcon stringResourceSource8;
    public static final lazy.LazyIcon stringResourceSource12;
    public static final lazy.LazyIcon stringResourceSource13;
    public static final lazy.LazyIcon stringResourceSource14;
    public static final lazy.LazyIcon stringResourceSource20;
    public static final lazy.LazyIcon stringResourceSource22;
    public static final lazy.LazyIcon stringResourceSource23;
    public static final lazy.LazyIcon stringResourceSource26;
    /**
     * Being final with no initializer, each field must be assigned exactly once in the static
     * block. The compiler rejects a missing or second assignment, so a new field needs one
     * matching line there.
     */
    public static final lazy.LazyIcon stringResourceLoader7;

    // Lazy string resource holders; the ones not assigned are created without being kept.
    static {
        // Across the block, StringResourceFactory and StringResourceSource each receive every
        // index from 0 to 29 exactly once. StringResourceLoader receives 0 to 13 and
        // StringResourceProvider 4 to 29, for 100 calls in all.
        kotlin.a_2.a(new StringResourceProvider(4));
        kotlin.a_2.a(new StringResourceProvider(6));
        kotlin.a_2.a(new StringResourceProvider(18));
        kotlin.a_2.a(new StringResourceFactory(0));
        kotlin.a_2.a(new StringResourceFactory(12));
        // The calls run in the order written when the class is first initialized. If kotlin.a_2.a
        // or a constructor throws, initialization fails with ExceptionInInitializerError, and
        // later uses of the class get NoClassDefFoundError.
        stringResourceFactory24 = kotlin.a_2.a(new StringResourceFactory(24));
        stringResourceSource6 = kotlin.a_2.a(new StringResourceSource(6));
        stringResourceSource18 = kotlin.a_2.a(new StringResourceSource(18));
        // Loader 0 is discarded; of the loader indices, only 7 and 12 end up in fields.
        kotlin.a_2.a(new StringResourceLoader(0));
        stringResourceLoader12 = kotlin.a_2.a(new StringResourceLoader(12));
        stringResourceProvider15 = kotlin.a_2.a(new StringResourceProvider(15));
        stringResourceProvider26 = kotlin.a_2.a(new StringResourceProvider(26));
        kotlin.a_2.a(new StringResourceFactory(7));
        // Factory 18 and 29 are stored here; Factory 29 is kept while Provider 29 and Source 29
        // are not.
        stringResourceFactory18 = kotlin.a_2.a(new StringResourceFactory(18));
        stringResourceFactory29 = kotlin.a_2.a(new StringResourceFactory(29));
        stringResourceSource10 = kotlin.a_2.a(new StringResourceSource(10));
        stringResourceSource21 = kotlin.a_2.a(new StringResourceSource(21));
        kotlin.a_2.a(new StringResourceLoader(2));
        kotlin.a_2.a(new StringResourceLoader(13));
        // Provider 5 to 13 are all kept, including 11 and 13, which the two accessors at the end
        // read.
        stringResourceProvider5 = kotlin.a_2.a(new StringResourceProvider(5));
        stringResourceProvider7 = kotlin.a_2.a(new StringResourceProvider(7));
        stringResourceProvider8 = kotlin.a_2.a(new StringResourceProvider(8));
        stringResourceProvider9 = kotlin.a_2.a(new StringResourceProvider(9));
        stringResourceProvider10 = kotlin.a_2.a(new StringResourceProvider(10));
        stringResourceProvider11 = kotlin.a_2.a(new StringResourceProvider(11));
        stringResourceProvider12 = kotlin.a_2.a(new StringResourceProvider(12));
        stringResourceProvider13 = kotlin.a_2.a(new StringResourceProvider(13));
        kotlin.a_2.a(new StringResourceProvider(14));
        kotlin.a_2.a(new StringResourceProvider(16));
        stringResourceProvider17 = kotlin.a_2.a(new StringResourceProvider(17));
        stringResourceProvider19 = kotlin.a_2.a(new StringResourceProvider(19));
        stringResourceProvider20 = kotlin.a_2.a(new StringResourceProvider(20));
        stringResourceProvider21 = kotlin.a_2.a(new StringResourceProvider(21));
        kotlin.a_2.a(new StringResourceProvider(22));
        kotlin.a_2.a(new StringResourceProvider(23));
        kotlin.a_2.a(new StringResourceProvider(24));
        stringResourceProvider25 = kotlin.a_2.a(new StringResourceProvider(25));
        stringResourceProvider27 = kotlin.a_2.a(new StringResourceProvider(27));
        stringResourceProvider28 = kotlin.a_2.a(new StringResourceProvider(28));
        // Provider 29 is discarded, so no field holds a provider index above 28.
        kotlin.a_2.a(new StringResourceProvider(29));
        kotlin.a_2.a(new StringResourceFactory(1));
        kotlin.a_2.a(new StringResourceFactory(2));
        stringResourceFactory3 = kotlin.a_2.a(new StringResourceFactory(3));
        stringResourceFactory4 = kotlin.a_2.a(new StringResourceFactory(4));
        stringResourceFactory5 = kotlin.a_2.a(new StringResourceFactory(5));
        stringResourceFactory6 = kotlin.a_2.a(new StringResourceFactory(6));
        stringResourceFactory8 = kotlin.a_2.a(new StringResourceFactory(8));
        stringResourceFactory9 = kotlin.a_2.a(new StringResourceFactory(9));
        kotlin.a_2.a(new StringResourceFactory(10));
        stringResourceFactory11 = kotlin.a_2.a(new StringResourceFactory(11));
        stringResourceFactory13 = kotlin.a_2.a(new StringResourceFactory(13));
        stringResourceFactory14 = kotlin.a_2.a(new StringResourceFactory(14));
        kotlin.a_2.a(new StringResourceFactory(15));
        kotlin.a_2.a(new StringResourceFactory(16));
        stringResourceFactory17 = kotlin.a_2.a(new StringResourceFactory(17));
        stringResourceFactory19 = kotlin.a_2.a(new StringResourceFactory(19));
        stringResourceFactory20 = kotlin.a_2.a(new StringResourceFactory(20));
        stringResourceFactory21 = kotlin.a_2.a(new StringResourceFactory(21));
        kotlin.a_2.a(new StringResourceFactory(22));
        stringResourceFactory23 = kotlin.a_2.a(new StringResourceFactory(23));
        stringResourceFactory25 = kotlin.a_2.a(new StringResourceFactory(25));
        kotlin.a_2.a(new StringResourceFactory(26));
        stringResourceFactory27 = kotlin.a_2.a(new StringResourceFactory(27));
        stringResourceFactory28 = kotlin.a_2.a(new StringResourceFactory(28));
        // The source results kept from here on are 0, 1, 4, 8, 12, 13, 14, 20, 22, 23 and 26, in
        // addition to 6, 10, 18 and 21 stored earlier.
        stringResourceSource0 = kotlin.a_2.a(new StringResourceSource(0));
        stringResourceSource1 = kotlin.a_2.a(new StringResourceSource(1));
        kotlin.a_2.a(new StringResourceSource(2));
        kotlin.a_2.a(new StringResourceSource(3));
        stringResourceSource4 = kotlin.a_2.a(new StringResourceSource(4));
        kotlin.a_2.a(new StringResourceSource(5));
        kotlin.a_2.a(new StringResourceSource(7));
        stringResourceSource8 = kotlin.a_2.a(new StringResourceSource(8));
        kotlin.a_2.a(new StringResourceSource(9));
        kotlin.a_2.a(new StringResourceSource(11));
        stringResourceSource12 = kotlin.a_2.a(new StringResourceSource(12));
        stringResourceSource13 = kotlin.a_2.a(new StringResourceSource(13));
        stringResourceSource14 = kotlin.a_2.a(new StringResourceSource(14));
        kotlin.a_2.a(new StringResourceSource(15));
        kotlin.a_2.a(new StringResourceSource(16));
        kotlin.a_2.a(new StringResourceSource(17));
        kotlin.a_2.a(new StringResourceSource(19));
        stringResourceSource20 = kotlin.a_2.a(new StringResourceSource(20));
        stringResourceSource22 = kotlin.a_2.a(new StringResourceSource(22));
        stringResourceSource23 = kotlin.a_2.a(new StringResourceSource(23));
        kotlin.a_2.a(new StringResourceSource(24));
        kotlin.a_2.a(new StringResourceSource(25));
        stringResourceSource26 = kotlin.a_2.a(new StringResourceSource(26));
        kotlin.a_2.a(new StringResourceSource(27));
        kotlin.a_2.a(new StringResourceSource(28));
        kotlin.a_2.a(new StringResourceSource(29));
        // Loader calls from here to the end are discarded, apart from index 7.
        kotlin.a_2.a(new StringResourceLoader(1));
        kotlin.a_2.a(new StringResourceLoader(3));
        kotlin.a_2.a(new StringResourceLoader(4));
        kotlin.a_2.a(new StringResourceLoader(5));
        kotlin.a_2.a(new StringResourceLoader(6));
        stringResourceLoader7 = kotlin.a_2.a(new StringResourceLoader(7));
        kotlin.a_2.a(new StringResourceLoader(8));
        kotlin.a_2.a(new StringResourceLoader(9));
        kotlin.a_2.a(new StringResourceLoader(10));
        kotlin.a_2.a(new StringResourceLoader(11));
    }

    /**
     * Calls getValue on stringResourceProvider11 on every call and casts the result to z_2; the
     * cast throws ClassCastException if the held value is of another type. The first call triggers
     * class initialization if it has not already run, which runs all 100 calls above.
     */
    public static final org.jetbrains.compose.resources.z_2 uncheckAllResource() {
        return (org.jetbrains.compose.resources.z_2) stringResourceProvider11.getValue();
    }

    /**
     * Uses the same read-and-cast pattern as the accessor above, but reads
     * stringResourceProvider13; the two accessors differ only in the field they read.
     */
    public static final org.jetbrains.compose.resources.z_2 touchIDResource() {
        return (org.jetbrains.compose.resources.z_2) stringResourceProvider13.getValue();
    }
}
