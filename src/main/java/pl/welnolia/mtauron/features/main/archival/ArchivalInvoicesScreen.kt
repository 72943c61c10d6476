/*
 * Shows the archived invoices below a strip of the filters in use, and opens any invoice as a PDF.
 * The screen object gets its view model from Koin and passes it to ArchivalInvoicesContent. That
 * function starts the view model, hands it any filter model sent back by the filter screen, and
 * draws everything from the view model's collected state. The remote and local requests both go
 * through one combined async handler. Each filter chip and each tap on an invoice leads to a view
 * model call or to a screen pushed on the main navigator.
 */
package pl.welnolia.mtauron.features.main.archival

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import app.resources.StringResources3
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.archive_invoices
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.core.extensions.toDateFormatSmall
import pl.welnolia.mtauron.core.voyager.getMainNavigatorFromDashboard
import pl.welnolia.mtauron.core.voyager.getResult
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.coreUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.extensions.none
import pl.welnolia.mtauron.coreUi.filter.results.FilterResultItem
import pl.welnolia.mtauron.coreUi.filter.results.FilterResults
import pl.welnolia.mtauron.coreUi.state.FullscreenCombinedAsyncHandler
import pl.welnolia.mtauron.coreUi.state.WelnoliaNestedLoading
import pl.welnolia.mtauron.features.LocalFirebaseProvider
import pl.welnolia.mtauron.features.fab.FabSpacer
import pl.welnolia.mtauron.features.common.pdf.PdfScreen
import pl.welnolia.mtauron.features.common.pdf.models.PdfType
import pl.welnolia.mtauron.features.main.archival.components.ArchivalInvoiceItem
import pl.welnolia.mtauron.features.main.archival.components.EmptyArchivalListItem
import pl.welnolia.mtauron.features.main.archival.filter.ArchivalInvoiceFilterScreen
import pl.welnolia.mtauron.features.main.archival.models.ArchivalInvoicesFilterModel

/**
 * The class has no fields, so kotlinx serialization and the Parcel creator both rebuild it as a
 * fresh, empty instance.
 */
@Serializable
class ArchivalInvoicesScreen : UniqueScreen(), ScreenAnalytics {

