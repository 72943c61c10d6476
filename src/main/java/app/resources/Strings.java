/*
 * Creates, once during class initialization, one holder per entry by passing a newly constructed
 * numbered supplier to kotlin.a_2.a and keeping the returned LazyIcon in a static final field.
 * Suppliers come from ResourceFactory, StringResourcesPartA, StringResourcesPartB and
 * StringResourceFactory, and the number given to each picks which entry that supplier describes.
 * Getters read a stored holder through getValue and cast the result to z_2 for the caller.
 */
package app.resources;

import lazy.LazyIcon;

import org.jetbrains.compose.resources.z_2;

/* Lazily created string resources. */
public abstract class Strings {
    /**
     * In the entry fields the letter names the supplier class and the number its index: G for
     * ResourceFactory, K for StringResourcesPartA and L for StringResourcesPartB, so entryG16
     * holds the result for ResourceFactory(16).
     */
    public static final LazyIcon entryG16;
    public static final LazyIcon entryG28;
    public static final LazyIcon entryK10;
    public static final LazyIcon entryK22;
    public static final LazyIcon entryL16;
    public static final LazyIcon entryL28;
    /**
     * Built from StringResourceFactory(10), whose case gives the key string:accountingStatusText
     * at offset 496 with size 68.
     */
    public static final LazyIcon accountingStatusText;
    public static final LazyIcon entryK6;
    public static final LazyIcon entryK17;
    public static final LazyIcon entryL9;
    public static final LazyIcon entryL20;
    public static final LazyIcon addressTitle;
    public static final LazyIcon agreementsOptionText;
    public static final LazyIcon entryG17;
    public static final LazyIcon entryG21;
    public static final LazyIcon entryG22;
    public static final LazyIcon entryG24;
    public static final LazyIcon entryG27;
    public static final LazyIcon entryK0;
    public static final LazyIcon entryK1;
    public static final LazyIcon entryK2;
    public static final LazyIcon entryK3;
    public static final LazyIcon entryK4;
    public static final LazyIcon entryK5;
    public static final LazyIcon entryK7;
    public static final LazyIcon entryK8;
    public static final LazyIcon entryK12;
    public static final LazyIcon entryK15;
    public static final LazyIcon entryK23;
    public static final LazyIcon entryK24;
    public static final LazyIcon entryK25;
    public static final LazyIcon entryK26;
    public static final LazyIcon entryK29;
    public static final LazyIcon entryL0;
    public static final LazyIcon entryL1;
    public static final LazyIcon entryL2;
    public static final LazyIcon entryL3;
    public static final LazyIcon entryL5;
    public static final LazyIcon entryL7;
    public static final LazyIcon entryL8;
    public static final LazyIcon entryL10;
    public static final LazyIcon entryL11;
    public static final LazyIcon entryL12;
    public static final LazyIcon entryL13;
    public static final LazyIcon entryL14;
    public static final LazyIcon entryL15;
    public static final LazyIcon entryL17;
    public static final LazyIcon entryL18;
    public static final LazyIcon entryL19;
    public static final LazyIcon entryL21;
    public static final LazyIcon entryL22;
    public static final LazyIcon entryL23;
    public static final LazyIcon entryL24;
    public static final LazyIcon entryL25;
    public static final LazyIcon entryL26;
    public static final LazyIcon chooseThisToPay;
    public static final LazyIcon chosenThisToPay;
    public static final LazyIcon cityText;
    public static final LazyIcon cleanAndLogoutApplicationText;
    public static final LazyIcon clickRewriteCounterButtonText;
    public static final LazyIcon clientNumberText;
    public static final LazyIcon clientPersonalDataTitle;
    public static final LazyIcon closeInfoText;
    /**
     * Built from StringResourceFactory(18), whose key is string:compare_options with underscores,
     * unlike this field name; compareYourOffer below pairs the same way with
     * string:compare_your_offer at index 19.
     */
    public static final LazyIcon compareOptions;
    public static final LazyIcon compareYourOffer;
    public static final LazyIcon contactAddressTitle;

