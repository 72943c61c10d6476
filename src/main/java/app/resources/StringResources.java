/*
 * Holds handles whose values can be cast to z_2, the type StringResourceProvider builds from
 * "string:" keys. Each handle comes from passing a numbered supplier to kotlin.a_2.a. The field
 * suffix mirrors the supplier and its index: Z for ResourceStringsPartTwo, B for
 * PaymentStringSupplier, C for PinStringSupplier, D for StringResourceSetOne and E for
 * StringResourceSetTwo. Field initializers and static blocks run once, top to bottom, when the
 * class is initialized, so every call listed here runs then, whether or not its result is kept.
 */
package app.resources;

import lazy.LazyIcon;

import org.jetbrains.compose.resources.z_2;

/**
 * Abstract with only static members, so it cannot be instantiated directly and is used through the
 * class itself.
 */
public abstract class StringResources {

    /**
     * ResourceStringsPartTwo is used here only with indices 24 to 29, and this field takes the
     * lowest of them.
     */
    public static final LazyIcon stringResourceZ24 = kotlin.a_2.a(new ResourceStringsPartTwo(24));

    // Some resources are only created here and never kept.
    static {
        // The call still runs during class initialization at this exact point, between the Z24 and
        // B8 field initializers.
        kotlin.a_2.a(new ResourceStringsPartTwo(26));
    }

    /**
     * Across this class's fields and static blocks, each PaymentStringSupplier index from 0 to 29
     * appears exactly once. The indices without a field (2, 6, 10, 21, 22, 27) are the ones passed
     * only in static blocks.
     */
    public static final LazyIcon stringResourceB8 = kotlin.a_2.a(new PaymentStringSupplier(8));
    public static final LazyIcon stringResourceB20 = kotlin.a_2.a(new PaymentStringSupplier(20));
    /**
     * PinStringSupplier likewise covers 0 to 29 once each. Only C0 and C26 also get a typed getter
     * at the end of the class.
     */
    public static final LazyIcon stringResourceC2 = kotlin.a_2.a(new PinStringSupplier(2));
    public static final LazyIcon stringResourceC14 = kotlin.a_2.a(new PinStringSupplier(14));
    public static final LazyIcon stringResourceC26 = kotlin.a_2.a(new PinStringSupplier(26));
    /**
     * StringResourceSetOne also covers 0 to 29 once each. Eleven of those results are kept as
     * fields, and the other 19 indices appear only in static blocks.
     */
    public static final LazyIcon stringResourceD8 = kotlin.a_2.a(new StringResourceSetOne(8));
    public static final LazyIcon stringResourceD20 = kotlin.a_2.a(new StringResourceSetOne(20));
    /**
     * StringResourceSetTwo is used with indices 0 to 3 only, and all four results are kept, as E0
     * to E3.
     */
    public static final LazyIcon stringResourceE2 = kotlin.a_2.a(new StringResourceSetTwo(2));
    public static final LazyIcon stringResourceB5 = kotlin.a_2.a(new PaymentStringSupplier(5));
    public static final LazyIcon stringResourceB16 = kotlin.a_2.a(new PaymentStringSupplier(16));

    static {
        kotlin.a_2.a(new PaymentStringSupplier(27));
    }

    public static final LazyIcon stringResourceC8 = kotlin.a_2.a(new PinStringSupplier(8));
    public static final LazyIcon stringResourceC19 = kotlin.a_2.a(new PinStringSupplier(19));
    public static final LazyIcon stringResourceD0 = kotlin.a_2.a(new StringResourceSetOne(0));
    public static final LazyIcon stringResourceD11 = kotlin.a_2.a(new StringResourceSetOne(11));
    public static final LazyIcon stringResourceD22 = kotlin.a_2.a(new StringResourceSetOne(22));
    public static final LazyIcon stringResourceE3 = kotlin.a_2.a(new StringResourceSetTwo(3));

    static {
        kotlin.a_2.a(new ResourceStringsPartTwo(25));
    }

