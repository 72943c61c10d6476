/*
 * Builds the shared dialog card: an animation, a title, an optional subtitle, a divider and a
 * primary label, plus a second divider and a secondary label only when onSecondaryClick is
 * non-null. Each parameter owns a three-bit slot in changed and dirty, starting at bit 1.
 * defaultsMask bits 4, 32 and 64 force subtitle, secondaryText and onSecondaryClick to null. The
 * column and each button box go through the same a0, policy, locals, hash and modifier sequence
 * and end with p(true). A lambda left in r()'s d reruns all of this via invokeWelnoliaBaseDialog.
 */
package pl.welnolia.mtauron.coreUi.dialogs

import C0.p_2

import G.f_2

import androidx.compose.foundation.layout.X_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.material3.E0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.d_2
import androidx.compose.ui.n

import p0.j_2

import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.WelnoliaLottie
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

private fun invokeWelnoliaBaseDialog(
    animations: WelnoliaAnimations,
    title: String,
    subtitle: String?,
    primaryButtonTitle: String,
    onPrimaryClick: () -> Unit,
    secondaryText: String?,
    onSecondaryClick: (() -> Unit)?,
    changed: Int,
    defaultsMask: Int,
    composer: l_2,
    recomposeFlags: Int,
) {
    WelnoliaBaseDialog(
        animations,
        title,
        subtitle,
        primaryButtonTitle,
        onPrimaryClick,
        secondaryText,
        onSecondaryClick,
        composer,
        y_2.G(changed or 1),
        defaultsMask,
    )
}

