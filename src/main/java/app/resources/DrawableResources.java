/*
 * Holds LazyIcon fields that a static initializer fills once, by passing kotlin.a_2.a a factory
 * object that carries an integer index. Three factory kinds are used: FirstResourceFactory,
 * SecondResourceFactory and ResourceFactory. Each index selects what that factory builds when it
 * is invoked. Callers read the fields directly, while getDrawable reads one field and casts its
 * value. No field is reassigned after class initialization, so every caller sees the same LazyIcon
 * objects.
 */
package app.resources;

import lazy.LazyIcon;

import org.jetbrains.compose.resources.DrawableResource;

/**
 * The class is abstract and has only static members, so it cannot be instantiated directly. Java
 * initializes it, running the whole static block, on the first read of any field or the first
 * getDrawable call.
 */
public abstract class DrawableResources {
    /**
     * Every field is static final with no initializer, so Java requires the static block to assign
     * each one exactly once. Dropping or repeating an assignment below is a compile error. Numeric
     * suffixes repeat the factory index, so firstResource16 comes from FirstResourceFactory(16).
     */
    public static final LazyIcon firstResource4;
    public static final LazyIcon firstResource16;
    public static final LazyIcon iconMyData;
    public static final LazyIcon iconNoEnergyAdvisor;
    public static final LazyIcon iconNotificationInvoice;
    public static final LazyIcon firstResource13;
    public static final LazyIcon firstResource24;
    public static final LazyIcon secondResource27;
    public static final LazyIcon iconOfferActive;
    public static final LazyIcon iconPaid;
    public static final LazyIcon iconPasswordInvisible;
    public static final LazyIcon iconPasswordVisible;
    public static final LazyIcon firstResource3;
    public static final LazyIcon firstResource5;
    public static final LazyIcon firstResource6;
    public static final LazyIcon firstResource7;
    public static final LazyIcon firstResource8;
    public static final LazyIcon firstResource10;
    public static final LazyIcon firstResource14;
    public static final LazyIcon firstResource15;
    public static final LazyIcon firstResource17;
    public static final LazyIcon firstResource18;
    public static final LazyIcon firstResource19;
    public static final LazyIcon firstResource20;
    public static final LazyIcon firstResource21;
    public static final LazyIcon firstResource22;
    public static final LazyIcon firstResource25;
    public static final LazyIcon firstResource26;
    public static final LazyIcon secondResource0;
    public static final LazyIcon secondResource1;
    public static final LazyIcon secondResource2;
    public static final LazyIcon secondResource3;
    public static final LazyIcon secondResource4;
    public static final LazyIcon secondResource6;
    public static final LazyIcon secondResource7;
    public static final LazyIcon secondResource8;
    public static final LazyIcon secondResource9;
    public static final LazyIcon secondResource11;

