/*
 * Hosts a payment view for a pre-transaction model as a navigable screen and routes its outcomes
 * through the navigator. The screen only hands its model to the composable, which wires the view's
 * callbacks. A back press, a null result and the error dialog's callback all pop with the same key
 * and a Unit value. A non-null result replaces this screen with a result screen.
 */
package pl.welnolia.mtauron.features.common.teldator

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.PreTransactionResponseModel
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import pl.welnolia.mtauron.core.voyager.popWithResult
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.dialogs.ErrorDialog
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaAlertDialog

@Parcelize
@Serializable
class TeldaTorScreen(private val model: PreTransactionResponseModel) : UniqueScreen() {

  @Composable override fun Content() = TeldaTorContent(model = model)
}

/**
 * Key under which the caller receives this screen's Unit result; each pop in this file uses it.
 */
internal const val BLUE_MEDIA_RESULT = "BLUE_MEDIA_RESULT"

@Composable
internal fun TeldaTorContent(model: PreTransactionResponseModel) {
    val navigator = LocalNavigator.currentOrThrow
    // Survives recomposition; once the view sets it true, nothing here resets it, so the dialog
    // stays up until the navigator pops.
    var alertVisible by remember { mutableStateOf(false) }

    BackHandler { navigator.popWithResult(BLUE_MEDIA_RESULT, Unit) }

    if (alertVisible) {
        WelnoliaAlertDialog(
            onDismissRequest = null,
            content = {
                ErrorDialog { navigator.popWithResult(BLUE_MEDIA_RESULT, Unit) }
            },
        )
    }

    WelnoliaScaffold {
        TeldaTorView(
            model = model,
            showDialog = { alertVisible = true },
            onResult = { bmapre ->
                // No result means the payment flow was left without an outcome
                if (bmapre == null) {
                    navigator.popWithResult(BLUE_MEDIA_RESULT, Unit)
                } else {
                    // A known outcome replaces this screen with its own, so closing the result
                    // returns to the payment's caller instead of reloading the payment page.
                    navigator.replace(TeldaTorResultScreen(bmapre))
                }
            },
        )
    }
}
