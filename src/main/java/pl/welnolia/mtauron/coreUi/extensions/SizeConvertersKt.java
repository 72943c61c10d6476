/*
 * Turns a long value into a float by reading a0_2.h through the composer, casting the result to
 * c_2 and applying u.
 */
package pl.welnolia.mtauron.coreUi.extensions;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;
import androidx.compose.ui.platform.a0_2;

import q0.c_2;

public final class SizeConvertersKt {
    public static final float toDp_o2QH7mI(long value, l_2 composer, int changed) {
        r_2 composerImpl = (r_2) composer;
        return ((c_2) composerImpl.j(a0_2.h)).u(value);
    }
}
