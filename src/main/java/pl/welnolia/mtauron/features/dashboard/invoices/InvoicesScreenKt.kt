/*
 * Builds the invoices tab from an Orbit view model: it reads the state, sends user actions back as
 * method references, and routes the view model's side effects to navigation. Results from other
 * screens come back through navigator result keys. A filter result re-applies the filters, and a
 * payment result reloads the invoices. The screen stacks a payment summary above an async-loaded
 * invoice list with filter chips, an archive link and empty-state messages. The help bottom sheet
 * is driven by local state.
 */
package pl.welnolia.mtauron.features.dashboard.invoices

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaAppBar
import pl.welnolia.mtauron.composeUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.composeUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.composeUi.extensions.None
import pl.welnolia.mtauron.composeUi.filter.results.FilterResultItem
import pl.welnolia.mtauron.composeUi.filter.results.FilterResults
import pl.welnolia.mtauron.composeUi.menuItem.WelnoliaMenuItemNavigation
import pl.welnolia.mtauron.composeUi.payment.PaymentComponent
import pl.welnolia.mtauron.composeUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.composeUi.state.FullscreenLoadingHandler
import pl.welnolia.mtauron.composeUi.state.WelnoliaReloadError
import pl.welnolia.mtauron.core.extensions.toPlnValue
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.core.voyager.getResult
import pl.welnolia.mtauron.core.voyager.mainNavigatorFromDashboard
import pl.welnolia.mtauron.features.LocalServiceProvider
import pl.welnolia.mtauron.features.common.teldator.TeldaTorScreen
import pl.welnolia.mtauron.features.common.helpBottomSheet.HelpBottomSheet
import pl.welnolia.mtauron.features.common.helpBottomSheet.HelpModalType
import pl.welnolia.mtauron.features.common.pdf.PdfScreen
import pl.welnolia.mtauron.features.common.pdf.models.PdfType
import pl.welnolia.mtauron.features.dashboard.invoices.archival.ArchivalInvoicesScreen
import pl.welnolia.mtauron.features.dashboard.invoices.components.InvoiceInfoItem
import pl.welnolia.mtauron.features.dashboard.invoices.filter.InvoiceFilterModel
import pl.welnolia.mtauron.features.dashboard.invoices.filter.InvoicesFilterScreen
import pl.welnolia.mtauron.features.fab.FabSpacer
import java.math.BigDecimal

/**
 * Must be called from composition under a Voyager navigator, because currentOrThrow throws when
 * LocalNavigator provides none.
 */
