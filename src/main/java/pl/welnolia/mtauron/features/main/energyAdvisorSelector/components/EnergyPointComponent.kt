/*
 * Renders one selectable card for a payment point, showing its name, street and city, then a row
 * with a label and the point's PPE number. The border color comes from G_2.a, driven by selected:
 * primary when selected, cloudy otherwise. onClick is attached through the card's modifier chain.
 * The changed and defaults bitmasks are folded into flags, which decide whether content is emitted
 * or Q() is called, and a restart closure re-invokes the function with the same arguments.
 */
package pl.welnolia.mtauron.features.main.energyAdvisorSelector.components

import C0.p_2

import G.f_2

import app.resources.StringResources4
import app.resources.Strings

import androidx.compose.animation.G_2
import androidx.compose.foundation.layout.T_2
import androidx.compose.foundation.layout.X_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.material3.E0_2
import androidx.compose.runtime.Q0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.d_2
import androidx.compose.ui.draw.e_2
import androidx.compose.ui.n
import androidx.compose.ui.node.g_2
import androidx.compose.ui.q_2

import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.main.payment.model.PaymentDetails

/**
 * Bit 1 of defaults marks modifier as omitted, in which case n.b is used. changed holds two bits
 * per argument: 6 for modifier, 48 for paymentDetails, 384 for selected and 3072 for onClick.
 */
