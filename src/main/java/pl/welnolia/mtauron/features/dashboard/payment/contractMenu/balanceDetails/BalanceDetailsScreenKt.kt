/*
 * Renders balance details: it observes the view model's state, calls initialize once, routes
 * dialog state to WelnoliaDialogHandler, and inside the scaffold lets FullscreenAsyncHandler
 * handle balanceRequest. The loaded balance is laid out as a vertically scrolling column of three
 * BalanceColumnItem sections separated by 14 dp spacers, with FabSpacer.Space left below the last
 * one.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.balanceDetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.composeUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.composeUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.balanceDetails.components.BalanceColumnItem
import pl.welnolia.mtauron.features.fab.FabSpacer

@Composable
internal fun BalanceDetailsContent(viewModel: BalanceViewModel) {
    // Observes the Orbit container state, and each new state triggers recomposition.
    val state by viewModel.collectAsState()
    val scrollState = rememberScrollState()
    // Kept in WelnoliaSingleTimeEffect because a direct call in the composable body would run on
    // every recomposition.
    WelnoliaSingleTimeEffect {
        viewModel.initialize()
    }
    // Dialog state comes from a separate flow rather than the Orbit state, and removeDialog is
    // handed to the handler as its callback.
    val dialogState by viewModel.dialogState.collectAsState()
    WelnoliaDialogHandler(
        dialogState,
        viewModel::removeDialog,
    )
    WelnoliaInnerScaffoldContent(
        topBar = {},
    ) {

        // FullscreenAsyncHandler is given balanceRequest, getBalance and an empty lambda, and its
        // trailing block lays out the balance it supplies.
        FullscreenAsyncHandler(
            state.balanceRequest,
            viewModel::getBalance,
            {},
        ) { balance ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(14.dp, 0.dp).padding(top = 14.dp, bottom = FabSpacer.Space),
            ) {
                // Three sections follow in a fixed order (total, current and other), each passing
                // the EE, NO and combined amounts in that order.
                BalanceColumnItem(
                    stringResource(R.string.totalSumTitle),
                    balance.comprehensiveBalanceEE,
                    balance.comprehensiveBalanceNO,
                    balance.comprehensiveBalance,
                )
                Spacer(Modifier.height(14.dp))
                BalanceColumnItem(
                    stringResource(R.string.currentTitle),
                    balance.undueBalanceEE,
                    balance.undueBalanceNO,
                    balance.undueBalance,
                )
                Spacer(Modifier.height(14.dp))
                // The third section shows the due amounts under the generic other title.
                BalanceColumnItem(
                    stringResource(R.string.other),
                    balance.dueBalanceEE,
                    balance.dueBalanceNO,
                    balance.dueBalance,
                )
            }
        }
    }
}
