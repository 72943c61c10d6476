/*
 * Holds a fixed set of LazyIcon constants, all produced in one static initializer: each is made by
 * passing a newly built holder object with an int argument to kotlin.a_2.a and storing the
 * returned LazyIcon. The holder type decides the field's family: iconOne fields come from
 * ResourceInitializer, iconTwo from DrawableInitializer, iconThree from DrawableLoader and
 * iconFour from DrawableFactory. The numeric suffix matches the int argument in every field except
 * iconThreeExtra. The block runs once, when the JVM first initializes the class, so reading any
 * one field runs every call in it.
 */
package app.resources;

import lazy.LazyIcon;

/**
 * Abstract and without instance members, so it is used only through its static fields.
 */
public abstract class AppIcons {
    /**
     * Each static final field must be assigned exactly once in the static block below, so adding a
     * field without an assignment there, or assigning one twice, fails compilation.
     */
    public static final LazyIcon iconThree4;
    public static final LazyIcon iconThree16;
    public static final LazyIcon iconThree28;
    public static final LazyIcon iconFour8;

    public static final LazyIcon iconFour9;
    public static final LazyIcon iconOne25;

    public static final LazyIcon iconTwo6;
    public static final LazyIcon iconTwo17;
    public static final LazyIcon iconTwo28;

    public static final LazyIcon iconFour10;
    public static final LazyIcon iconFour11;

    /**
     * Each iconOne field takes the ResourceInitializer whose argument equals its suffix, for
     * example iconOne25 takes ResourceInitializer(25).
     */
    public static final LazyIcon iconOne15;
    public static final LazyIcon iconOne17;
    public static final LazyIcon iconOne18;
    public static final LazyIcon iconOne19;
    public static final LazyIcon iconOne21;
    public static final LazyIcon iconOne22;
    public static final LazyIcon iconOne23;
    public static final LazyIcon iconOne24;
    public static final LazyIcon iconOne26;
    public static final LazyIcon iconOne27;
    public static final LazyIcon iconOne29;

    /**
     * Each iconTwo field is filled from the DrawableInitializer with the same number, for example
     * iconTwo0 from DrawableInitializer(0) and iconTwo29 from DrawableInitializer(29).
     */
    public static final LazyIcon iconTwo0;
    public static final LazyIcon iconTwo1;
    public static final LazyIcon iconTwo2;
    public static final LazyIcon iconTwo3;
    public static final LazyIcon iconTwo4;
    public static final LazyIcon iconTwo5;
    public static final LazyIcon iconTwo7;
    public static final LazyIcon iconTwo8;
    public static final LazyIcon iconTwo9;
    public static final LazyIcon iconTwo11;
    public static final LazyIcon iconTwo12;
    public static final LazyIcon iconTwo14;
    public static final LazyIcon iconTwo18;
    public static final LazyIcon iconTwo19;
    public static final LazyIcon iconTwo20;
    public static final LazyIcon iconTwo21;
    public static final LazyIcon iconTwo25;
    public static final LazyIcon iconTwo26;
    public static final LazyIcon iconTwo27;
    public static final LazyIcon iconTwo29;


    public static final LazyIcon iconThree3;

    /**
     * Breaks the suffix pattern: it holds the result for DrawableLoader(15), so a search for
     * iconThree15 finds nothing.
     */
    public static final LazyIcon iconThreeExtra;
    public static final LazyIcon iconThree23;
    public static final LazyIcon iconThree25;
    public static final LazyIcon iconThree27;

    /**
     * iconFour fields come from DrawableFactory with the suffix as the argument, for example
     * iconFour2 from DrawableFactory(2).
     */
    public static final LazyIcon iconFour2;

    public static final LazyIcon iconFour5;

