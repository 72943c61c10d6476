/*
 * Builds the content shown inside the card for an empty list. A single stored lambda is created
 * once through a_2 with key -1275381845 and forwards its three arguments to emptyListCardContent.
 * That function opens a column with 32f padding and fills it, in order, with an icon tinted in the
 * theme's primary color, the empty-list title and the empty-list description, each loaded from
 * resources through the composer.
 */
package pl.welnolia.mtauron.features.main.energyAdvisorSelector.components

import C0.p_2

import app.resources.DrawableResources
import app.resources.GeneralStrings
import app.resources.MessageStrings

import androidx.compose.foundation.layout.X_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.material3.E0_2
import androidx.compose.material3.P_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.d_2
import androidx.compose.ui.n
import androidx.compose.ui.node.g_2

import p0.j_2

import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

internal object `ComposableSingletons$EnergyAdvisorEmptyListKt` {
    /**
     * As an object field it is created once, and every reader gets the same instance; the key and
     * the false flag go to a_2 unchanged.
     */
    internal val `lambda$-1275381845`: Function3<t_2, l_2, Int, Unit> = androidx.compose.runtime.internal.a_2(
            -1275381845,
            { welnoliaCard: t_2, composer: l_2?, changed: Int -> emptyListCardContent(welnoliaCard, composer, changed) },
            false)

    // Content of the empty list card: a centered column with an icon, a title and a description
    private fun emptyListCardContent(welnoliaCard: t_2, composer: l_2?, changed: Int) {
        val r_2Var = composer as r_2
        // The second argument to N is false only when bit 16 of changed is set and bit 1 is clear:
        // changed = 16 gives 16, while changed = 17 gives 17 and passes true. When N returns
        // false, Q() at the else branch runs instead of the content.
        if (r_2Var.N(changed and 1, (changed and 17) != 16)) {
            val f_2Var = n.b
            val paddedModifier = b_2.p(f_2Var, 32f)
            val horizontalAlignment = d_2.y
            val s_2Var3 = androidx.compose.foundation.layout.r_2.a(h_2.c, horizontalAlignment, r_2Var, 48)
            // The hash of T is taken before the column is set up and compared with K() further
            // down; p_2.v runs only when S_3 is true or the two values differ.
            val i2 = r_2Var.T.hashCode()
            val c = r_2Var.l()
            val q_2Var = androidx.compose.ui.a_2.c(r_2Var, paddedModifier)
            val nodeConstructor = g_2.b
            r_2Var.a0()
            // With S_3 true the node comes from g_2.b, otherwise k0() runs; the y_2.C calls below
            // then set the values built just above onto that node.
            if (r_2Var.S_3) {
                r_2Var.k(nodeConstructor)
            } else {
                r_2Var.k0()
            }
            y_2.C(r_2Var, g_2.e, s_2Var3)
            y_2.C(r_2Var, g_2.d, c)
            val setCompositeKeyHash = g_2.f
            if (r_2Var.S_3 || r_2Var.K() != i2) {
                p_2.v(i2, r_2Var, i2, setCompositeKeyHash)
            }
            y_2.C(r_2Var, g_2.c, q_2Var)
            val c2 = org.jetbrains.compose.resources.i_2.a(DrawableResources.emptyListIcon.value, r_2Var, 0)
            val welnoliaTheme = WelnoliaTheme
            // The icon has a null description and uses the primary color read from the theme's
            // colors.
            P_2.a(c2, null, null, welnoliaTheme.getColors(r_2Var, 6).getPrimary_0d7_KjU(), r_2Var, 48, 4)
            // b_2.e gets X_2.e sized 12f between the icon and the title, and 4f between the title
            // and the description.
            b_2.e(r_2Var, X_2.e(f_2Var, 12f))
            val title = org.jetbrains.compose.resources.r_2.i(GeneralStrings.emptyListTitle.value, r_2Var)

            val typo = welnoliaTheme.typography.bold18(r_2Var, 0)
            E0_2.b(title, null, 0L, 0L, null, null, null,
                0L, null, j_2(3), 0L, 0, false, 0, 0, null, typo, r_2Var, 0, 0, 65022)
            b_2.e(r_2Var, X_2.e(f_2Var, 4f))
            val description = org.jetbrains.compose.resources.r_2.i(MessageStrings.emptyListDescription.value, r_2Var)

            val typo2 = welnoliaTheme.typography.regular16(r_2Var, 0)
            E0_2.b(description, null, 0L, 0L, null, null, null,
                0L, null, j_2(3), 0L, 0, false, 0, 0, null, typo2, r_2Var, 0, 0, 65022)
            // p(true) comes after the last text, so every child call sits between it and the a0()
            // that began the column.
            r_2Var.p(true)
        } else {
            r_2Var.Q()
        }
    }
}
