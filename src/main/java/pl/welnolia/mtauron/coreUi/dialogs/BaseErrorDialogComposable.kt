/*
 * Two ready-made error dialogs built on WelnoliaBaseDialog, one for connection failures and one
 * for server errors. Each shows its own animation and texts from string resources, with a single
 * close button whose click the caller supplies. The JvmName pins the JVM class name of these
 * top-level functions as BaseErrorDialogKt.
 */
@file:JvmName("BaseErrorDialogKt")

package pl.welnolia.mtauron.coreUi.dialogs

import androidx.compose.runtime.Composable
import app.resources.CollectNumberStringsA
import app.resources.StringResources2
import app.resources.Strings
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations

// Kotlin form of the decompiled composer-level BaseErrorDialog.kt, which stays out of the build.

@Composable
fun ConnectionErrorDialog(onPrimaryClick: () -> Unit) {
    // Nothing here hides the dialog; it stays until the caller stops composing it.
    WelnoliaBaseDialog(
        WelnoliaAnimations.INTERNET,
        title = stringResource(CollectNumberStringsA.connectionErrorTitle.value),
        subtitle = stringResource(CollectNumberStringsA.connectionErrorMessage.value),
        primaryButtonTitle = stringResource(Strings.closeInfoText),
        onPrimaryClick = onPrimaryClick,
    )
}

@Composable
fun ErrorDialog(onPrimaryClick: () -> Unit) {
    // This is the same layout as ConnectionErrorDialog, with the server animation and the general
    // error texts.
    WelnoliaBaseDialog(
        WelnoliaAnimations.SERVER,
        title = stringResource(StringResources2.errorTitle.value),
        subtitle = stringResource(StringResources2.errorMessage.value),
        primaryButtonTitle = stringResource(Strings.closeInfoText),
        onPrimaryClick = onPrimaryClick,
    )
}
