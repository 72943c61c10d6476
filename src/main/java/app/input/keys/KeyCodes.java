/*
 * Holds key values as long constants, fixed the first time the class is used, and compares them by
 * plain equality. Every constant except FLAGS is assigned from a single H1_2.a call in the static
 * block. The remaining calls there, including each BooleanHashing.keyCodes call, have their
 * results dropped. Because the fields are static final, each must be assigned exactly once inside
 * that block.
 */
package app.input.keys;

import hashing.BooleanHashing;

import com.google.android.gms.internal.measurement.H1_2;

public abstract class KeyCodes {
    /**
     * Set to the literal 0, not derived from any key code.
     */
    public static final int FLAGS;
    public static final long BACK;
    public static final long NAVIGATE_PREVIOUS;
    public static final long NAVIGATE_NEXT;
    public static final long DIRECTION_UP;
    public static final long DIRECTION_DOWN;
    public static final long DIRECTION_LEFT;
    public static final long DIRECTION_RIGHT;
    public static final long DIRECTION_CENTER;
    public static final long TAB;
    public static final long SPACEBAR;
    public static final long ENTER;
    public static final long ESCAPE;
    public static final long PAGE_UP;
    public static final long PAGE_DOWN;
    public static final long NUMPAD_ENTER;

    // Converts Android key codes to key values; only some of the results are kept in fields
    static {
        FLAGS = 0;
        H1_2.a(0);
        H1_2.a(1);
        H1_2.a(2);
        H1_2.a(3);
        // The arguments match android.view.KeyEvent codes; 4 is KEYCODE_BACK, so a new constant
        // should be given its KEYCODE value.
        BACK = H1_2.a(4);
        H1_2.a(259);
        // 260 and 261 are KEYCODE_NAVIGATE_PREVIOUS and KEYCODE_NAVIGATE_NEXT.
        NAVIGATE_PREVIOUS = H1_2.a(260);
        NAVIGATE_NEXT = H1_2.a(261);
        // Each BooleanHashing.keyCodes call takes exactly five codes, and its result is not
        // stored.
        BooleanHashing.keyCodes(262, 263, 280, 281, 282);
        H1_2.a(283);
        H1_2.a(5);
        H1_2.a(6);
        // Codes 19 to 23 are KEYCODE_DPAD_UP, DOWN, LEFT, RIGHT and CENTER, in the same order as
        // the fields assigned here.
        DIRECTION_UP = H1_2.a(19);
        DIRECTION_DOWN = H1_2.a(20);
        DIRECTION_LEFT = H1_2.a(21);
        DIRECTION_RIGHT = H1_2.a(22);
        DIRECTION_CENTER = H1_2.a(23);
        BooleanHashing.keyCodes(268, 269, 270, 271, 24);
        BooleanHashing.keyCodes(25, 26, 27, 28, 7);
        BooleanHashing.keyCodes(8, 9, 10, 11, 12);
        BooleanHashing.keyCodes(13, 14, 15, 16, 81);
        BooleanHashing.keyCodes(69, 17, 70, 18, 29);
        BooleanHashing.keyCodes(30, 31, 32, 33, 34);
        BooleanHashing.keyCodes(35, 36, 37, 38, 39);
        BooleanHashing.keyCodes(40, 41, 42, 43, 44);
        BooleanHashing.keyCodes(45, 46, 47, 48, 49);
        BooleanHashing.keyCodes(50, 51, 52, 53, 54);
        BooleanHashing.keyCodes(55, 56, 57, 58, 59);
        H1_2.a(60);
        // 61, 62 and 66 are KEYCODE_TAB, KEYCODE_SPACE and KEYCODE_ENTER.
        TAB = H1_2.a(61);
        SPACEBAR = H1_2.a(62);
        H1_2.a(63);
        H1_2.a(64);
        H1_2.a(65);
        ENTER = H1_2.a(66);
        H1_2.a(67);
        H1_2.a(112);
        // 111 is KEYCODE_ESCAPE.
        ESCAPE = H1_2.a(111);
        BooleanHashing.keyCodes(113, 114, 115, 116, 117);
        BooleanHashing.keyCodes(118, 119, 120, 121, 122);
        BooleanHashing.keyCodes(123, 124, 277, 278, 279);
        BooleanHashing.keyCodes(68, 71, 72, 76, 73);
        BooleanHashing.keyCodes(74, 75, 77, 78, 79);
        H1_2.a(80);
        H1_2.a(82);
        H1_2.a(83);
        H1_2.a(84);
        // 92 and 93 are KEYCODE_PAGE_UP and KEYCODE_PAGE_DOWN.
        PAGE_UP = H1_2.a(92);
        PAGE_DOWN = H1_2.a(93);
        BooleanHashing.keyCodes(94, 95, 96, 97, 98);
        BooleanHashing.keyCodes(99, 100, 101, 102, 103);
        BooleanHashing.keyCodes(104, 105, 106, 107, 108);
        BooleanHashing.keyCodes(109, 110, 188, 189, 190);
        BooleanHashing.keyCodes(191, 192, 193, 194, 195);
        BooleanHashing.keyCodes(196, 197, 198, 199, 200);
        BooleanHashing.keyCodes(201, 202, 203, 125, 131);
        BooleanHashing.keyCodes(132, 133, 134, 135, 136);
        BooleanHashing.keyCodes(137, 138, 139, 140, 141);
        BooleanHashing.keyCodes(142, 143, 144, 145, 146);
        BooleanHashing.keyCodes(147, 148, 149, 150, 151);
        BooleanHashing.keyCodes(152, 153, 154, 155, 156);
        H1_2.a(157);
        H1_2.a(158);
        H1_2.a(159);
        // 160 is KEYCODE_NUMPAD_ENTER, a different code from the 66 used for ENTER.
        NUMPAD_ENTER = H1_2.a(160);
        BooleanHashing.keyCodes(161, 162, 163, 126, 127);
        BooleanHashing.keyCodes(85, 86, 130, 87, 88);
        BooleanHashing.keyCodes(89, 90, 128, 222, 129);
        BooleanHashing.keyCodes(226, 272, 273, 274, 275);
        BooleanHashing.keyCodes(91, 164, 165, 166, 167);
        BooleanHashing.keyCodes(168, 169, 170, 171, 172);
        BooleanHashing.keyCodes(173, 174, 175, 176, 177);
        BooleanHashing.keyCodes(178, 179, 180, 181, 182);
        BooleanHashing.keyCodes(183, 184, 185, 186, 187);
        BooleanHashing.keyCodes(204, 205, 206, 207, 208);
        BooleanHashing.keyCodes(209, 210, 211, 212, 213);
        BooleanHashing.keyCodes(214, 215, 216, 217, 218);
        BooleanHashing.keyCodes(219, 220, 221, 223, 224);
        BooleanHashing.keyCodes(276, 225, 229, 230, 231);
        BooleanHashing.keyCodes(232, 233, 234, 235, 236);
        BooleanHashing.keyCodes(237, 238, 239, 240, 241);
        BooleanHashing.keyCodes(242, 243, 244, 245, 246);
        BooleanHashing.keyCodes(247, 248, 249, 250, 251);
        BooleanHashing.keyCodes(252, 253, 254, 255, 256);
        BooleanHashing.keyCodes(257, 258, 264, 265, 266);
        BooleanHashing.keyCodes(267, 284, 285, 286, 287);
        H1_2.a(288);
    }

    /**
     * Compares the raw longs with == and applies no masking or mapping, so two values match only
     * when every bit is equal.
     */
    public static final boolean isSameKey(long first, long second) {
        return first == second;
    }
}
