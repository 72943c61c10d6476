/*
 * Passes the caller's content to material3 b_2.b together with a dismiss action that is never
 * null: onDismissRequest when one is given, otherwise a stored no-op. Each parameter gets a slot
 * in dirty. A lambda left in r()'s d calls the function again through invokeWelnoliaAlertDialog
 * with the original arguments.
 */
package pl.welnolia.mtauron.coreUi.dialogs

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.n

private fun invokeWelnoliaAlertDialog(
    onDismissRequest: (() -> Unit)?,
    content: (l_2, Int) -> Unit,
    changed: Int,
    composer: l_2,
    recomposeFlags: Int,
) {
    WelnoliaAlertDialog(onDismissRequest, content, composer, y_2.G(changed or 1))
}

internal fun WelnoliaAlertDialog(
    onDismissRequest: (() -> Unit)?,
    content: (l_2, Int) -> Unit,
    composer: l_2?,
    changed: Int,
) {
    val composer = composer as r_2
    composer.Y(-1615196968)
    var dirty: Int = changed
    if (changed and 6 == 0) {
        dirty = dirty or if (composer.h(onDismissRequest)) 4 else 2
    }
    if (changed and 0x30 == 0) {
        // content takes the second slot, bits 4-6: 32 when h returns true, 16 otherwise.
        dirty = dirty or if (composer.h(content)) 32 else 16
    }
    // 0x13 keeps bit 0 plus each slot's low bit, so the second argument is false only for 18,
    // where both slots hold their low value and bit 0 is clear.
    if (composer.N(dirty and 1, dirty and 0x13 != 18)) {
        val dismissAction =
            if (onDismissRequest != null) {
                composer.W(-1814013062)
                composer.p(false)
                onDismissRequest
            } else {
                composer.W(-1813959928)
                // Remembered no-op used when no dismiss handler is given
                var remembered = composer.K()
                // A new no-op is built and handed to h0 only when K yields k_2.a; any other value
                // from K is cast and reused.
                if (remembered == k_2.a) {
                    remembered = { noOpAction() }
                    composer.h0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val rememberedAction = remembered as () -> Unit
                composer.p(false)
                rememberedAction
            }
        // Shifting dirty left by 6 moves content's bits 0x70 up to 0x1C00, and 0x30 is or'ed in
        // beside them.
        androidx.compose.material3.b_2.b(
            dismissAction,
            androidx.compose.foundation.layout.b_2.w(n.b, IntrinsicSize.Min),
            null,
            content,
            composer,
            dirty shl 6 and 0x1C00 or 0x30,
            4,
        )
    } else {
        composer.Q()
    }
    composer.r()?.let({
        it.d = { nextComposer, flags ->
            invokeWelnoliaAlertDialog(onDismissRequest, content, changed, nextComposer, flags)
        }
    })
}

private fun noOpAction() {}