    static {
        // Statements run once, top to bottom, when the JVM first initializes Strings. Each static
        // final field must be assigned exactly once in this block, so adding a field needs a
        // matching assignment here or the class does not compile. Every call gets its own new
        // supplier object, so no supplier instance is shared between holders.
        kotlin.a_2.a(new ResourceFactory(14));
        entryG16 = kotlin.a_2.a(new ResourceFactory(16));
        entryG28 = kotlin.a_2.a(new ResourceFactory(28));
        entryK10 = kotlin.a_2.a(new StringResourcesPartA(10));
        entryK22 = kotlin.a_2.a(new StringResourcesPartA(22));
        kotlin.a_2.a(new StringResourcesPartB(4));
        entryL16 = kotlin.a_2.a(new StringResourcesPartB(16));
        entryL28 = kotlin.a_2.a(new StringResourcesPartB(28));
        // Index 10 pairs this field with the accountingStatusText case; a different number would
        // store another key in this field with no compile-time error, since only the int selects
        // the case.
        accountingStatusText = kotlin.a_2.a(new StringResourceFactory(10));
        kotlin.a_2.a(new StringResourceFactory(22));
        kotlin.a_2.a(new ResourceFactory(25));
        entryK6 = kotlin.a_2.a(new StringResourcesPartA(6));
        entryK17 = kotlin.a_2.a(new StringResourcesPartA(17));
        kotlin.a_2.a(new StringResourcesPartA(28));
        entryL9 = kotlin.a_2.a(new StringResourcesPartB(9));
        entryL20 = kotlin.a_2.a(new StringResourcesPartB(20));
        kotlin.a_2.a(new StringResourceFactory(1));
        addressTitle = kotlin.a_2.a(new StringResourceFactory(12));
        agreementsOptionText = kotlin.a_2.a(new StringResourceFactory(23));
        kotlin.a_2.a(new ResourceFactory(15));
        entryG17 = kotlin.a_2.a(new ResourceFactory(17));
        kotlin.a_2.a(new ResourceFactory(18));
        kotlin.a_2.a(new ResourceFactory(19));
        kotlin.a_2.a(new ResourceFactory(20));
        entryG21 = kotlin.a_2.a(new ResourceFactory(21));
        entryG22 = kotlin.a_2.a(new ResourceFactory(22));
        kotlin.a_2.a(new ResourceFactory(23));
        entryG24 = kotlin.a_2.a(new ResourceFactory(24));
        kotlin.a_2.a(new ResourceFactory(26));
        entryG27 = kotlin.a_2.a(new ResourceFactory(27));
        kotlin.a_2.a(new ResourceFactory(29));
        entryK0 = kotlin.a_2.a(new StringResourcesPartA(0));
        entryK1 = kotlin.a_2.a(new StringResourcesPartA(1));
        entryK2 = kotlin.a_2.a(new StringResourcesPartA(2));
        entryK3 = kotlin.a_2.a(new StringResourcesPartA(3));
        entryK4 = kotlin.a_2.a(new StringResourcesPartA(4));
        entryK5 = kotlin.a_2.a(new StringResourcesPartA(5));
        entryK7 = kotlin.a_2.a(new StringResourcesPartA(7));
        entryK8 = kotlin.a_2.a(new StringResourcesPartA(8));
        kotlin.a_2.a(new StringResourcesPartA(9));
        kotlin.a_2.a(new StringResourcesPartA(11));
        entryK12 = kotlin.a_2.a(new StringResourcesPartA(12));
        kotlin.a_2.a(new StringResourcesPartA(13));
        kotlin.a_2.a(new StringResourcesPartA(14));
        entryK15 = kotlin.a_2.a(new StringResourcesPartA(15));
        kotlin.a_2.a(new StringResourcesPartA(16));
        kotlin.a_2.a(new StringResourcesPartA(18));
        kotlin.a_2.a(new StringResourcesPartA(19));
        kotlin.a_2.a(new StringResourcesPartA(20));
        kotlin.a_2.a(new StringResourcesPartA(21));
        entryK23 = kotlin.a_2.a(new StringResourcesPartA(23));
        entryK24 = kotlin.a_2.a(new StringResourcesPartA(24));
        entryK25 = kotlin.a_2.a(new StringResourcesPartA(25));
        entryK26 = kotlin.a_2.a(new StringResourcesPartA(26));
        kotlin.a_2.a(new StringResourcesPartA(27));
        entryK29 = kotlin.a_2.a(new StringResourcesPartA(29));
        entryL0 = kotlin.a_2.a(new StringResourcesPartB(0));
        entryL1 = kotlin.a_2.a(new StringResourcesPartB(1));
        entryL2 = kotlin.a_2.a(new StringResourcesPartB(2));
        entryL3 = kotlin.a_2.a(new StringResourcesPartB(3));
        entryL5 = kotlin.a_2.a(new StringResourcesPartB(5));
        kotlin.a_2.a(new StringResourcesPartB(6));
        entryL7 = kotlin.a_2.a(new StringResourcesPartB(7));
        entryL8 = kotlin.a_2.a(new StringResourcesPartB(8));
        entryL10 = kotlin.a_2.a(new StringResourcesPartB(10));
        entryL11 = kotlin.a_2.a(new StringResourcesPartB(11));
        entryL12 = kotlin.a_2.a(new StringResourcesPartB(12));
        entryL13 = kotlin.a_2.a(new StringResourcesPartB(13));
        entryL14 = kotlin.a_2.a(new StringResourcesPartB(14));
        entryL15 = kotlin.a_2.a(new StringResourcesPartB(15));
        entryL17 = kotlin.a_2.a(new StringResourcesPartB(17));
        entryL18 = kotlin.a_2.a(new StringResourcesPartB(18));
        entryL19 = kotlin.a_2.a(new StringResourcesPartB(19));
        entryL21 = kotlin.a_2.a(new StringResourcesPartB(21));
        entryL22 = kotlin.a_2.a(new StringResourcesPartB(22));
        entryL23 = kotlin.a_2.a(new StringResourcesPartB(23));
        entryL24 = kotlin.a_2.a(new StringResourcesPartB(24));
        entryL25 = kotlin.a_2.a(new StringResourcesPartB(25));
        entryL26 = kotlin.a_2.a(new StringResourcesPartB(26));
        kotlin.a_2.a(new StringResourcesPartB(27));
        kotlin.a_2.a(new StringResourcesPartB(29));
        // Index 0 selects the chooseThisToPay case at offset 5025 with size 51, while
        // chosenThisToPay just below uses index 4; the names differ by only a few letters, and the
        // index alone decides which entry each field holds.
        chooseThisToPay = kotlin.a_2.a(new StringResourceFactory(0));
        kotlin.a_2.a(new StringResourceFactory(2));
        kotlin.a_2.a(new StringResourceFactory(3));
        chosenThisToPay = kotlin.a_2.a(new StringResourceFactory(4));
        cityText = kotlin.a_2.a(new StringResourceFactory(5));
        cleanAndLogoutApplicationText = kotlin.a_2.a(new StringResourceFactory(6));
        clickRewriteCounterButtonText = kotlin.a_2.a(new StringResourceFactory(7));
        clientNumberText = kotlin.a_2.a(new StringResourceFactory(8));
        clientPersonalDataTitle = kotlin.a_2.a(new StringResourceFactory(9));
        kotlin.a_2.a(new StringResourceFactory(11));
        kotlin.a_2.a(new StringResourceFactory(13));
        closeInfoText = kotlin.a_2.a(new StringResourceFactory(14));
        kotlin.a_2.a(new StringResourceFactory(15));
        kotlin.a_2.a(new StringResourceFactory(16));
        kotlin.a_2.a(new StringResourceFactory(17));
        compareOptions = kotlin.a_2.a(new StringResourceFactory(18));
        compareYourOffer = kotlin.a_2.a(new StringResourceFactory(19));
        contactAddressTitle = kotlin.a_2.a(new StringResourceFactory(20));
        kotlin.a_2.a(new StringResourceFactory(21));
    }

    /**
     * The cast to z_2 throws ClassCastException if the holder's value is of another type; entryK23
     * comes from StringResourcesPartA(23).
     */
    public static final z_2 getEntryK23() {
        return (z_2) entryK23.getValue();
    }

    /**
     * Reads entryL1, built from StringResourcesPartB(1); like the other getters, it calls getValue
     * on each use instead of caching the result in another field.
     */
    public static final z_2 getEntryL1() {
        return (z_2) entryL1.getValue();
    }

    /**
     * The holder was built from StringResourceFactory(8), whose case gives the key
     * string:clientNumberText with a 44-byte slice starting at offset 5445.
     */
    public static final z_2 getClientNumberText() {
        return (z_2) clientNumberText.getValue();
    }

    /**
     * Built from StringResourceFactory(14): key string:closeInfoText, offset 5606, size 33.
     */
    public static final z_2 getCloseInfoText() {
        return (z_2) closeInfoText.getValue();
    }

    /**
     * The first call to any getter, or first access to any field, triggers class initialization,
     * which runs the whole static block, including every supplier construction, before this value
     * is read.
     */
    public static final z_2 getEntryG16() {
        return (z_2) entryG16.getValue();
    }
}
