/*
 * Builds text styles in three weights and several sizes. Each public method asks a private weight
 * helper for a base style, then passes that style with a size argument to P_2.a. The base style
 * holds the colour from getColorBlack, the chosen weight and a font family that
 * titilliumFontFamily builds anew through the composer. Because the family is rebuilt on every
 * call, every style method needs the caller's composer.
 */
package pl.welnolia.mtauron.coreUi.theme;

import androidx.compose.runtime.l_2;
import androidx.compose.ui.text.font.B_2;
import androidx.compose.ui.text.font.o;

import b.a_2;

import app.dispatch.P_2;

public final class WelnoliaTypography {

    public static final int $stable = 0;

    public static final WelnoliaTypography INSTANCE = new WelnoliaTypography();

    private WelnoliaTypography() {
    }

    /**
     * B_2.e is the weight titilliumFontFamily pairs with the bold resource; i is not read here,
     * and 0 is passed on because that function ignores its int too.
     */
    private final P_2 bold(l_2 composer, int i) {
        long colorBlack = WelnoliaColorsKt.getColorBlack();
        o fontFamily = WelnoliaTypographyKt.titilliumFontFamily(composer, 0);
        B_2 weight = B_2.e;
        return new P_2(colorBlack, 0L, weight, fontFamily, 0L, 0, 0L, 16777178);
    }

    /**
     * B_2.b is the weight paired with the regular resource in titilliumFontFamily.
     */
    private final P_2 regular(l_2 composer, int i) {
        long colorBlack = WelnoliaColorsKt.getColorBlack();
        o fontFamily = WelnoliaTypographyKt.titilliumFontFamily(composer, 0);
        B_2 weight = B_2.b;
        return new P_2(colorBlack, 0L, weight, fontFamily, 0L, 0, 0L, 16777178);
    }

    /**
     * B_2.d is the weight paired with the semi-bold resource in titilliumFontFamily.
     */
    private final P_2 semiBold(l_2 composer, int i) {
        long colorBlack = WelnoliaColorsKt.getColorBlack();
        o fontFamily = WelnoliaTypographyKt.titilliumFontFamily(composer, 0);
        B_2 weight = B_2.d;
        return new P_2(colorBlack, 0L, weight, fontFamily, 0L, 0, 0L, 16777178);
    }

    public final P_2 bold12(l_2 composer, int i) {
        // Only the low bits of i survive i & 14: for i = 22 (binary 10110) the helper gets 6
        // (00110), which it then ignores.
        return P_2.a(bold(composer, i & 14), 0L, a_2.y(12), null, null, 0L, 0L, null, 16777213);
    }

    public final P_2 bold14(l_2 composer, int i) {
        return P_2.a(bold(composer, i & 14), 0L, a_2.y(14), null, null, 0L, 0L, null, 16777213);
    }

    public final P_2 bold16(l_2 composer, int i) {
        return P_2.a(bold(composer, i & 14), 0L, a_2.y(16), null, null, 0L, 0L, null, 16777213);
    }

    public final P_2 bold18(l_2 composer, int i) {
        return P_2.a(bold(composer, i & 14), 0L, a_2.y(18), null, null, 0L, 0L, null, 16777213);
    }

    public final P_2 bold20(l_2 composer, int i) {
        return P_2.a(bold(composer, i & 14), 0L, a_2.y(20), null, null, 0L, 0L, null, 16777213);
    }

    public final P_2 bold24(l_2 composer, int i) {
        return P_2.a(bold(composer, i & 14), 0L, a_2.y(24), null, null, 0L, 0L, null, 16777213);
    }

    /**
     * Bold comes in 8, 12, 14, 16, 18, 20 and 24; a size not listed needs a new method built the
     * same way.
     */
    public final P_2 bold8(l_2 composer, int i) {
        return P_2.a(bold(composer, i & 14), 0L, a_2.y(8), null, null, 0L, 0L, null, 16777213);
    }

    /**
     * Regular comes in 12, 14, 16, 18 and 28; the other arguments to P_2.a stay null or zero, so
     * only the number passed to a_2.y differs between sizes.
     */
    public final P_2 regular12(l_2 composer, int i) {
        return P_2.a(regular(composer, i & 14), 0L, a_2.y(12), null, null, 0L, 0L, null, 16777213);
    }

    public final P_2 regular14(l_2 composer, int i) {
        return P_2.a(regular(composer, i & 14), 0L, a_2.y(14), null, null, 0L, 0L, null, 16777213);
    }

    public final P_2 regular16(l_2 composer, int i) {
        return P_2.a(regular(composer, i & 14), 0L, a_2.y(16), null, null, 0L, 0L, null, 16777213);
    }

    public final P_2 regular18(l_2 composer, int i) {
        return P_2.a(regular(composer, i & 14), 0L, a_2.y(18), null, null, 0L, 0L, null, 16777213);
    }

    public final P_2 regular28(l_2 composer, int i) {
        return P_2.a(regular(composer, i & 14), 0L, a_2.y(28), null, null, 0L, 0L, null, 16777213);
    }

    /**
     * Semi-bold comes in 12 through 20 in steps of 2, each following the bold and regular pattern
     * with only the helper changed.
     */
    public final P_2 semiBold12(l_2 composer, int i) {
        return P_2.a(semiBold(composer, i & 14), 0L, a_2.y(12), null, null, 0L, 0L, null, 16777213);
    }

    public final P_2 semiBold14(l_2 composer, int i) {
        return P_2.a(semiBold(composer, i & 14), 0L, a_2.y(14), null, null, 0L, 0L, null, 16777213);
    }

    public final P_2 semiBold16(l_2 composer, int i) {
        return P_2.a(semiBold(composer, i & 14), 0L, a_2.y(16), null, null, 0L, 0L, null, 16777213);
    }

    public final P_2 semiBold18(l_2 composer, int i) {
        return P_2.a(semiBold(composer, i & 14), 0L, a_2.y(18), null, null, 0L, 0L, null, 16777213);
    }

    public final P_2 semiBold20(l_2 composer, int i) {
        return P_2.a(semiBold(composer, i & 14), 0L, a_2.y(20), null, null, 0L, 0L, null, 16777213);
    }
}
