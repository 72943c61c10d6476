/*
 * Shows the archive invoice list. The screen gets ArchivalInvoicesViewModel from Koin and hands it
 * to a private composable that renders the view model's Orbit state. That composable initializes
 * the view model, applies any filter model sent back by the filter screen, and shows dialogs from
 * a separate dialog flow. The list sits inside a combined loader for the remote and local
 * requests. Its header shows chips for the active filters, and each chip clears one filter.
 * Tapping an invoice whose identifiers are all present opens it in the PDF screen on the main
 * navigator.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.archival

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import org.koin.compose.viewmodel.koinViewModel
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.voyager.AnalyticsViewModel
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.composeUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.composeUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.composeUi.filter.results.FilterResultItem
import pl.welnolia.mtauron.composeUi.filter.results.FilterResults
import pl.welnolia.mtauron.composeUi.state.FullscreenCombinedAsyncHandler
import pl.welnolia.mtauron.core.extensions.toDateFormatSmall
import pl.welnolia.mtauron.core.voyager.getMainNavigatorFromDashboard
import pl.welnolia.mtauron.core.voyager.getResult
import pl.welnolia.mtauron.features.LocalServiceProvider
import pl.welnolia.mtauron.features.common.pdf.PdfScreen
import pl.welnolia.mtauron.features.common.pdf.models.PdfType
import pl.welnolia.mtauron.features.dashboard.invoices.archival.components.ArchivalInvoiceItem
import pl.welnolia.mtauron.features.dashboard.invoices.archival.filter.ArchivalInvoiceFilterScreen
import pl.welnolia.mtauron.features.dashboard.invoices.archival.models.ArchivalInvoicesFilterModel
import pl.welnolia.mtauron.features.fab.FabSpacer

/**
 * The screen is Parcelable so the navigator can save it and restore it. It holds no fields, so
 * restoring it only has to produce a new instance.
 */