    /**
     * Because declaration order decides call order, the ResourceStringsPartTwo calls run in the
     * order 24, 26, 25, 27, 28, 29.
     */
    public static final LazyIcon stringResourceZ27 = kotlin.a_2.a(new ResourceStringsPartTwo(27));
    public static final LazyIcon stringResourceZ28 = kotlin.a_2.a(new ResourceStringsPartTwo(28));
    public static final LazyIcon stringResourceZ29 = kotlin.a_2.a(new ResourceStringsPartTwo(29));
    public static final LazyIcon stringResourceB0 = kotlin.a_2.a(new PaymentStringSupplier(0));
    public static final LazyIcon stringResourceB1 = kotlin.a_2.a(new PaymentStringSupplier(1));

    static {
        kotlin.a_2.a(new PaymentStringSupplier(2));
    }

    public static final LazyIcon stringResourceB3 = kotlin.a_2.a(new PaymentStringSupplier(3));
    public static final LazyIcon stringResourceB4 = kotlin.a_2.a(new PaymentStringSupplier(4));

    static {
        kotlin.a_2.a(new PaymentStringSupplier(6));
    }

    public static final LazyIcon stringResourceB7 = kotlin.a_2.a(new PaymentStringSupplier(7));
    public static final LazyIcon stringResourceB9 = kotlin.a_2.a(new PaymentStringSupplier(9));

    static {
        kotlin.a_2.a(new PaymentStringSupplier(10));
    }

    public static final LazyIcon stringResourceB11 = kotlin.a_2.a(new PaymentStringSupplier(11));
    public static final LazyIcon stringResourceB12 = kotlin.a_2.a(new PaymentStringSupplier(12));
    public static final LazyIcon stringResourceB13 = kotlin.a_2.a(new PaymentStringSupplier(13));
    public static final LazyIcon stringResourceB14 = kotlin.a_2.a(new PaymentStringSupplier(14));
    public static final LazyIcon stringResourceB15 = kotlin.a_2.a(new PaymentStringSupplier(15));
    public static final LazyIcon stringResourceB17 = kotlin.a_2.a(new PaymentStringSupplier(17));
    public static final LazyIcon stringResourceB18 = kotlin.a_2.a(new PaymentStringSupplier(18));
    public static final LazyIcon stringResourceB19 = kotlin.a_2.a(new PaymentStringSupplier(19));

    static {
        kotlin.a_2.a(new PaymentStringSupplier(21));
        kotlin.a_2.a(new PaymentStringSupplier(22));
    }

    public static final LazyIcon stringResourceB23 = kotlin.a_2.a(new PaymentStringSupplier(23));
    public static final LazyIcon stringResourceB24 = kotlin.a_2.a(new PaymentStringSupplier(24));
    public static final LazyIcon stringResourceB25 = kotlin.a_2.a(new PaymentStringSupplier(25));
    public static final LazyIcon stringResourceB26 = kotlin.a_2.a(new PaymentStringSupplier(26));
    public static final LazyIcon stringResourceB28 = kotlin.a_2.a(new PaymentStringSupplier(28));
    public static final LazyIcon stringResourceB29 = kotlin.a_2.a(new PaymentStringSupplier(29));
    public static final LazyIcon stringResourceC0 = kotlin.a_2.a(new PinStringSupplier(0));
    public static final LazyIcon stringResourceC1 = kotlin.a_2.a(new PinStringSupplier(1));
    public static final LazyIcon stringResourceC3 = kotlin.a_2.a(new PinStringSupplier(3));
    public static final LazyIcon stringResourceC4 = kotlin.a_2.a(new PinStringSupplier(4));
    public static final LazyIcon stringResourceC5 = kotlin.a_2.a(new PinStringSupplier(5));
    public static final LazyIcon stringResourceC6 = kotlin.a_2.a(new PinStringSupplier(6));
    public static final LazyIcon stringResourceC7 = kotlin.a_2.a(new PinStringSupplier(7));
    public static final LazyIcon stringResourceC9 = kotlin.a_2.a(new PinStringSupplier(9));

    static {
        kotlin.a_2.a(new PinStringSupplier(10));
    }

    public static final LazyIcon stringResourceC11 = kotlin.a_2.a(new PinStringSupplier(11));

