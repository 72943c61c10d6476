/*
 * Holds a table of static LazyIcon fields, each assigned once during class initialization from
 * kotlin.a_2.a applied to a new indexed supplier (StringResourceFactory or StringResourceSetOne,
 * SetTwo, SetThree or SetFour). The static block runs in textual order when the class is first
 * initialized, for example on the first call to one of the getters. Every final field must be
 * assigned there exactly once. The getters read a stored field through getValue and cast the
 * result to z_2, so callers get the resource object without handling the LazyIcon themselves.
 * There is no instance state: the class is abstract and all its members are static.
 */
package app.resources;

import lazy.LazyIcon;

/**
 * Abstract with only static members, so it is used through the class name, and its fields persist
 * for as long as the class stays loaded.
 */
public abstract class StringResources3 {

    /**
     * Each field name gives the supplier class and index it is built from in the static block, for
     * example factoryString26 from new StringResourceFactory(26) and setThreeString10 from new
     * StringResourceSetThree(10); this holds for every assignment below. These first fields are
     * declared in the order the block assigns them, not grouped by class.
     */
    public static final LazyIcon factoryString26;
    public static final LazyIcon setOneString8;
    public static final LazyIcon setOneString20;
    public static final LazyIcon setThreeString8;
    public static final LazyIcon setThreeString20;
    /**
     * The only stored field built from StringResourceSetFour.
     */
    public static final LazyIcon setFourString2;
    public static final LazyIcon setOneString5;
    public static final LazyIcon setOneString16;
    public static final LazyIcon setOneString27;
    public static final LazyIcon setTwoString8;
    public static final LazyIcon setThreeString0;
    public static final LazyIcon setThreeString11;
    /**
     * factoryString26, factoryString28 and factoryString29 are the only stored
     * StringResourceFactory results.
     */
    public static final LazyIcon factoryString28;
    public static final LazyIcon factoryString29;
    /**
     * SetOne group in ascending index; setOneString5, 8, 16, 20 and 27 are declared in the first
     * block instead.
     */
    public static final LazyIcon setOneString0;
    public static final LazyIcon setOneString1;
    public static final LazyIcon setOneString2;
    public static final LazyIcon setOneString3;
    public static final LazyIcon setOneString4;
    public static final LazyIcon setOneString6;
    public static final LazyIcon setOneString9;
    public static final LazyIcon setOneString10;
    public static final LazyIcon setOneString12;
    public static final LazyIcon setOneString17;
    public static final LazyIcon setOneString18;
    public static final LazyIcon setOneString19;
    public static final LazyIcon setOneString21;
    public static final LazyIcon setOneString23;
    public static final LazyIcon setOneString26;
    public static final LazyIcon setOneString29;
    /**
     * SetTwo group in ascending index; setTwoString8 is declared in the first block.
     */
    public static final LazyIcon setTwoString0;
    public static final LazyIcon setTwoString10;
    public static final LazyIcon setTwoString12;
    public static final LazyIcon setTwoString16;
    public static final LazyIcon setTwoString17;
    public static final LazyIcon setTwoString18;
    public static final LazyIcon setTwoString20;
    public static final LazyIcon setTwoString21;
    public static final LazyIcon setTwoString22;
    public static final LazyIcon setTwoString23;
    public static final LazyIcon setTwoString24;
    public static final LazyIcon setTwoString25;
    public static final LazyIcon setTwoString27;
    public static final LazyIcon setTwoString28;
    /**
     * SetThree group in ascending index; setThreeString0, 8, 11 and 20 are declared in the first
     * block.
     */
    public static final LazyIcon setThreeString1;
    public static final LazyIcon setThreeString2;
    public static final LazyIcon setThreeString3;
    public static final LazyIcon setThreeString4;
    public static final LazyIcon setThreeString5;
    public static final LazyIcon setThreeString6;
    public static final LazyIcon setThreeString7;
    public static final LazyIcon setThreeString9;
    public static final LazyIcon setThreeString10;
    public static final LazyIcon setThreeString12;
    public static final LazyIcon setThreeString13;
    public static final LazyIcon setThreeString19;
    public static final LazyIcon setThreeString23;
    public static final LazyIcon setThreeString25;
    public static final LazyIcon setThreeString27;
    public static final LazyIcon setThreeString28;
    public static final LazyIcon setThreeString29;