    /**
     * Returns 0 because the parcel written below holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    @Composable
    override fun Content() {
        // koinViewModel keeps the same instance across recompositions while its
        // ViewModelStoreOwner lives.
        val model = koinViewModel<ArchivalInvoicesViewModel>()

        ArchivalInvoicesContent(model)
    }

    /**
     * The getter builds a new model on every read, but the event name never changes.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Pokazanie_widoku_archiwalnych_faktur")

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where Android looks for a
        // Parcelable's creator.
        @JvmField
        val CREATOR: Parcelable.Creator<ArchivalInvoicesScreen> = object : Parcelable.Creator<ArchivalInvoicesScreen> {
            override fun createFromParcel(parcel: Parcel): ArchivalInvoicesScreen {
                // Reads back the single int that writeToParcel wrote, so the read position matches
                // the write. Its value is thrown away.
                parcel.readInt()
                return ArchivalInvoicesScreen()
            }

            override fun newArray(size: Int): Array<ArchivalInvoicesScreen?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes exactly one int. createFromParcel must read exactly one int back, so change both
        // sides together.
        dest.writeInt(1)
    }
}

/**
 * Reads state from the view model and calls it back for each user action. The view model must be
 * of the type the Koin lookup in Content returns.
 */
@Composable
internal fun ArchivalInvoicesContent(
    viewModel: ArchivalInvoicesViewModel,
) {
    // currentOrThrow throws if this composable runs outside a Voyager Navigator.
    val navigator = LocalNavigator.currentOrThrow

    val state by viewModel.collectAsState()
    val welnoliaFirebaseProvider = LocalFirebaseProvider.current

    // This body runs again on every recomposition, so initialize goes through
    // WelnoliaSingleTimeEffect instead of being called here directly.
    WelnoliaSingleTimeEffect {
        viewModel.initialize()
    }

    // Filters chosen on the filter screen come back as a screen result
    val filterResult = navigator.getResult<ArchivalInvoicesFilterModel>("ARCHIVE_INVOICE_FILER_RESULT").value
    // This check runs on each recomposition. updateFilters is called every time the check runs
    // while getResult gives a non-null model.
    if (filterResult != null) {
        viewModel.updateFilters(filterResult)
    }

    // Remembered, so the scroll position survives recomposition and filter changes.
    val lazyListState = rememberLazyListState()

    // The dialog state is its own flow, apart from the Orbit state. removeDialog is passed as the
    // dismiss callback.
    val dialogState by viewModel.dialogState.collectAsState()
    WelnoliaDialogHandler(dialogState, viewModel::removeDialog)

    WelnoliaInnerScaffoldContent(
        topBar = {
            TopAppBarNavigation(
                title = stringResource(Res.string.archive_invoices),
            )
        },
    ) {
        Box(
            Modifier.fillMaxSize(),
        ) {
            // A retry calls getArchivalInvoices. The content lambda gets the request resolved from
            // the remote and local states.
            FullscreenCombinedAsyncHandler(
                remoteState = state.invoiceArchiveRemoteRequest,
                localState = state.invoiceArchiveLocalRequest,
                onRetryAction = viewModel::getArchivalInvoices,
                loading = { WelnoliaNestedLoading() },
            ) { request ->
                // No stored archive at all: the whole screen shows the empty state.
                if (request == null) EmptyListContentFullscreen() else LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = lazyListState,
                    contentPadding = PaddingValues(
                        start = 14.dp,
                        top = 14.dp,
                        end = 14.dp,
                        bottom = FabSpacer.space,
                    ),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                ) {
                    // The filter strip is always the first row when an archive exists, even if the
                    // filters match no invoice.
                    item {
                        FilterResults(
                            true,
                            {
                                // Opens the filter screen with the current filters and the
                                // customer numbers. requireNotNull throws IllegalArgumentException
                                // if the local request has no value when tapped.
                                navigator.getMainNavigatorFromDashboard().push(
                                    ArchivalInvoiceFilterScreen.create(
                                        state.filters,
                                        requireNotNull(state.invoiceArchiveLocalRequest()?.customerNumbers),
                                    ),
                                )
                            },
                            viewModel::removeAllFilters,
                            content = {
                                FilterResultItem(text = stringResource(state.filters.sortType.res))

                                val customerNumber = state.filters.customerNumber
                                if (customerNumber != null) {
                                    // Appears only when a customer number filter is set, and
                                    // clears just that filter. The sort chip above is always shown
                                    // and has no remove action.
                                    FilterResultItem(
                                        text = stringResource(StringResources3.required_customer_number.value, customerNumber),
                                        removeClick = viewModel::removeCustomerNumberFilter,
                                    )
                                }

                                val documentType = state.filters.documentType
                                if (documentType != null) {
                                    // The document type's own string resource is placed inside the
                                    // document type label.
                                    FilterResultItem(
                                        text = stringResource(
                                            StringResources3.document_type_specific.value,
                                            stringResource(documentType.res),
                                        ),
                                        removeClick = viewModel::removeDocumentTypeFilter,
                                    )
                                }

                                val dateOfIssue = state.filters.dateOfIssue
                                if (dateOfIssue != null) {
                                    // Both ends of the date range go through toDateFormatSmall
                                    // before they are placed in the label.
                                    FilterResultItem(
                                        text = stringResource(
                                            StringResources3.date_range_specific.value,
                                            dateOfIssue.from.toDateFormatSmall(),
                                            dateOfIssue.to.toDateFormatSmall(),
                                        ),
                                        removeClick = viewModel::removeDateFilter,
                                    )
                                }

                                val documentNumber = state.filters.documentNumber
                                if (documentNumber != null) {
                                    // Appears only when a document number filter is set. Removing
                                    // it clears only that filter.
                                    FilterResultItem(
                                        text = stringResource(
                                            StringResources3.document_number_specific.value,
                                            documentNumber,
                                        ),
                                        removeClick = viewModel::removeDocumentNumberFilter,
                                    )
                                }
                            },
                        )
                    }

                    // If the filters leave nothing, one padded empty row takes the list's place.
                    // The filter strip stays above it, so the user can still clear filters.
                    if (state.filteredInvoices.isNullOrEmpty()) {
                        item {
                            // The 64.dp vertical padding sets the empty row apart from the filter
                            // strip.
                            EmptyList(modifier = Modifier.padding(vertical = 64.dp))
                        }
                    } else {
                        // The items are keyed by invoice id, so rows keep their state when the
                        // filtered list changes. LazyColumn throws if two invoices share an id.
                        // orEmpty only satisfies the nullable type, since this branch runs only
                        // when the list is non-empty.
                        items(items = state.filteredInvoices.orEmpty(), key = { model -> model.id }) { model ->
                            ArchivalInvoiceItem(
                                model = model,
                                onDownload = {
                                    if (model.customerNumber != null && model.documentNumber != null && model.documentTypeValue != null) {
                                        // A tap does nothing unless customer number, document
                                        // number and document type are all present. When they are,
                                        // both analytics events are logged before the PDF screen
                                        // is pushed.
                                        welnoliaFirebaseProvider.logEvent("Klik_przycisk_pokaż_fakturę_archiwalną")
                                        welnoliaFirebaseProvider.logEvent("podgląd_FV_w_pdf")
                                        // The PDF screen goes on the main navigator from the
                                        // dashboard, not on the local one, which also hosts the
                                        // filter screen.
                                        navigator.getMainNavigatorFromDashboard().push(
                                            PdfScreen.create(
                                                PdfType.Invoice(
                                                    customerNumber = model.customerNumber,
                                                    documentNumber = model.documentNumber,
                                                    documentType = model.documentTypeValue,
                                                ),
                                            ),
                                        )
                                    }
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The screen's title bar. It sits inside the dashboard, which already pads for the status bar, so
 * it adds no insets of its own.
 */
@Composable
private fun TopAppBarNavigation(title: String) {
    WelnoliaAppBar(title, windowInsets = WindowInsets.none)
}

/**
 * Shown in place of the whole list when no archival invoices are stored at all.
 */
@Composable
private fun EmptyListContentFullscreen() {
    EmptyArchivalListItem()
}

/**
 * Shown as a list item below the filters when the filters leave no invoice.
 */
@Composable
private fun EmptyList(modifier: Modifier = Modifier) {
    EmptyArchivalListItem(modifier)
}