    static {
        // Eight PinStringSupplier results are dropped here. Field initializers and static blocks
        // share one top-to-bottom sequence, so turning any of these into a field at the same
        // position would not change when it runs.
        kotlin.a_2.a(new PinStringSupplier(12));
        kotlin.a_2.a(new PinStringSupplier(13));
        kotlin.a_2.a(new PinStringSupplier(15));
        kotlin.a_2.a(new PinStringSupplier(16));
        kotlin.a_2.a(new PinStringSupplier(17));
        kotlin.a_2.a(new PinStringSupplier(18));
        kotlin.a_2.a(new PinStringSupplier(20));
        kotlin.a_2.a(new PinStringSupplier(21));
    }

    public static final LazyIcon stringResourceC22 = kotlin.a_2.a(new PinStringSupplier(22));
    public static final LazyIcon stringResourceC23 = kotlin.a_2.a(new PinStringSupplier(23));
    public static final LazyIcon stringResourceC24 = kotlin.a_2.a(new PinStringSupplier(24));

    static {
        kotlin.a_2.a(new PinStringSupplier(25));
    }

    public static final LazyIcon stringResourceC27 = kotlin.a_2.a(new PinStringSupplier(27));
    public static final LazyIcon stringResourceC28 = kotlin.a_2.a(new PinStringSupplier(28));

    static {
        kotlin.a_2.a(new PinStringSupplier(29));
    }

    public static final LazyIcon stringResourceD1 = kotlin.a_2.a(new StringResourceSetOne(1));

    static {
        kotlin.a_2.a(new StringResourceSetOne(2));
        kotlin.a_2.a(new StringResourceSetOne(3));
        kotlin.a_2.a(new StringResourceSetOne(4));
    }

    public static final LazyIcon stringResourceD5 = kotlin.a_2.a(new StringResourceSetOne(5));

    static {
        kotlin.a_2.a(new StringResourceSetOne(6));
        kotlin.a_2.a(new StringResourceSetOne(7));
        kotlin.a_2.a(new StringResourceSetOne(9));
        kotlin.a_2.a(new StringResourceSetOne(10));
        kotlin.a_2.a(new StringResourceSetOne(12));
        kotlin.a_2.a(new StringResourceSetOne(13));
        kotlin.a_2.a(new StringResourceSetOne(14));
        kotlin.a_2.a(new StringResourceSetOne(15));
        kotlin.a_2.a(new StringResourceSetOne(16));
    }

    public static final LazyIcon stringResourceD17 = kotlin.a_2.a(new StringResourceSetOne(17));

    static {
        kotlin.a_2.a(new StringResourceSetOne(18));
    }

    public static final LazyIcon stringResourceD19 = kotlin.a_2.a(new StringResourceSetOne(19));

    static {
        kotlin.a_2.a(new StringResourceSetOne(21));
        kotlin.a_2.a(new StringResourceSetOne(23));
        kotlin.a_2.a(new StringResourceSetOne(24));
        kotlin.a_2.a(new StringResourceSetOne(25));
        kotlin.a_2.a(new StringResourceSetOne(26));
    }

    public static final LazyIcon stringResourceD27 = kotlin.a_2.a(new StringResourceSetOne(27));
    public static final LazyIcon stringResourceD28 = kotlin.a_2.a(new StringResourceSetOne(28));

    static {
        kotlin.a_2.a(new StringResourceSetOne(29));
    }

    /**
     * E0 and E1 are assigned last, after every discarded call above has run, which completes this
     * class's initialization.
     */
    public static final LazyIcon stringResourceE0 = kotlin.a_2.a(new StringResourceSetTwo(0));
    public static final LazyIcon stringResourceE1 = kotlin.a_2.a(new StringResourceSetTwo(1));

    /**
     * Reads C26's value and casts it to z_2. A value of any other type throws ClassCastException
     * here, while null passes through the cast as null.
     */
    public static final z_2 getStringResourceC26() {
        return (z_2) stringResourceC26.getValue();
    }

    /**
     * Follows the same pattern for C0, built from PinStringSupplier index 0. Each call goes back
     * through getValue rather than keeping its own copy, so it returns whatever the handle holds
     * at that moment.
     */
    public static final z_2 getStringResourceC0() {
        return (z_2) stringResourceC0.getValue();
    }
}