    // Some lazy resources are created without being stored.
    static {
        // Every index from 0 to 29 is passed exactly once to each of StringResourceSetOne, SetTwo
        // and SetThree, indexes 24 to 29 go to StringResourceFactory, and 0 to 3 go to
        // StringResourceSetFour. The calls are not in index order, so find a given index by
        // searching rather than by position.
        kotlin.a_2.a(new StringResourceFactory(24));
        // Java requires each static final field to be assigned exactly once by the end of this
        // block, so removing or duplicating one of these assignments stops the class compiling.
        factoryString26 = kotlin.a_2.a(new StringResourceFactory(26));
        setOneString8 = kotlin.a_2.a(new StringResourceSetOne(8));
        setOneString20 = kotlin.a_2.a(new StringResourceSetOne(20));
        kotlin.a_2.a(new StringResourceSetTwo(2));
        kotlin.a_2.a(new StringResourceSetTwo(14));
        kotlin.a_2.a(new StringResourceSetTwo(26));
        setThreeString8 = kotlin.a_2.a(new StringResourceSetThree(8));
        setThreeString20 = kotlin.a_2.a(new StringResourceSetThree(20));
        // StringResourceSetFour is called with 2 and 3 here and with 0 and 1 at the end of the
        // block.
        setFourString2 = kotlin.a_2.a(new StringResourceSetFour(2));
        setOneString5 = kotlin.a_2.a(new StringResourceSetOne(5));
        setOneString16 = kotlin.a_2.a(new StringResourceSetOne(16));
        setOneString27 = kotlin.a_2.a(new StringResourceSetOne(27));
        setTwoString8 = kotlin.a_2.a(new StringResourceSetTwo(8));
        kotlin.a_2.a(new StringResourceSetTwo(19));
        setThreeString0 = kotlin.a_2.a(new StringResourceSetThree(0));
        setThreeString11 = kotlin.a_2.a(new StringResourceSetThree(11));
        kotlin.a_2.a(new StringResourceSetThree(22));
        kotlin.a_2.a(new StringResourceSetFour(3));
        kotlin.a_2.a(new StringResourceFactory(25));
        kotlin.a_2.a(new StringResourceFactory(27));
        factoryString28 = kotlin.a_2.a(new StringResourceFactory(28));
        factoryString29 = kotlin.a_2.a(new StringResourceFactory(29));
        // From here the calls run through SetOne 0 to 29, then SetTwo, then SetThree, each in
        // ascending index and skipping indexes already called earlier in the block.
        setOneString0 = kotlin.a_2.a(new StringResourceSetOne(0));
        setOneString1 = kotlin.a_2.a(new StringResourceSetOne(1));
        setOneString2 = kotlin.a_2.a(new StringResourceSetOne(2));
        setOneString3 = kotlin.a_2.a(new StringResourceSetOne(3));
        setOneString4 = kotlin.a_2.a(new StringResourceSetOne(4));
        setOneString6 = kotlin.a_2.a(new StringResourceSetOne(6));
        kotlin.a_2.a(new StringResourceSetOne(7));
        setOneString9 = kotlin.a_2.a(new StringResourceSetOne(9));
        setOneString10 = kotlin.a_2.a(new StringResourceSetOne(10));
        kotlin.a_2.a(new StringResourceSetOne(11));
        setOneString12 = kotlin.a_2.a(new StringResourceSetOne(12));
        kotlin.a_2.a(new StringResourceSetOne(13));
        kotlin.a_2.a(new StringResourceSetOne(14));
        kotlin.a_2.a(new StringResourceSetOne(15));
        setOneString17 = kotlin.a_2.a(new StringResourceSetOne(17));
        setOneString18 = kotlin.a_2.a(new StringResourceSetOne(18));
        setOneString19 = kotlin.a_2.a(new StringResourceSetOne(19));
        setOneString21 = kotlin.a_2.a(new StringResourceSetOne(21));
        kotlin.a_2.a(new StringResourceSetOne(22));
        setOneString23 = kotlin.a_2.a(new StringResourceSetOne(23));
        kotlin.a_2.a(new StringResourceSetOne(24));
        kotlin.a_2.a(new StringResourceSetOne(25));
        setOneString26 = kotlin.a_2.a(new StringResourceSetOne(26));
        kotlin.a_2.a(new StringResourceSetOne(28));
        setOneString29 = kotlin.a_2.a(new StringResourceSetOne(29));
        setTwoString0 = kotlin.a_2.a(new StringResourceSetTwo(0));
        kotlin.a_2.a(new StringResourceSetTwo(1));
        kotlin.a_2.a(new StringResourceSetTwo(3));
        kotlin.a_2.a(new StringResourceSetTwo(4));
        kotlin.a_2.a(new StringResourceSetTwo(5));
        kotlin.a_2.a(new StringResourceSetTwo(6));
        kotlin.a_2.a(new StringResourceSetTwo(7));
        kotlin.a_2.a(new StringResourceSetTwo(9));
        setTwoString10 = kotlin.a_2.a(new StringResourceSetTwo(10));
        kotlin.a_2.a(new StringResourceSetTwo(11));
        setTwoString12 = kotlin.a_2.a(new StringResourceSetTwo(12));
        kotlin.a_2.a(new StringResourceSetTwo(13));
        kotlin.a_2.a(new StringResourceSetTwo(15));
        setTwoString16 = kotlin.a_2.a(new StringResourceSetTwo(16));
        setTwoString17 = kotlin.a_2.a(new StringResourceSetTwo(17));
        setTwoString18 = kotlin.a_2.a(new StringResourceSetTwo(18));
        setTwoString20 = kotlin.a_2.a(new StringResourceSetTwo(20));
        setTwoString21 = kotlin.a_2.a(new StringResourceSetTwo(21));
        setTwoString22 = kotlin.a_2.a(new StringResourceSetTwo(22));
        setTwoString23 = kotlin.a_2.a(new StringResourceSetTwo(23));
        setTwoString24 = kotlin.a_2.a(new StringResourceSetTwo(24));
        setTwoString25 = kotlin.a_2.a(new StringResourceSetTwo(25));
        setTwoString27 = kotlin.a_2.a(new StringResourceSetTwo(27));
        setTwoString28 = kotlin.a_2.a(new StringResourceSetTwo(28));
        kotlin.a_2.a(new StringResourceSetTwo(29));
        setThreeString1 = kotlin.a_2.a(new StringResourceSetThree(1));
        setThreeString2 = kotlin.a_2.a(new StringResourceSetThree(2));
        setThreeString3 = kotlin.a_2.a(new StringResourceSetThree(3));
        setThreeString4 = kotlin.a_2.a(new StringResourceSetThree(4));
        setThreeString5 = kotlin.a_2.a(new StringResourceSetThree(5));
        setThreeString6 = kotlin.a_2.a(new StringResourceSetThree(6));
        setThreeString7 = kotlin.a_2.a(new StringResourceSetThree(7));
        setThreeString9 = kotlin.a_2.a(new StringResourceSetThree(9));
        setThreeString10 = kotlin.a_2.a(new StringResourceSetThree(10));
        setThreeString12 = kotlin.a_2.a(new StringResourceSetThree(12));
        setThreeString13 = kotlin.a_2.a(new StringResourceSetThree(13));
        kotlin.a_2.a(new StringResourceSetThree(14));
        kotlin.a_2.a(new StringResourceSetThree(15));
        kotlin.a_2.a(new StringResourceSetThree(16));
        kotlin.a_2.a(new StringResourceSetThree(17));
        kotlin.a_2.a(new StringResourceSetThree(18));
        setThreeString19 = kotlin.a_2.a(new StringResourceSetThree(19));
        kotlin.a_2.a(new StringResourceSetThree(21));
        setThreeString23 = kotlin.a_2.a(new StringResourceSetThree(23));
        kotlin.a_2.a(new StringResourceSetThree(24));
        setThreeString25 = kotlin.a_2.a(new StringResourceSetThree(25));
        kotlin.a_2.a(new StringResourceSetThree(26));
        setThreeString27 = kotlin.a_2.a(new StringResourceSetThree(27));
        setThreeString28 = kotlin.a_2.a(new StringResourceSetThree(28));
        setThreeString29 = kotlin.a_2.a(new StringResourceSetThree(29));
        kotlin.a_2.a(new StringResourceSetFour(0));
        // The block ends after these calls; if any call in it throws, class initialization fails
        // with ExceptionInInitializerError, and later uses of the class get NoClassDefFoundError.
        kotlin.a_2.a(new StringResourceSetFour(1));
    }

    /**
     * Calling this static method first forces the static block to finish, so setOneString5 is
     * assigned before getValue runs.
     */
    public static final org.jetbrains.compose.resources.z_2 getSetOneString5() {
        // The cast throws ClassCastException if getValue returns something other than a z_2, while
        // a null result passes the cast and is returned as null.
        return (org.jetbrains.compose.resources.z_2) setOneString5.getValue();
    }

    /**
     * Same pattern for setOneString26, built from new StringResourceSetOne(26).
     */
    public static final org.jetbrains.compose.resources.z_2 getSetOneString26() {
        return (org.jetbrains.compose.resources.z_2) setOneString26.getValue();
    }

    /**
     * Reads setThreeString10, built from new StringResourceSetThree(10).
     */
    public static final org.jetbrains.compose.resources.z_2 getSetThreeString10() {
        return (org.jetbrains.compose.resources.z_2) setThreeString10.getValue();
    }

    /**
     * Reads setThreeString23, built from new StringResourceSetThree(23), under the same cast rule
     * as the other getters.
     */
    public static final org.jetbrains.compose.resources.z_2 getSetThreeString23() {
        return (org.jetbrains.compose.resources.z_2) setThreeString23.getValue();
    }
}