@Composable
internal fun InvoicesContent(viewModel: InvoicesViewModel) {
    val navigator = LocalNavigator.currentOrThrow
    val state by viewModel.collectAsState()
    // The list state is created outside FullscreenAsyncHandler, so the same scroll position is
    // reused each time the success content recomposes.
    val scrollState = rememberLazyListState()
    val welnoliaServiceProvider = LocalServiceProvider.current
    // The app bar's onHelp sets this flag and the sheet's dismiss callback clears it; nothing else
    // changes it.
    var isHelpBottomSheetOpen by remember { mutableStateOf(false) }

    WelnoliaSingleTimeEffect { viewModel.initialize() }

    // This check runs in an effect keyed on the result value, so the event is logged and the
    // filters are applied once for each new non-null result.
    val invoiceFilterResult = navigator.getResult<InvoiceFilterModel>("INVOICE_FILTER_RESULT").value
    LaunchedEffect(invoiceFilterResult) {
        if (invoiceFilterResult != null) {
            welnoliaServiceProvider.logEvent(R.string.analyticsFiterInvoicesAction)
            viewModel.updateFilters(invoiceFilterResult)
        }
    }

    // Reload the invoices once the payment screen has returned a result.
    val paymentResult = navigator.getResult<Unit>("BLUE_MEDIA_RESULT").value
    // A null result means the payment screen has not returned yet, so nothing reloads on the first
    // composition.
    LaunchedEffect(paymentResult) {
        if (paymentResult != null) {
            viewModel.getInvoices(true)
        }
    }

    // The only side effect is handled by pushing onto mainNavigatorFromDashboard rather than the
    // local navigator, so the payment screen opens above the dashboard.
    viewModel.collectSideEffect { effect ->
        when (effect) {
            is InvoicesViewModel.InvoicesSideEffect.NavigateToTeldaTorPayment ->
                navigator.mainNavigatorFromDashboard.push(TeldaTorScreen(effect.model))
        }
    }
    // Dialogs come from a separate flow rather than the Orbit state, and removeDialog is the
    // handler's dismiss callback.
    val dialogState by viewModel.dialogState.collectAsState()
    WelnoliaDialogHandler(
        dialogState,
        viewModel::removeDialog,
    )

    // Kept as a composable lambda so the same archive entry appears in both the error view and the
    // end of the list. It uses the local navigator, unlike the filter and PDF screens.
    val navigatorToArchive =
        @Composable {
            WelnoliaMenuItemNavigation(
                stringResource(R.string.archiveInvoicesText),
                R.drawable.invoice_archive,
                showArrow = true,
            ) {
                welnoliaServiceProvider.logEvent(R.string.analyticsClickArchiveInvoicesButton)
                navigator.push(ArchivalInvoicesScreen())
            }
        }

    WelnoliaInnerScaffoldContent(
        topBar = {
            WelnoliaAppBar(
                stringResource(R.string.myInvoicesText),
                onHelp = { isHelpBottomSheetOpen = true },
                windowInsets = WindowInsets.None,
            )
        },
    ) {
        // The loading state wraps both the payment bar and the list, so a pending payment request
        // covers the whole content.
        FullscreenLoadingHandler(isLoading = state.payRequest is Loading) {
            Column(modifier = Modifier.fillMaxSize()) {
                // A null amount is shown as zero, and paying is enabled only for a strictly
                // positive amount. For example, a null amount or 0 disables it, while 12.50
                // enables it.
                PaymentComponent(
                    state.payAllChecked,
                    (state.toPay ?: BigDecimal.ZERO).toPlnValue(),
                    state.toPay?.let { it > BigDecimal.ZERO } ?: false,
                    viewModel::pay,
                    state.isAnyOverdue,
                    state.checkBoxEnabled,
                    viewModel::onPayAllCheckboxChange,
                )
                // The arguments are the request, a retry callback, the loading view, the error
                // view and then the success content below.
                FullscreenAsyncHandler(
                    state.invoicesRequest,
                    viewModel::getInvoices,
                    { CircularProgressIndicator() },
                    {
                        // The error view scrolls so the archive link and the reload message stay
                        // reachable on short screens.
                        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                            Box(modifier = Modifier.padding(14.dp)) {
                                navigatorToArchive()
                            }
                            WelnoliaReloadError(Modifier.weight(1f))
                        }
                    },
                ) { invoices ->
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = scrollState,
                        contentPadding =
                            PaddingValues(
                                start = 14.dp,
                                top = 14.dp,
                                end = 14.dp,
                                bottom = FabSpacer.space,
                            ),
                        verticalArrangement = Arrangement.spacedBy(14.dp),
                    ) {
                        // The filter header appears only when unfiltered invoices exist, so an
                        // account with no invoices shows no filter controls.
                        if (invoices.isNotEmpty()) {
                            item {
                                FilterResults(
                                    state.hasAnyFilter,
                                    {
                                        navigator.mainNavigatorFromDashboard.push(
                                            InvoicesFilterScreen.create(state.filters),
                                        )
                                    },
                                    viewModel::removeAllFilters,
                                ) {
                                    // A chip is shown for each filter that is set, and each chip's
                                    // callback clears just that filter in the view model.
                                    val selectedSortDate = state.filters.selectedSortDate
                                    if (selectedSortDate != null) {
                                        FilterResultItem(
                                            stringResource(selectedSortDate.res),
                                            viewModel::removeSelectedSortDate,
                                        )
                                    }
                                    // With no source type selected, the lambda returns early after
                                    // the optional sort chip.
                                    val selectedSourceType =
                                        state.filters.selectedSourceType ?: return@FilterResults
                                    // requireNotNull throws if the selected source type has a null
                                    // stringId.
                                    FilterResultItem(
                                        stringResource(requireNotNull(selectedSourceType.stringId)),
                                        viewModel::removeSelectedSourceType,
                                    )
                                }
                            }
                        }
                        // Whenever invoicesRequest has succeeded, filteredInvoices must be
                        // non-null, or this throws during composition.
                        val filteredInvoices = requireNotNull(state.filteredInvoices)
                        // LazyColumn rejects duplicate keys, so uniqueId must differ across all
                        // filtered invoices; stable keys also keep item state attached to the
                        // right invoice after filtering.
                        items(
                            items = filteredInvoices,
                            key = { invoice -> invoice.uniqueId },
                        ) { invoice ->
                            InvoiceInfoItem(
                                invoice,
                                {
                                    // Tapping opens the PDF only when all three download fields
                                    // are present; otherwise the tap does nothing. The null checks
                                    // also smart-cast the values for PdfType.Invoice.
                                    if (invoice.documentNumberForDownload != null &&
                                        invoice.documentType != null &&
                                        invoice.customerIdNumbers.customerNumber != null
                                    ) {
                                        welnoliaServiceProvider.logEvent(R.string.analyticsSeePdfAction)
                                        navigator.mainNavigatorFromDashboard.push(
                                            PdfScreen.create(
                                                PdfType.Invoice(
                                                    invoice.customerIdNumbers.customerNumber,
                                                    invoice.documentNumberForDownload,
                                                    invoice.documentType,
                                                ),
                                            ),
                                        )
                                    }
                                },
                                viewModel::onPaymentCheckChanged,
                            )
                        }
                        // The archive entry always follows the invoices, even when the list or the
                        // filtered list is empty.
                        item {
                            navigatorToArchive()
                        }
                        // The unfiltered list is checked first. For example, zero invoices shows
                        // the no-invoices text, while five invoices with zero left after filtering
                        // shows the no-filtered-results text. In that second case the filter
                        // header stays visible so the filters can be cleared.
                        if (invoices.isEmpty()) {
                            item {
                                Text(text = stringResource(R.string.noInvoicesText))
                            }
                        } else if (state.filteredInvoices?.isEmpty() == true) {
                            item {
                                Text(text = stringResource(R.string.noFilteredInvoicesText))
                            }
                        }
                    }
                }
            }
        }

        // The sheet sits outside FullscreenLoadingHandler, so its visibility depends only on the
        // local flag and not on the payment request's state.
        HelpBottomSheet(
            HelpModalType.INVOICES,
            isHelpBottomSheetOpen,
        ) { isHelpBottomSheetOpen = false }
    }
}
