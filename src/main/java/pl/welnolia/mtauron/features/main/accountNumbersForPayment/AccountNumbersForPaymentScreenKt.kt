/*
 * Shows the customer's payment account numbers, driven by the view model's state. The screen
 * collects two streams from the model: the main state, whose numbers request decides what the body
 * shows, and a separate dialog state handled on its own. While the request loads, a nested loading
 * indicator is shown. Once it has loaded, each number is laid out in a scrollable column under a
 * titled app bar.
 */
package pl.welnolia.mtauron.features.main.accountNumbersForPayment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.Strings
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.coreUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.extensions.none
import pl.welnolia.mtauron.coreUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.coreUi.state.WelnoliaNestedLoading
import pl.welnolia.mtauron.features.fab.FabSpacer
import pl.welnolia.mtauron.features.main.accountNumbersForPayment.components.AccountNumbersColumnItem

@Composable
internal fun AccountNumbersForPaymentContent(
    model: AccountNumbersForPaymentViewModel,
) {
    // Collected as Compose state, so every new request result from the view model recomposes the
    // body below.
    val uiState = model.collectAsState()
    // Remembered at this level so the scroll position is kept across recompositions of the column.
    val scrollState = rememberScrollState()

    // Shows whatever dialog the model currently holds, and passes the model's removeDialog so that
    // dismissing it clears that state.
    WelnoliaDialogHandler(
        dialogState = model.dialogState.collectAsState().value,
        removeDialog = model::removeDialog,
    )
    // The app bar is given no window insets of its own.
    WelnoliaInnerScaffoldContent(topBar = {
        WelnoliaAppBar(
            title = stringResource(Strings.accountNumbersForPaymentTitle.value), windowInsets = WindowInsets.none,
        )
    }) {
        // The content lambda receives the loaded numbers; onReload reruns the same load the view
        // model starts on creation.
        FullscreenAsyncHandler(
            state = uiState.value.accountNumbersRequest,
            onReload = model::getAccountNumbers,
            loading = { WelnoliaNestedLoading() },
        ) { val paymentNumbers = this
            // The bottom padding keeps the last number clear of the floating action button
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(horizontal = 14.dp)
                        .padding(top = 14.dp, bottom = FabSpacer.space),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {
                    paymentNumbers.forEach {
                        // Draws one item per loaded number, in list order; an empty list gives an
                        // empty column.
                        AccountNumbersColumnItem(it)
                    }
                },
            )
        }
    }
}