    static {
        // Some lazies are created here without being kept.
        kotlin.a_2.a(new ResourceInitializer(14));
        kotlin.a_2.a(new ResourceInitializer(16));
        kotlin.a_2.a(new ResourceInitializer(28));
        kotlin.a_2.a(new DrawableInitializer(10));
        kotlin.a_2.a(new DrawableInitializer(22));
        // Java forbids reading a blank static final by simple name before it is definitely
        // assigned, so the declarations above carry no initializer and every value arrives in this
        // block.
        iconThree4 = kotlin.a_2.a(new DrawableLoader(4));
        iconThree16 = kotlin.a_2.a(new DrawableLoader(16));
        iconThree28 = kotlin.a_2.a(new DrawableLoader(28));
        iconFour8 = kotlin.a_2.a(new DrawableFactory(8));
        iconFour9 = kotlin.a_2.a(new DrawableFactory(9));
        iconOne25 = kotlin.a_2.a(new ResourceInitializer(25));
        iconTwo6 = kotlin.a_2.a(new DrawableInitializer(6));
        iconTwo17 = kotlin.a_2.a(new DrawableInitializer(17));
        iconTwo28 = kotlin.a_2.a(new DrawableInitializer(28));
        kotlin.a_2.a(new DrawableLoader(9));
        kotlin.a_2.a(new DrawableLoader(20));
        kotlin.a_2.a(new DrawableFactory(1));
        // iconFour10 and iconFour11 are assigned here, apart from the other iconFour fields
        // further down; moving a line changes only when its call runs within this block, not which
        // object the field receives.
        iconFour10 = kotlin.a_2.a(new DrawableFactory(10));
        iconFour11 = kotlin.a_2.a(new DrawableFactory(11));
        iconOne15 = kotlin.a_2.a(new ResourceInitializer(15));
        iconOne17 = kotlin.a_2.a(new ResourceInitializer(17));
        iconOne18 = kotlin.a_2.a(new ResourceInitializer(18));
        iconOne19 = kotlin.a_2.a(new ResourceInitializer(19));
        kotlin.a_2.a(new ResourceInitializer(20));
        iconOne21 = kotlin.a_2.a(new ResourceInitializer(21));
        iconOne22 = kotlin.a_2.a(new ResourceInitializer(22));
        iconOne23 = kotlin.a_2.a(new ResourceInitializer(23));
        iconOne24 = kotlin.a_2.a(new ResourceInitializer(24));
        iconOne26 = kotlin.a_2.a(new ResourceInitializer(26));
        iconOne27 = kotlin.a_2.a(new ResourceInitializer(27));
        iconOne29 = kotlin.a_2.a(new ResourceInitializer(29));
        // From here the DrawableInitializer arguments run from 0 to 29 in order, each result
        // either stored in the matching iconTwo field or not kept.
        iconTwo0 = kotlin.a_2.a(new DrawableInitializer(0));
        iconTwo1 = kotlin.a_2.a(new DrawableInitializer(1));
        iconTwo2 = kotlin.a_2.a(new DrawableInitializer(2));
        iconTwo3 = kotlin.a_2.a(new DrawableInitializer(3));
        iconTwo4 = kotlin.a_2.a(new DrawableInitializer(4));
        iconTwo5 = kotlin.a_2.a(new DrawableInitializer(5));
        iconTwo7 = kotlin.a_2.a(new DrawableInitializer(7));
        iconTwo8 = kotlin.a_2.a(new DrawableInitializer(8));
        iconTwo9 = kotlin.a_2.a(new DrawableInitializer(9));
        iconTwo11 = kotlin.a_2.a(new DrawableInitializer(11));
        iconTwo12 = kotlin.a_2.a(new DrawableInitializer(12));
        kotlin.a_2.a(new DrawableInitializer(13));
        iconTwo14 = kotlin.a_2.a(new DrawableInitializer(14));
        kotlin.a_2.a(new DrawableInitializer(15));
        kotlin.a_2.a(new DrawableInitializer(16));
        iconTwo18 = kotlin.a_2.a(new DrawableInitializer(18));
        iconTwo19 = kotlin.a_2.a(new DrawableInitializer(19));
        iconTwo20 = kotlin.a_2.a(new DrawableInitializer(20));
        iconTwo21 = kotlin.a_2.a(new DrawableInitializer(21));
        kotlin.a_2.a(new DrawableInitializer(23));
        kotlin.a_2.a(new DrawableInitializer(24));
        iconTwo25 = kotlin.a_2.a(new DrawableInitializer(25));
        iconTwo26 = kotlin.a_2.a(new DrawableInitializer(26));
        iconTwo27 = kotlin.a_2.a(new DrawableInitializer(27));
        iconTwo29 = kotlin.a_2.a(new DrawableInitializer(29));
        kotlin.a_2.a(new DrawableLoader(0));
        kotlin.a_2.a(new DrawableLoader(1));
        kotlin.a_2.a(new DrawableLoader(2));
        // iconThree3 is the first DrawableLoader result kept in this run; iconThree4, iconThree16
        // and iconThree28 were already assigned near the top of the block.
        iconThree3 = kotlin.a_2.a(new DrawableLoader(3));
        kotlin.a_2.a(new DrawableLoader(5));
        kotlin.a_2.a(new DrawableLoader(6));
        kotlin.a_2.a(new DrawableLoader(7));
        kotlin.a_2.a(new DrawableLoader(8));
        kotlin.a_2.a(new DrawableLoader(10));
        kotlin.a_2.a(new DrawableLoader(11));
        kotlin.a_2.a(new DrawableLoader(12));
        kotlin.a_2.a(new DrawableLoader(13));
        kotlin.a_2.a(new DrawableLoader(14));
        // The value stored in iconThreeExtra comes from argument 15, placed between the calls for
        // 14 and 17.
        iconThreeExtra = kotlin.a_2.a(new DrawableLoader(15));
        kotlin.a_2.a(new DrawableLoader(17));
        kotlin.a_2.a(new DrawableLoader(18));
        kotlin.a_2.a(new DrawableLoader(19));
        kotlin.a_2.a(new DrawableLoader(21));
        kotlin.a_2.a(new DrawableLoader(22));
        iconThree23 = kotlin.a_2.a(new DrawableLoader(23));
        kotlin.a_2.a(new DrawableLoader(24));
        iconThree25 = kotlin.a_2.a(new DrawableLoader(25));
        kotlin.a_2.a(new DrawableLoader(26));
        iconThree27 = kotlin.a_2.a(new DrawableLoader(27));
        kotlin.a_2.a(new DrawableLoader(29));
        kotlin.a_2.a(new DrawableFactory(0));
        iconFour2 = kotlin.a_2.a(new DrawableFactory(2));
        kotlin.a_2.a(new DrawableFactory(3));
        kotlin.a_2.a(new DrawableFactory(4));
        // iconFour5 is the last field assigned; the two calls after it still finish before code
        // outside the class can read any field, because class initialization completes first.
        iconFour5 = kotlin.a_2.a(new DrawableFactory(5));
        kotlin.a_2.a(new DrawableFactory(6));
        kotlin.a_2.a(new DrawableFactory(7));
    }
}
