/*
 * Draws a radio icon for the checked state through k0_2.a. The unselected colour is taken from the
 * theme's light grey, and the other colours come from a default set derived from the Material
 * colour scheme. The changed and defaultFlags bit masks build a dirty mask that decides which
 * branch runs. Afterwards a lambda is stored on the object returned by r() that calls
 * WelnoliaRadioIcon again with the same captured arguments.
 */
package pl.welnolia.mtauron.coreUi;

import androidx.compose.material3.j0_2;
import androidx.compose.material3.k0_2;
import androidx.compose.material3.o;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.w0_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.graphics.p_2;

import base.UnitValue;

import functions.ActionFactory;
import functions.ResourceSupplier;

import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme;

import tokens.RadioTokens;

public final class WelnoliaRadioIconKt {
    public static final void WelnoliaRadioIcon(final boolean checked, ResourceSupplier onClick, l_2 composer, final int changed, final int defaultFlags) {
        int dirty;
        r_2 impl;
        r_2 impl2 = (r_2) composer;
        impl2.Y(480520632);
        // When neither bit of the mask 6 is set in changed, the checked bits are filled from g: 4
        // if it returns true, 2 otherwise. For example, changed 0 with g returning true gives
        // dirty 4.
        if ((changed & 6) == 0) {
            dirty = (impl2.g(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaultFlags marks onClick as defaulted, so 48 is set outright. Otherwise, if
        // changed has no bits of 48, 32 or 16 is added from the result of h(onClick).
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= impl2.h(onClick) ? 32 : 16;
        }
        // (dirty & 19) equals 18 only when the 16 and 2 bits are set and the 1 bit is clear. For
        // example, dirty 18 makes the second argument false, while dirty 20 gives 16 and makes it
        // true.
        if (impl2.N(dirty & 1, (dirty & 19) != 18)) {
            if ((defaultFlags & 2) != 0) {
                onClick = null;
            }
            long colorLightGrey_0d7_KjU = WelnoliaTheme.INSTANCE.getColors(impl2, 6).getColorLightGrey_0d7_KjU();
            long overrideColor = p_2.h;
            o colorScheme = (o) impl2.j(androidx.compose.material3.p_2.a);
            j0_2 defaultColors = colorScheme.Q;
            // The default colour set is built once and stored back on the scheme's Q field, so
            // later calls reuse it. Its third and fourth entries both come from OnSurface passed
            // through p_2.b with 0.38f.
            if (defaultColors == null) {
                float radioToken = RadioTokens.dimension;
                long primary = androidx.compose.material3.p_2.c(colorScheme, ColorSchemeKeyTokens.Primary);
                long onSurfaceVariant = androidx.compose.material3.p_2.c(colorScheme, ColorSchemeKeyTokens.OnSurfaceVariant);
                ColorSchemeKeyTokens colorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurface;
                defaultColors = new j0_2(primary, onSurfaceVariant, p_2.b(0.38f, androidx.compose.material3.p_2.c(colorScheme, colorSchemeKeyTokens)), p_2.b(0.38f, androidx.compose.material3.p_2.c(colorScheme, colorSchemeKeyTokens)));
                colorScheme.Q = defaultColors;
            }
            // A value of 16 is treated here as no colour given, so each override falls back to the
            // matching default entry. overrideColor starts as p_2.h, which drives the selected,
            // disabled-selected and last entries alike.
            long selectedColor = overrideColor != 16 ? overrideColor : defaultColors.a;
            // The theme's light grey falls back to default entry b in the same way when it equals
            // 16.
            if (colorLightGrey_0d7_KjU == 16) {
                colorLightGrey_0d7_KjU = defaultColors.b;
            }
            long disabledSelectedColor = overrideColor != 16 ? overrideColor : defaultColors.c;
            if (overrideColor == 16) {
                overrideColor = defaultColors.d;
            }
            impl = impl2;
            // dirty & 126 keeps the bits from 2 through 64 that describe checked and onClick, and
            // drops bit 1. For example, dirty 53 is passed on as 52.
            k0_2.a(checked, onClick, null, false, new j0_2(selectedColor, colorLightGrey_0d7_KjU, disabledSelectedColor, overrideColor), null, impl2, dirty & 126, 44);
        } else {
            impl = impl2;
            impl.Q();
        }
        w0_2 scope = impl.r();
        if (scope != null) {
            // onClick is copied to a final local so the lambda captures the value left after the
            // defaultFlags check, which may have reset it to null.
            final ResourceSupplier clickAction = onClick;
            scope.d = new ActionFactory() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    return WelnoliaRadioIcon$lambda$0(checked, clickAction, changed, defaultFlags, (l_2) composerArg, ((Integer) changedArg).intValue());
                }
            };
        }
    }

    private static final UnitValue WelnoliaRadioIcon$lambda$0(boolean checked, ResourceSupplier onClick, int changed, int defaultFlags, l_2 composer, int changedArg) {
        // changed | 1 forces the lowest bit on before the value passes through y_2.G. defaultFlags
        // is passed through unchanged, so a defaulted onClick is again treated as null.
        WelnoliaRadioIcon(checked, onClick, composer, y_2.G(changed | 1), defaultFlags);
        return UnitValue.INSTANCE;
    }
}