class ArchivalInvoicesScreen : UniqueScreen(), ScreenAnalytics {
    @Composable
    override fun Content() {
        val viewModel = koinViewModel<ArchivalInvoicesViewModel>()

        ArchivalInvoicesContent(viewModel)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ArchivalInvoicesScreen> {
            // Reads the one int written by writeToParcel so that reads match writes. The value
            // itself is ignored.
            override fun createFromParcel(parcel: Parcel): ArchivalInvoicesScreen {
                parcel.readInt()
                return ArchivalInvoicesScreen()
            }

            // Slots start as null and are filled in by the Parcelable framework.
            override fun newArray(size: Int): Array<ArchivalInvoicesScreen?> = arrayOfNulls<ArchivalInvoicesScreen?>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a single int marker that createFromParcel reads back. If anything else is written
        // here, createFromParcel must read it in the same order.
        dest.writeInt(1)
    }

    /**
     * A new AnalyticsViewModel is built on each access, carrying only the string resource id of
     * the screen-shown event.
     */
    override val viewModel: AnalyticsViewModel
        get() =
            AnalyticsViewModel(
                R.string.analyticsArchiveInvoicesViewShow,
            )
}

@Composable
private fun ArchivalInvoicesContent(viewModel: ArchivalInvoicesViewModel) {

    val navigator = LocalNavigator.currentOrThrow

    val state by viewModel.collectAsState()

    val welnoliaServiceProvider = LocalServiceProvider.current

    WelnoliaSingleTimeEffect {
        viewModel.initialize()
    }

    // The key must match the one the filter screen uses to post its result. While the result is
    // non-null, updateFilters is called on every recomposition of this function.
    val filterResultModel by navigator.getResult<ArchivalInvoicesFilterModel?>("ARCHIVE_INVOICE_FILER_RESULT")
    filterResultModel?.let(viewModel::updateFilters)

    val scrollState = rememberLazyListState()

    // Dialogs come from their own flow, separate from the Orbit state. Dismissing one calls
    // removeDialog.
    val state2 = viewModel.dialogState.collectAsState()
    WelnoliaDialogHandler(
        state = state2.value,
        dismiss = viewModel::removeDialog,
    )

    WelnoliaInnerScaffoldContent(
        topBarLeadingButton = {
            WelnoliaHamburgerButton()
        }
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The list content is given both the remote and the local request states. A retry
            // re-runs getArchivalInvoices.
            FullscreenCombinedAsyncHandler(
                state1 = state.invoiceArchiveRemoteRequest,
                state2 = state.invoiceArchiveLocalRequest,
                onRetry = viewModel::getArchivalInvoices,
                progressIndicatorBackground = {
                    Box(modifier = Modifier.fillMaxSize())
                },
            ) {
                // The bottom padding is FabSpacer.space rather than 14.dp, so the last item gets
                // that extra space.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = scrollState,
                    contentPadding = PaddingValues(14.dp, 14.dp, 14.dp, FabSpacer.space),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                ) {
                    item {
                        // isFilterActive is fixed to true. The sort type chip has no onClick, so
                        // it is always listed and cannot be removed on its own.
                        FilterResults(
                            isFilterActive = true,
                            openFilter = {
                                navigator.getMainNavigatorFromDashboard().push(
                                    ArchivalInvoiceFilterScreen.create(
                                        state.filters,
                                        requireNotNull(state.invoiceArchiveLocalRequest()?.customerNumbers)
                                    )
                                )
                            },
                            removeAll = viewModel::removeAllFilters,
                            filterResults = {
                                FilterResultItem(text = stringResource(state.filters.sortType.res))

                                state.filters.customerNumber?.let {
                                    // Each of the following chips appears only when its filter is
                                    // set, and clicking it clears just that filter in the view
                                    // model.
                                    FilterResultItem(
                                        text = stringResource(
                                            R.string.payerTextWithNumber,
                                            it
                                        ),
                                        onClick = viewModel::removeCustomerNumberFilter
                                    )
                                }

                                state.filters.documentType?.let {
                                    FilterResultItem(
                                        text = stringResource(
                                            R.string.documentTypeWithValue,
                                            stringResource(it.res)
                                        ),
                                        onClick = viewModel::removeDocumentTypeFilter
                                    )
                                }

                                state.filters.dateOfIssue?.let {
                                    // The date chip shows the range as from and to, both formatted
                                    // by toDateFormatSmall.
                                    FilterResultItem(
                                        text = stringResource(
                                            R.string.dateOfCreationWithValue,
                                            it.from.toDateFormatSmall(),
                                            it.to.toDateFormatSmall(),
                                        ),
                                        onClick = viewModel::removeDateFilter
                                    )
                                }

                                state.filters.documentNumber?.let {
                                    FilterResultItem(
                                        text = stringResource(
                                            R.string.documentNumberWithValue,
                                            it
                                        ),
                                        onClick = viewModel::removeDocumentNumberFilter
                                    )
                                }
                            }
                        )
                    }

                    // The empty-state item appears only when the list is present and empty. A null
                    // list skips it.
                    if (state.filteredInvoices?.isEmpty() == true)
                        item {
                            WelnoliaEmptyScreen(
                                text = R.string.invoicesArchiveEmptyListText,
                                icon = R.drawable.archiveImageEmptyScreen
                            )
                        }

                    // requireNotNull throws if filteredInvoices is null when this content renders.
                    // Keys come from id, so ids must be unique, because LazyColumn rejects
                    // duplicate keys.
                    items(
                        requireNotNull(state.filteredInvoices),
                        key = { it.id },
                    ) {
                        // The click lambda is remembered per invoice, service provider and
                        // navigator, so it is rebuilt only when one of these changes.
                        val onClick = remember(it, welnoliaServiceProvider, navigator) {
                            fun() {
                                // If any of the three identifiers is null, the click does nothing.
                                // Checking them here lets them be passed on as non-null values.
                                if (
                                    it.customerNumber != null &&
                                    it.documentNumber != null &&
                                    it.documentTypeValue != null
                                ) {
                                    // Two analytics events are logged before the PDF screen is
                                    // pushed.
                                    welnoliaServiceProvider.logEvent(R.string.analyticsClickShowArchiveInvoiceButton)
                                    welnoliaServiceProvider.logEvent(R.string.analyticsSeePdfAction)
                                    navigator.getMainNavigatorFromDashboard().push(
                                        PdfScreen.create(
                                            PdfType.Invoice(
                                                customerNumber = it.customerNumber,
                                                documentNumber = it.documentNumber,
                                                documentType = it.documentTypeValue
                                            )
                                        )
                                    )
                                }
                            }
                        }

                        ArchivalInvoiceItem(it, onClick)
                    }

                }
            }
        }
    }
}