internal fun WelnoliaBaseDialog(
    animations: WelnoliaAnimations,
    title: String,
    subtitle: String?,
    primaryButtonTitle: String,
    onPrimaryClick: () -> Unit,
    secondaryText: String?,
    onSecondaryClick: (() -> Unit)?,
    composer: l_2?,
    changed: Int,
    defaultsMask: Int,
) {
    // These are vars so the defaultsMask block can null them, and the closing lambda captures
    // these locals rather than the parameters.
    var subtitle = subtitle
    var secondaryText = secondaryText
    var onSecondaryClick = onSecondaryClick
    val composer = composer as r_2
    composer.Y(-226738683)
    var dirty: Int = changed
    // Slot 0 (bits 1-3) holds animations, compared by ordinal through d: 4 when d returns true, 2
    // otherwise.
    if (changed and 6 == 0) {
        dirty =
            dirty or if (composer.d(animations.ordinal)) 4 else 2
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or if (composer.f(title)) 32 else 16
    }
    // When defaultsMask bit 4 is set, subtitle is not compared at all. Its slot gets 384 (128 +
    // 256), which includes 128, the bit the test further down looks at. The 32 and 64 branches
    // below do the same for their slots.
    if (defaultsMask and 4 != 0) {
        dirty = dirty or 384
    } else if (changed and 384 == 0) {
        dirty = dirty or if (composer.f(subtitle)) 256 else 128
    }
    if (changed and 3072 == 0) {
        dirty =
            dirty or if (composer.f(primaryButtonTitle)) 2048 else 1024
    }
    if (changed and 24576 == 0) {
        dirty =
            dirty or if (composer.h(onPrimaryClick)) 16384 else 8192
    }
    if (defaultsMask and 32 != 0) {
        dirty = dirty or 196608
    } else if (changed and 196608 == 0) {
        dirty =
            dirty or if (composer.f(secondaryText)) 131072 else 65536
    }
    if (defaultsMask and 64 != 0) {
        dirty = dirty or 1572864
    } else if (changed and 0x180000 == 0) {
        dirty =
            dirty or if (composer.h(onSecondaryClick)) 1048576 else 524288
    }
    // 599187 is 0x92493: bit 0 plus the low bit of each of the seven slots (2, 16, 128, 1024,
    // 8192, 65536, 524288), which sum to 599186 without bit 0. The second argument is false only
    // when every slot holds its low value and bit 0 is clear. ErrorDialog passes slot 0 as 6 and
    // has both secondary slots filled by defaultsMask 96, so only title, subtitle,
    // primaryButtonTitle and the click slot can change the outcome.
    if (composer.N(dirty and 1, dirty and 599187 != 599186)) {
        // The nulling repeats the same defaultsMask tests as above, so the values drawn agree with
        // the slots marked earlier.
        if (defaultsMask and 4 != 0) {
            subtitle = null
        }
        if (defaultsMask and 32 != 0) {
            secondaryText = null
        }
        if (defaultsMask and 64 != 0) {
            onSecondaryClick = null
        }
        val colorWhite = WelnoliaTheme.getColors(composer, 6).colorWhite
        val cornerRadius = 3f
        // The same cornerRadius feeds both f_2.a calls: one shape goes to g_2.e with colorWhite,
        // and the other is passed to e_2.b.
        val shape = f_2.a(cornerRadius)
        val cardModifier =
            X_2.d(
                androidx.compose.ui.draw.e_2.b(
                    androidx.compose.foundation.g_2.e(n.b, colorWhite, shape),
                    f_2.a(cornerRadius),
                ),
                1.0f,
            )

        // Column node holding the whole dialog content
        val columnPolicy = androidx.compose.foundation.layout.r_2.a(h_2.c, d_2.y, composer, 48)
        // columnHash is read from T before a0, and it reaches p_2.v only when S_3 is true or K
        // returns a different value. Both button boxes repeat this.
        val columnHash = composer.T.hashCode()
        val columnLocals = composer.l()
        val columnModifier = androidx.compose.ui.a_2.c(composer, cardModifier)
        val nodeConstructor = androidx.compose.ui.node.g_2.b
        composer.a0()
        if (composer.S_3) {
            composer.k(nodeConstructor)
        } else {
            composer.k0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.e
        y_2.C(composer, setMeasurePolicy, columnPolicy)
        val setLocals = androidx.compose.ui.node.g_2.d
        y_2.C(composer, setLocals, columnLocals)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.f
        if (composer.S_3 || composer.K() != columnHash) {
            p_2.v(columnHash, composer, columnHash, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.c
        y_2.C(composer, setModifier, columnModifier)

        b_2.e(composer, X_2.e(n.b, 42f))
        WelnoliaLottie(
            null,
            animations,
            null,
            composer,
            (dirty shl 3) and 0x70,
            5,
        )
        val titleStyle = WelnoliaTheme.typography.bold20(composer, 0)
        // dirty shr 3 and 0xE brings title's slot down to bits 1-3, matching title's place as the
        // first argument of E0_2.b.
        E0_2.b(
            title, null, 0L, 0L, null, null, null, 0L, null, j_2(3), 0L, 0, false, 0, 0, null, titleStyle,
            composer, dirty shr 3 and 0xE, 0, 65022,
        )
        // Both branches open their own W key and are followed by the same p(false). The null
        // branch's key equals the one used when there is no secondary row.
        if (subtitle != null) {
            composer.W(1984943719)
            b_2.e(composer, X_2.e(n.b, 14f))
            val subtitleStyle = WelnoliaTheme.typography.regular18(composer, 0)
            // shr 6 and 0xE lowers subtitle's slot from 0x380 to bits 1-3.
            E0_2.b(
                subtitle, null, 0L, 0L, null, null, null, 0L, null, j_2(3), 0L, 0, false, 0, 0, null,
                subtitleStyle, composer, dirty shr 6 and 0xE, 0, 65022,
            )
        } else {
            composer.W(1983157747)
        }
        composer.p(false)
        b_2.e(composer, X_2.e(n.b, 14f))
        WelnoliaDivider(null, null, composer, 0, 3)

        // Box node for the primary button
        val primaryModifier =
            X_2.d(
                androidx.compose.foundation.g_2.j(n.b, false, null, onPrimaryClick, 7),
                1.0f,
            )
        // buttonPadding is passed in the same position to b_2.r for both button boxes, with mask 1
        // each time.
        val buttonPadding = 28f
        val paddedPrimaryModifier = b_2.r(primaryModifier, 0.0f, buttonPadding, 1)
        val center = d_2.e
        val primaryPolicy = androidx.compose.foundation.layout.l_2.d(center, false)
        val primaryHash = composer.T.hashCode()
        val primaryLocals = composer.l()
        val primaryNodeModifier = androidx.compose.ui.a_2.c(composer, paddedPrimaryModifier)
        composer.a0()
        if (composer.S_3) {
            composer.k(nodeConstructor)
        } else {
            composer.k0()
        }
        y_2.C(composer, setMeasurePolicy, primaryPolicy)
        y_2.C(composer, setLocals, primaryLocals)
        if (composer.S_3 || composer.K() != primaryHash) {
            p_2.v(primaryHash, composer, primaryHash, setCompositeKeyHash)
        }
        y_2.C(composer, setModifier, primaryNodeModifier)
        val primaryStyle = WelnoliaTheme.typography.semiBold18(composer, 0)
        // shr 9 and 0xE lowers primaryButtonTitle's slot from 0x1C00. The label is coloured with
        // the theme's primary colour, while the secondary label uses colorCloudy.
        E0_2.b(
            primaryButtonTitle, null, WelnoliaTheme.getColors(composer, 6).primary, 0L, null, null, null, 0L, null,
            j_2(3), 0L, 0, false, 0, 0, null, primaryStyle, composer, dirty shr 9 and 0xE, 0, 65018,
        )
        // This p(true) ends the primary box opened by the a0 above, before the secondary section
        // starts.
        composer.p(true)

        // The secondary row depends only on onSecondaryClick. A non-null secondaryText with a null
        // click is not drawn.
        if (onSecondaryClick != null) {
            composer.W(1985805085)
            WelnoliaDivider(null, null, composer, 0, 3)
            // Box node for the secondary button
            val secondaryModifier =
                b_2.r(
                    X_2.d(
                        androidx.compose.foundation.g_2.j(n.b, false, null, onSecondaryClick, 7),
                        1.0f,
                    ),
                    0.0f,
                    buttonPadding,
                    1,
                )
            val secondaryPolicy = androidx.compose.foundation.layout.l_2.d(center, false)
            val secondaryHash = composer.T.hashCode()
            val secondaryLocals = composer.l()
            val secondaryNodeModifier = androidx.compose.ui.a_2.c(composer, secondaryModifier)
            composer.a0()
            if (composer.S_3) {
                composer.k(nodeConstructor)
            } else {
                composer.k0()
            }
            y_2.C(composer, setMeasurePolicy, secondaryPolicy)
            y_2.C(composer, setLocals, secondaryLocals)
            if (composer.S_3 || composer.K() != secondaryHash) {
                p_2.v(secondaryHash, composer, secondaryHash, setCompositeKeyHash)
            }
            y_2.C(composer, setModifier, secondaryNodeModifier)
            // requireNotNull throws IllegalArgumentException if onSecondaryClick is given without
            // secondaryText, so callers must pass both together.
            val secondaryLabel = requireNotNull(secondaryText)
            val secondaryStyle = WelnoliaTheme.typography.semiBold18(composer, 0)
            // Unlike the other texts, this label gets flags 0, so no slot from dirty is passed
            // along.
            E0_2.b(
                secondaryLabel, null, WelnoliaTheme.getColors(composer, 6).colorCloudy, 0L, null, null, null, 0L,
                null, j_2(3), 0L, 0, false, 0, 0, null, secondaryStyle, composer, 0, 0, 65018,
            )
            composer.p(true)
        } else {
            composer.W(1983157747)
        }
        // p(false) follows whichever W the secondary branch opened. The p(true) after it ends the
        // column started by the first a0.
        composer.p(false)
        composer.p(true)
    } else {
        composer.Q()
    }
    // The original changed and defaultsMask are passed on, so each rerun rebuilds dirty and
    // applies the same nulling again.
    composer.r()?.let({
        it.d = { nextComposer, flags ->
            invokeWelnoliaBaseDialog(
                animations,
                title,
                subtitle,
                primaryButtonTitle,
                onPrimaryClick,
                secondaryText,
                onSecondaryClick,
                changed,
                defaultsMask,
                nextComposer,
                flags,
            )
        }
    })
}
