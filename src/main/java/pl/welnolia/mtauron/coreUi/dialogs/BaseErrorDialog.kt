/*
 * Two fixed error dialogs, ConnectionErrorDialog and ErrorDialog, fill WelnoliaBaseDialog with one
 * animation, a title and message from string resources and the shared close label, so the caller
 * supplies only the primary click. Both follow the same steps. They fold onPrimaryClick's check
 * into dirty and draw only when N's test passes, calling Q otherwise. They then leave a lambda in
 * r()'s d that calls the function again through its private invoke helper.
 */
package pl.welnolia.mtauron.coreUi.dialogs

import app.resources.CollectNumberStringsA
import app.resources.StringResources2
import app.resources.Strings

import androidx.compose.runtime.l_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.y_2

import pl.welnolia.mtauron.coreUi.WelnoliaAnimations

private fun invokeConnectionErrorDialog(
    onPrimaryClick: () -> Unit,
    changed: Int,
    composer: l_2,
    recomposeFlags: Int,
) {
    // The original changed is reused here, not dirty, with bit 0 forced on by changed or 1 before
    // y_2.G, so the next call starts from the caller's own flags.
    ConnectionErrorDialog(onPrimaryClick, composer, y_2.G(changed or 1))
}

public fun ConnectionErrorDialog(onPrimaryClick: () -> Unit, composer: l_2?, changed: Int) {
    val composer = composer as r_2
    composer.Y(-154046740)
    var dirty: Int = changed
    // Bits 1-2 (mask 6) of changed say whether onPrimaryClick was already checked. Only when both
    // are clear is h asked, adding 4 if it returns true and 2 otherwise, so changed 0 with h true
    // yields dirty 4.
    if (changed and 6 == 0) {
        dirty = dirty or if (composer.h(onPrimaryClick)) 4 else 2
    }
    // dirty and 3 keeps bits 0-1, so the second argument is false only when the click slot holds 2
    // and bit 0 is clear: dirty 2 gives false, dirty 4 gives true.
    if (composer.N(dirty and 1, dirty and 3 != 2)) {
        // Shifting by 12 moves onPrimaryClick's bits 1-3 to bits 13-15 (0xE000),
        // WelnoliaBaseDialog's fifth slot. The 6 fills the animations slot so its check is skipped.
        // defaultsMask 96 (32 + 64) makes WelnoliaBaseDialog null the secondary text and click.
        WelnoliaBaseDialog(
                WelnoliaAnimations.INTERNET,
                title =
                    org.jetbrains.compose.resources.r_2.i(
                        CollectNumberStringsA.connectionErrorTitle.value,
                        composer,
                    ),
                subtitle =
                    org.jetbrains.compose.resources.r_2.i(
                        CollectNumberStringsA.connectionErrorMessage.value,
                        composer,
                    ),
                primaryButtonTitle = org.jetbrains.compose.resources.r_2.i(Strings.getCloseInfoText(), composer),
                onPrimaryClick = onPrimaryClick,
                secondaryText = null,
                onSecondaryClick = null,
                composer = composer,
                changed =
                    (dirty shl 12) and 0xE000 or
                        6,
                defaultsMask = 96,
            )
    } else {
        composer.Q()
    }
    // The lambda captures onPrimaryClick and the incoming changed, so later calls repeat this
    // function with the same inputs.
    composer.r()?.let({
        it.d = { nextComposer, flags ->
            invokeConnectionErrorDialog(onPrimaryClick, changed, nextComposer, flags)
        }
    })
}

private fun invokeErrorDialog(
    onPrimaryClick: () -> Unit,
    changed: Int,
    composer: l_2,
    recomposeFlags: Int,
) {
    ErrorDialog(onPrimaryClick, composer, y_2.G(changed or 1))
}

public fun ErrorDialog(onPrimaryClick: () -> Unit, composer: l_2?, changed: Int) {
    val composer = composer as r_2
    composer.Y(586436138)
    var dirty: Int = changed
    if (changed and 6 == 0) {
        dirty = dirty or if (composer.h(onPrimaryClick)) 4 else 2
    }
    if (composer.N(dirty and 1, dirty and 3 != 2)) {
        // These are the same steps as ConnectionErrorDialog but with the SERVER animation and
        // StringResources2 texts. defaultsMask 96 nulls onSecondaryClick, so the secondary row is
        // never drawn.
        WelnoliaBaseDialog(
                WelnoliaAnimations.SERVER,
                title =
                    org.jetbrains.compose.resources.r_2.i(
                        StringResources2.errorTitle.value,
                        composer,
                    ),
                subtitle =
                    org.jetbrains.compose.resources.r_2.i(
                        StringResources2.errorMessage.value,
                        composer,
                    ),
                primaryButtonTitle = org.jetbrains.compose.resources.r_2.i(Strings.getCloseInfoText(), composer),
                onPrimaryClick = onPrimaryClick,
                secondaryText = null,
                onSecondaryClick = null,
                composer = composer,
                changed =
                    (dirty shl 12) and 0xE000 or
                        6,
                defaultsMask = 96,
            )
    } else {
        composer.Q()
    }
    composer.r()?.let({
        it.d = { nextComposer, flags ->
            invokeErrorDialog(onPrimaryClick, changed, nextComposer, flags)
        }
    })
}