fun EnergyPointComponent(
    modifier: q_2?,
    paymentDetails: PaymentDetails,
    selected: Boolean,
    onClick: () -> Unit,
    composer: l_2?,
    changed: Int,
    defaults: Int
) {
    var flags: Int
    var modifider: q_2?
    val composer2Impl2 = composer as r_2
    composer2Impl2.Y(-2061997427)
    // An omitted modifier gets slot value 6 without asking the composer; otherwise a zero slot
    // lets f() choose 4 or 2. For example, defaults = 0, changed = 0 and f returning false give
    // flags = 2.
    if ((defaults and 1) != 0) {
        flags = changed or 6
        modifider = modifier
    } else if ((changed and 6) == 0) {
        modifider = modifier
        flags = changed or (if (composer2Impl2.f(modifider)) 4 else 2)
    } else {
        modifider = modifier
        flags = changed
    }
    // Each remaining argument is checked only when its slot in changed is zero. It gets the upper
    // bit (32, 256, 2048) when the composer check returns true and the lower bit (16, 128, 1024)
    // otherwise.
    if ((changed and 48) == 0) {
        flags = flags or (if (composer2Impl2.f(paymentDetails)) 32 else 16)
    }
    if ((changed and 384) == 0) {
        flags = flags or (if (composer2Impl2.g(selected)) 256 else 128)
    }
    if ((changed and 3072) == 0) {
        flags = flags or (if (composer2Impl2.h(onClick)) 2048 else 1024)
    }
    // 1171 masks bit 1 plus the lower bit of every slot, and 1170 is those lower bits alone. The
    // test is false only when all four lower bits are set and bit 1 is clear, for example flags =
    // 1170. If selected set 256 instead of 128, flags and 1171 gives 1042 and the test is true.
    if (composer2Impl2.N(flags and 1, (flags and 1171) != 1170)) {
        val modifier2 = if ((defaults and 1) != 0) n.b else modifider
        // Each branch opens a group with its own key before reading the theme and closes it with
        // p(false).
        val offsetColor = if (selected) {
            composer2Impl2.W(-1599595532)
            val primaryColor = WelnoliaTheme.getColors(composer2Impl2, 6).getPrimary_0d7_KjU()
            composer2Impl2.p(false)
            primaryColor
        } else {
            composer2Impl2.W(-1599594504)
            val cloudyColor = WelnoliaTheme.getColors(composer2Impl2, 6).getColorCloudy_0d7_KjU()
            composer2Impl2.p(false)
            cloudyColor
        }
        // Border color animates between the selected and unselected colors
        val colorStrokeState = G_2.a(offsetColor, null, null, composer2Impl2, 0, 14)
        val dp = 8f
        // The chain wraps modifier2 with f_2.a(8f), then g_2.j carrying onClick, then X_2.d(1.0f),
        // then g_2.f with 1f, the current border color and the same shape, and finally 16f through
        // b_2.p.
        val modifier3 = b_2.p(
                androidx.compose.foundation.g_2.f(
                    X_2.d(
                        androidx.compose.foundation.g_2.j(
                            e_2.b(modifier2, f_2.a(dp)),
                            false,
                            null,
                            onClick,
                            7),
                        1.0f),
                    1f,
                    animatedBorderColor(colorStrokeState),
                    f_2.a(dp)),
                16f)
        val colDefaultMeasurePolicy = androidx.compose.foundation.layout.r_2.a(h_2.c, d_2.x, composer2Impl2, 0)
        val hashCode = composer2Impl2.T.hashCode()
        val currentCompositionLocalMap = composer2Impl2.l()
        val modifierA = androidx.compose.ui.a_2.c(composer2Impl2, modifier3)
        val nodeConstructor = g_2.b
        composer2Impl2.a0()
        if (composer2Impl2.S_3) {
            composer2Impl2.k(nodeConstructor)
        } else {
            composer2Impl2.k0()
        }
        y_2.C(composer2Impl2, g_2.e, colDefaultMeasurePolicy)
        y_2.C(composer2Impl2, g_2.d, currentCompositionLocalMap)
        val setCompositeKeyHash = g_2.f
        // As in the column setup, p_2.v runs only when S_3 is true or K() differs from hashCode.
        if (composer2Impl2.S_3 || composer2Impl2.K() != hashCode) {
            p_2.v(hashCode, composer2Impl2, hashCode, setCompositeKeyHash)
        }
        y_2.C(composer2Impl2, g_2.c, modifierA)
        // A null name is replaced with the unnamedPoint string; both branches open a keyed group
        // that the shared p(false) closes.
        var name = paymentDetails.name
        if (name == null) {
            composer2Impl2.W(2029234863)
            name = org.jetbrains.compose.resources.r_2.i(Strings.unnamedPoint(), composer2Impl2)
        } else {
            composer2Impl2.W(2029234150)
        }
        composer2Impl2.p(false)
        E0_2.b(name, null, 0L, 0L, null, null, null, 0L, null, null, b.a_2.y(26), 0, false, 0, 0, null, WelnoliaTheme.typography.semiBold16(composer2Impl2, 0), composer2Impl2, 0, 6, 64510)
        b_2.e(composer2Impl2, X_2.e(n.b, 12f))
        val streetTitle = paymentDetails.address.fullStreet
        // A null fullStreet opens and closes an empty group, so only the city line follows the
        // name.
        if (streetTitle == null) {
            composer2Impl2.W(-1517987506)
            composer2Impl2.p(false)
        } else {
            composer2Impl2.W(-1517987505)
            E0_2.b(streetTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, WelnoliaTheme.typography.regular14(composer2Impl2, 0), composer2Impl2, 0, 0, 65534)
            composer2Impl2.p(false)
        }
        E0_2.b(paymentDetails.address.fullCity, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, WelnoliaTheme.typography.regular14(composer2Impl2, 0), composer2Impl2, 0, 0, 65534)
        b_2.e(composer2Impl2, X_2.e(n.b, 12f))
        // The row reuses nodeConstructor and setCompositeKeyHash from the column and repeats the
        // same setup steps with h_2.a and d_2.u.
        val rowDefaultMeasurePolicy = T_2.a(h_2.a, d_2.u, composer2Impl2, 0)
        val hashCode2 = composer2Impl2.T.hashCode()
        val currentCompositionLocalMap2 = composer2Impl2.l()
        val modifierA2 = androidx.compose.ui.a_2.c(composer2Impl2, n.b)
        composer2Impl2.a0()
        if (composer2Impl2.S_3) {
            composer2Impl2.k(nodeConstructor)
        } else {
            composer2Impl2.k0()
        }
        y_2.C(composer2Impl2, g_2.e, rowDefaultMeasurePolicy)
        y_2.C(composer2Impl2, g_2.d, currentCompositionLocalMap2)
        if (composer2Impl2.S_3 || composer2Impl2.K() != hashCode2) {
            p_2.v(hashCode2, composer2Impl2, hashCode2, setCompositeKeyHash)
        }
        y_2.C(composer2Impl2, g_2.c, modifierA2)
        E0_2.b(org.jetbrains.compose.resources.r_2.i(StringResources4.ppeNumberLabel.value, composer2Impl2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, WelnoliaTheme.typography.regular14(composer2Impl2, 0), composer2Impl2, 0, 0, 65534)
        b_2.e(composer2Impl2, X_2.q(n.b, 2f))
        val customerIDNumbers = paymentDetails.customerIDNumbers
        // A null customerIDNumbers or null ppeNumber throws IllegalArgumentException here, after
        // the column and row were opened, so callers must pass details with a PPE number.
        val ppeNumber = if (customerIDNumbers != null) customerIDNumbers.ppeNumber else null
        if (ppeNumber == null) {
            throw IllegalArgumentException("Required value was null.")
        }
        E0_2.b(ppeNumber, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, WelnoliaTheme.typography.bold14(composer2Impl2, 0), composer2Impl2, 0, 0, 65534)
        // The two p(true) calls close the row first and then the column, matching the two a0()
        // calls.
        composer2Impl2.p(true)
        composer2Impl2.p(true)
        // The restart closure reads modifider, so it receives the modifier used in this pass.
        modifider = modifier2
    } else {
        composer2Impl2.Q()
    }
    // When r() returns null, no closure is attached. The closure passes changed or 1 through y_2.G
    // together with the original defaults, so an omitted modifier is again replaced by n.b.
    val restartScope = composer2Impl2.r()
    if (restartScope != null) {
        // Recomposes this component with the same arguments
        restartScope.d = { restartComposer: l_2?, _: Int ->
            EnergyPointComponent(modifider, paymentDetails, selected, onClick, restartComposer, y_2.G(changed or 1), defaults)
        }
    }
}

/**
 * Reads the state's current value, casts it to graphics.p_2 and returns its a field; a value of
 * any other type throws ClassCastException.
 */
private fun animatedBorderColor(colorStrokeState: Q0_2<*>): Long {
    return (colorStrokeState.value as androidx.compose.ui.graphics.p_2).a
}
