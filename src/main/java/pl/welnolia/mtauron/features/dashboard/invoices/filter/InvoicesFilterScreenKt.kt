/*
 * Shows the invoice filter screen, with one radio group for the date sort order and one for the
 * invoice source type, both driven by the state collected from InvoicesFilterViewModel. A tap on a
 * radio item goes to the view model's setter, and the updated state then recomposes the selection.
 * Reset calls clearAll. Apply pops this screen and hands state.filters back under
 * INVOICE_FILTER_RESULT.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.filter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import org.orbitmvi.orbit.compose.collectAsState

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaScaffold
import pl.welnolia.mtauron.composeUi.extensions.clearFocusOnClick
import pl.welnolia.mtauron.composeUi.filter.FilterButtonsContainer
import pl.welnolia.mtauron.composeUi.filter.FilterHeader
import pl.welnolia.mtauron.composeUi.filter.FilterTopBar
import pl.welnolia.mtauron.composeUi.filter.radioGroup.FilterRadioGroup
import pl.welnolia.mtauron.composeUi.filter.radioGroup.RadioGroupModel
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.voyager.popWithResult
import pl.welnolia.mtauron.features.dashboard.invoices.model.InvoiceDateSort
import pl.welnolia.mtauron.features.dashboard.invoices.model.SourceType

/**
 * Key passed to popWithResult; whatever reads the returned filters must use this same string.
 */
internal const val INVOICE_FILTER_RESULT = "INVOICE_FILTER_RESULT"

@Composable
internal fun InvoicesFilterContent(viewModel: InvoicesFilterViewModel) {
    // A delegated local, so each read calls getValue. The apply lambda therefore reads
    // state.filters at click time and returns the latest selection.
    val state by viewModel.collectAsState()
    // Throws if this content is composed outside a Voyager Navigator.
    val navigator = LocalNavigator.currentOrThrow

    val context = LocalContext.current

    // Built once and kept across recompositions. The list order is the display order.
    // requireNotNull throws IllegalArgumentException if either listed SourceType has a null
    // stringId.
    val availableSourceTypes = remember {
        listOf(
            SourceType.NATURAL_GAS,
            SourceType.ELECTRICITY,
        ).map { sourceType ->
            RadioGroupModel(
                model = sourceType,
                text = context.getString(requireNotNull(sourceType.stringId)),
            )
        }
    }

    // Same caching as the source types. Here res is passed straight to getString with no null
    // check, and the four options appear in the order listed.
    val availableInvoiceDateSort = remember {
        listOf(
            InvoiceDateSort.PAYMENTS_FROM_NEWEST,
            InvoiceDateSort.PAYMENTS_FROM_OLDEST,
            InvoiceDateSort.CREATION_FROM_NEWEST,
            InvoiceDateSort.CREATION_FROM_OLDEST,
        ).map { invoiceDateSort ->
            RadioGroupModel(
                model = invoiceDateSort,
                text = context.getString(invoiceDateSort.res),
            )
        }
    }

    WelnoliaScaffold(
        modifier = Modifier.clearFocusOnClick(),
        title = { FilterTopBar() },
        backgroundColor = WelnoliaTheme.colors.colorWhite,
    ) {
        // The reset action is offered only when state.isResetAvailable is true. Applying sends
        // back the current filters, not the filters the screen opened with.
        FilterButtonsContainer(
            isResetAvailable = state.isResetAvailable,
            onResetClick = viewModel::clearAll,
            onApplyClick = {
                navigator.popWithResult(
                    key = INVOICE_FILTER_RESULT,
                    result = state.filters
                )
            }
        ) {
            // Scrolls vertically so both groups stay reachable on short screens.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 24.dp),
            ) {
                FilterHeader(
                    text = stringResource(id = R.string.dueDateText),
                    iconName = R.drawable.icon_calendar,
                ) {
                    // Checks the radio option that matches selectedSortDate. A tap passes that
                    // option's model to setInvoiceDateSort.
                    FilterRadioGroup(
                        selected = state.filters.selectedSortDate,
                        available = availableInvoiceDateSort,
                        onItemClick = viewModel::setInvoiceDateSort,
                    )
                }
                FilterHeader(
                    text = stringResource(id = R.string.typeOfInvoiceText),
                    iconName = R.drawable.icon_type,
                ) {
                    // Same pattern for the source type, through setInvoiceSourceType.
                    FilterRadioGroup(
                        selected = state.filters.selectedSourceType,
                        available = availableSourceTypes,
                        onItemClick = viewModel::setInvoiceSourceType,
                    )
                }
            }
        }
    }
}