    // Some lazies are created without being kept in a field.
    static {
        // The calls run strictly top to bottom in a single pass. A call whose result is dropped
        // still builds its factory and still makes the kotlin.a_2.a call.
        kotlin.a_2.a(new FirstResourceFactory(2));
        firstResource4 = kotlin.a_2.a(new FirstResourceFactory(4));
        firstResource16 = kotlin.a_2.a(new FirstResourceFactory(16));
        kotlin.a_2.a(new FirstResourceFactory(28));
        kotlin.a_2.a(new SecondResourceFactory(10));
        kotlin.a_2.a(new SecondResourceFactory(22));
        // In ResourceFactory's switch, index 2 is the icon_more_up DrawableResource. Its
        // constructor only stores the index, so nothing is built here unless invoke runs.
        kotlin.a_2.a(new ResourceFactory(2));
        // Indices 3 to 9 match the icon_my_data through icon_password_visible cases in
        // ResourceFactory, which ties each icon* field to its drawable file. Changing an index
        // silently points the field at another resource, and any value past 28 points it at the
        // amountOfText string.
        iconMyData = kotlin.a_2.a(new ResourceFactory(3));
        iconNoEnergyAdvisor = kotlin.a_2.a(new ResourceFactory(4));
        iconNotificationInvoice = kotlin.a_2.a(new ResourceFactory(5));
        firstResource13 = kotlin.a_2.a(new FirstResourceFactory(13));
        firstResource24 = kotlin.a_2.a(new FirstResourceFactory(24));
        kotlin.a_2.a(new SecondResourceFactory(5));
        kotlin.a_2.a(new SecondResourceFactory(16));
        secondResource27 = kotlin.a_2.a(new SecondResourceFactory(27));
        iconOfferActive = kotlin.a_2.a(new ResourceFactory(6));
        iconPaid = kotlin.a_2.a(new ResourceFactory(7));
        iconPasswordInvisible = kotlin.a_2.a(new ResourceFactory(8));
        iconPasswordVisible = kotlin.a_2.a(new ResourceFactory(9));
        firstResource3 = kotlin.a_2.a(new FirstResourceFactory(3));
        firstResource5 = kotlin.a_2.a(new FirstResourceFactory(5));
        firstResource6 = kotlin.a_2.a(new FirstResourceFactory(6));
        firstResource7 = kotlin.a_2.a(new FirstResourceFactory(7));
        firstResource8 = kotlin.a_2.a(new FirstResourceFactory(8));
        kotlin.a_2.a(new FirstResourceFactory(9));
        firstResource10 = kotlin.a_2.a(new FirstResourceFactory(10));
        kotlin.a_2.a(new FirstResourceFactory(11));
        kotlin.a_2.a(new FirstResourceFactory(12));
        firstResource14 = kotlin.a_2.a(new FirstResourceFactory(14));
        firstResource15 = kotlin.a_2.a(new FirstResourceFactory(15));
        firstResource17 = kotlin.a_2.a(new FirstResourceFactory(17));
        firstResource18 = kotlin.a_2.a(new FirstResourceFactory(18));
        firstResource19 = kotlin.a_2.a(new FirstResourceFactory(19));
        firstResource20 = kotlin.a_2.a(new FirstResourceFactory(20));
        firstResource21 = kotlin.a_2.a(new FirstResourceFactory(21));
        firstResource22 = kotlin.a_2.a(new FirstResourceFactory(22));
        kotlin.a_2.a(new FirstResourceFactory(23));
        firstResource25 = kotlin.a_2.a(new FirstResourceFactory(25));
        firstResource26 = kotlin.a_2.a(new FirstResourceFactory(26));
        kotlin.a_2.a(new FirstResourceFactory(27));
        kotlin.a_2.a(new FirstResourceFactory(29));
        secondResource0 = kotlin.a_2.a(new SecondResourceFactory(0));
        secondResource1 = kotlin.a_2.a(new SecondResourceFactory(1));
        secondResource2 = kotlin.a_2.a(new SecondResourceFactory(2));
        secondResource3 = kotlin.a_2.a(new SecondResourceFactory(3));
        secondResource4 = kotlin.a_2.a(new SecondResourceFactory(4));
        secondResource6 = kotlin.a_2.a(new SecondResourceFactory(6));
        secondResource7 = kotlin.a_2.a(new SecondResourceFactory(7));
        secondResource8 = kotlin.a_2.a(new SecondResourceFactory(8));
        secondResource9 = kotlin.a_2.a(new SecondResourceFactory(9));
        secondResource11 = kotlin.a_2.a(new SecondResourceFactory(11));
        kotlin.a_2.a(new SecondResourceFactory(12));
        kotlin.a_2.a(new SecondResourceFactory(13));
        kotlin.a_2.a(new SecondResourceFactory(14));
        kotlin.a_2.a(new SecondResourceFactory(15));
        kotlin.a_2.a(new SecondResourceFactory(17));
        kotlin.a_2.a(new SecondResourceFactory(18));
        kotlin.a_2.a(new SecondResourceFactory(19));
        kotlin.a_2.a(new SecondResourceFactory(20));
        kotlin.a_2.a(new SecondResourceFactory(21));
        kotlin.a_2.a(new SecondResourceFactory(23));
        kotlin.a_2.a(new SecondResourceFactory(24));
        kotlin.a_2.a(new SecondResourceFactory(25));
        kotlin.a_2.a(new SecondResourceFactory(26));
        kotlin.a_2.a(new SecondResourceFactory(28));
        kotlin.a_2.a(new SecondResourceFactory(29));
        // Indices 0 and 1 are the tic_checked_disabled and tic_unchecked drawables in
        // ResourceFactory.
        kotlin.a_2.a(new ResourceFactory(0));
        kotlin.a_2.a(new ResourceFactory(1));
    }

    /**
     * Returns the value behind firstResource16. FirstResourceFactory(16) decides that value, so
     * the actual type depends on that factory, not on this method.
     */
    public static final DrawableResource getDrawable() {
        // The cast is checked at run time. If getValue yields anything other than a
        // DrawableResource, it throws ClassCastException, and a null value passes through as null.
        return (DrawableResource) firstResource16.getValue();
    }
}
