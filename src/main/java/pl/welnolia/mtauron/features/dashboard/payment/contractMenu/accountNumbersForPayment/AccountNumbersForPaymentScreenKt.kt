/*
 * Draws the account numbers list: it observes the view model's state and dialog flows, and shows
 * any pending dialog. Inside the inner scaffold, FullscreenAsyncHandler decides from the request
 * state whether the list is drawn, and each loaded payment number becomes one item in a scrolling
 * column.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.accountNumbersForPayment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.composeUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.composeUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.accountNumbersForPayment.components.AccountNumbersColumnItem
import pl.welnolia.mtauron.features.fab.FabSpacer

@Composable
fun AccountNumbersForPaymentContent(viewModel : AccountNumbersForPaymentViewModel) {
    val state by viewModel.collectAsState()
    val scrollState = rememberScrollState()
    val dialog = viewModel.dialogState.collectAsState().value
    WelnoliaDialogHandler(dialog, viewModel::removeDialog)
    WelnoliaInnerScaffoldContent(trailing = {}) {
        // The column is built only inside the last lambda, from the loaded values;
        // getAccountNumbers is passed to the handler as a callback.
        FullscreenAsyncHandler(state.accountNumbersRequest, viewModel::getAccountNumbers, {}) { paymentNumbers ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(horizontal = 14.dp)
                    .padding(top = 14.dp, bottom = FabSpacer.space),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                // Items appear in list order; an empty list leaves the column blank.
                paymentNumbers.forEach { AccountNumbersColumnItem(it) }
            }
        }
    }
}
