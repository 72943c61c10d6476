package pl.welnolia.mtauron.features.main.balanceDetails

import app.resources.AppIcons
import app.resources.StringResources3
import app.resources.StringResourcesExtra

import androidx.compose.foundation.ScrollState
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
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState

import pl.welnolia.mtauron.coreUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.coreUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.features.fab.FabSpacer
import pl.welnolia.mtauron.features.main.balanceDetails.components.BalanceColumnItem
import pl.welnolia.mtauron.features.main.balanceDetails.models.Balance

@Composable
internal fun BalanceDetailsContent(
    model: BalanceViewModel,
) {
    val state by model.collectAsState()
    // Remembered here rather than inside the async content, so the scroll position lasts as long
    // as this screen stays composed, even when the loaded content is recreated.
    val scrollState = rememberScrollState()

    // Runs from an effect, not directly in the body, so a recomposition does not call initialize
    // again.
    WelnoliaSingleTimeEffect { model.initialize() }

    // Obsługa dialogów
    val dialogState by model.dialogState.collectAsState()
    WelnoliaDialogHandler(
        dialogState = dialogState,
        onDialogClosed = model::removeDialog
    )

    WelnoliaInnerScaffoldContent(
        appBarContent = {}
    ) {
        // Retry calls getBalance only, so it repeats the balance request without initializing
        // again.
        FullscreenAsyncHandler(
            dataRequest = state.balanceRequest,
            onRetry = model::getBalance,
            appBarContent = {}
        ) { balance ->
            BalanceColumn(scrollState, balance)
        }
    }
}

@Composable
private fun BalanceColumn(
    scrollState: ScrollState,
    balance: Balance
) {
    // Padding comes after verticalScroll, so it scrolls with the items. The bottom FabSpacer.space
    // leaves room below the last item.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = 14.dp)
            .padding(top = 14.dp, bottom = FabSpacer.space)
    ) {
        // Arguments go in a fixed order: label, EE part, NO part, then total.
        BalanceColumnItem(
            stringResource(AppIcons.comprehensiveBalanceLabel.value),
            balance.comprehensiveBalanceEE,
            balance.comprehensiveBalanceNO,
            balance.comprehensiveBalance
        )
        Spacer(Modifier.height(14.dp))
        BalanceColumnItem(
            stringResource(StringResources3.undueBalanceLabel.value),
            balance.undueBalanceEE,
            balance.undueBalanceNO,
            balance.undueBalance
        )
        Spacer(Modifier.height(14.dp))
        BalanceColumnItem(
            stringResource(StringResourcesExtra.dueBalanceLabel.value),
            balance.dueBalanceEE,
            balance.dueBalanceNO,
            balance.dueBalance
        )
    }
}
