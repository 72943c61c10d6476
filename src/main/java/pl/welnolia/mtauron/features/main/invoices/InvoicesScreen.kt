/*
 * Builds the invoices screen: the screen object gets its view model from Koin and hands it to
 * InvoicesContent, which reads the view model's Orbit state and draws a payment summary above a
 * list of invoices. Filter choices and a finished payment come back as navigator results and are
 * passed to the view model from keyed effects, and a TeldaTor side effect pushes a payment screen.
 * The list holds filter chips, one row per filtered invoice, a link to archival invoices and an
 * empty-state message; tapping an invoice that has full download data opens it as a PDF.
 */
package pl.welnolia.mtauron.features.main.invoices

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.ic_archival_invoices
import mtauron.composeapp.generated.resources.invoices_archival
import mtauron.composeapp.generated.resources.invoices_no_filtered_invoices
import mtauron.composeapp.generated.resources.invoices_no_invoices
import mtauron.composeapp.generated.resources.invoices_title
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import pl.welnolia.mtauron.core.extensions.toPlnValue
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.core.voyager.getMainNavigatorFromDashboard
import pl.welnolia.mtauron.core.voyager.getResult
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.coreUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.extensions.none
import pl.welnolia.mtauron.coreUi.filter.results.FilterResultItem
import pl.welnolia.mtauron.coreUi.filter.results.FilterResults
import pl.welnolia.mtauron.coreUi.menuItem.WelnoliaMenuItemNavigation
import pl.welnolia.mtauron.coreUi.payment.PaymentComponent
import pl.welnolia.mtauron.coreUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.coreUi.state.FullscreenLoadingHandler
import pl.welnolia.mtauron.coreUi.state.WelnoliaReloadError
import pl.welnolia.mtauron.coreUi.text.WelnoliaMicroText
import pl.welnolia.mtauron.features.LocalFirebaseProvider
import pl.welnolia.mtauron.features.common.teldator.TeldaTorScreen
import pl.welnolia.mtauron.features.common.helpBottomSheet.HelpBottomSheet
import pl.welnolia.mtauron.features.common.helpBottomSheet.HelpModalType
import pl.welnolia.mtauron.features.common.pdf.PdfScreen
import pl.welnolia.mtauron.features.common.pdf.models.PdfType
import pl.welnolia.mtauron.features.fab.FabSpacer
import pl.welnolia.mtauron.features.main.archival.ArchivalInvoicesScreen
import pl.welnolia.mtauron.features.main.invoices.components.InvoiceInfoItem
import pl.welnolia.mtauron.features.main.invoices.filter.InvoiceFilterModel
import pl.welnolia.mtauron.features.main.invoices.filter.InvoicesFilterScreen

/**
 * The screen holds no state of its own, so its serialized and parcel forms only need to rebuild an
 * empty instance.
 */
@Serializable
class InvoicesScreen : UniqueScreen(), ScreenAnalytics {

    @Composable
    override fun Content() {
        // koinViewModel resolves the view model through Koin's Compose support rather than
        // constructing it here.
        val viewModel = koinViewModel<InvoicesViewModel>()
        InvoicesContent(viewModel)
    }

    /**
     * Analytics name reported for this screen; a new model object is built on each read.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Wszystkie_faktury")

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The whole parcel payload is this one int, and createFromParcel must read exactly one int
        // back to keep the parcel position in step.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvoicesScreen> = object : Parcelable.Creator<InvoicesScreen> {
            override fun createFromParcel(parcel: Parcel): InvoicesScreen {
                // Reads the single int written by writeToParcel and ignores its value, since every
                // instance is alike.
                parcel.readInt()
                return InvoicesScreen()
            }

            override fun newArray(size: Int): Array<InvoicesScreen?> {
                // Required by the Parcelable.Creator contract; returns a null-filled array of the
                // requested size.
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * Takes the view model as a parameter, so any InvoicesViewModel instance can drive the screen;
 * every user action below is forwarded to one of its methods.
 */
@Composable
internal fun InvoicesContent(viewModel: InvoicesViewModel) {
    // currentOrThrow throws when no Voyager navigator is provided, so this composable must be
    // composed under a Navigator.
    val navigator = LocalNavigator.currentOrThrow
    // Orbit container state; each new state recomposes the parts that read it.
    val state by viewModel.collectAsState()
    // Remembered here, above the async handler, so the list keeps its scroll position across
    // recompositions of its content.
    val lazyListState = rememberLazyListState()
    val firebaseProvider = LocalFirebaseProvider.current
    // Local state for the help bottom sheet: the app-bar action sets it true and the sheet's
    // dismiss callback sets it false.
    var helpDialogVisibility by remember { mutableStateOf(false) }

    // initialize sits inside WelnoliaSingleTimeEffect instead of the composable body, where a
    // plain call would run on every recomposition.
    WelnoliaSingleTimeEffect {
        viewModel.initialize()
    }

    // Filters chosen on the filter screen come back as a screen result
    val filterResult = navigator.getResult<InvoiceFilterModel>("INVOICE_FILTER_RESULT").value
    // This runs as an effect keyed on the result, so the filters are applied and the event is
    // logged once per new value rather than on every recomposition.
    LaunchedEffect(filterResult) {
        // A null result means nothing came back from the filter screen, so the current filters
        // stay as they are.
        if (filterResult != null) {
            firebaseProvider.logEvent("Przejście_do_widoku_filtrów_faktur")
            viewModel.updateFilters(filterResult)
        }
    }

    // Returning from a payment forces a full reload of the invoices
    val paymentResult = navigator.getResult<Unit>("BLUE_MEDIA_RESULT").value
    // Keyed on the payment result, so a reload starts when a new result appears and not on every
    // recomposition.
    LaunchedEffect(paymentResult) {
        if (paymentResult != null) {
            // A null result means no payment came back, so the invoices keep their current data.
            viewModel.getInvoices(true)
        }
    }

    // Orbit side effects are one-shot events; the case handled here pushes the TeldaTor screen on
    // the main navigator taken from the dashboard, not on the local navigator.
    viewModel.collectSideEffect { effect ->
        when (effect) {
            is InvoicesViewModel.InvoicesSideEffect.NavigateToTeldaTorPayment ->
                navigator.getMainNavigatorFromDashboard().push(TeldaTorScreen(effect.model))
        }
    }

    // Shows whatever dialog the view model's dialogState currently holds and lets the handler
    // clear it through removeDialog.
    WelnoliaDialogHandler(viewModel.dialogState.collectAsState().value, viewModel::removeDialog)

    // One lambda serves both the error layout and the last list item of the success layout, so
    // both paths log the same event and push the same archival screen on the local navigator.
    val archivalInvoicesItem: @Composable () -> Unit = {
        WelnoliaMenuItemNavigation(
            text = stringResource(Res.string.invoices_archival),
            icon = Res.drawable.ic_archival_invoices,
            onClick = {
                firebaseProvider.logEvent("Klik_faktury_archiwalne")
                navigator.push(ArchivalInvoicesScreen())
            },
        )
    }

    WelnoliaInnerScaffoldContent(
        topBar = {
            WelnoliaAppBar(
                title = stringResource(Res.string.invoices_title),
                actionOnClick = { helpDialogVisibility = true },
                windowInsets = WindowInsets.none,
            )
        },
        content = {
            FullscreenLoadingHandler(
                isLoading = state.payRequest is Loading,
                content = {
                    Column(modifier = Modifier.fillMaxSize()) {
                        // While payRequest is Loading, the whole column sits under the fullscreen
                        // loader. The amount shows toPay in PLN, with a missing amount shown as
                        // zero, and the pay button is enabled only for a positive amount: null or
                        // 0 disables it, and 12.50 enables it.
                        PaymentComponent(
                            checked = state.payAllChecked,
                            value = (state.toPay ?: BigDecimal.ZERO).toPlnValue(),
                            onPayAllCheckboxChange = viewModel::onPayAllCheckboxChange,
                            checkedAll = state.isAnyOverdue,
                            onPayButtonClick = viewModel::pay,
                            enabledAll = state.checkBoxEnabled,
                            enabled = state.toPay.let { it != null && it > BigDecimal.ZERO },
                        )

                        // invoicesRequest drives the lower part: loading draws nothing here, error
                        // shows the archival link and a reload error whose reload calls
                        // getInvoices, and success builds the list from the request's invoices.
                        FullscreenAsyncHandler(
                            state = state.invoicesRequest,
                            onReload = viewModel::getInvoices,
                            loading = { },
                            error = {
                                Column(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .verticalScroll(rememberScrollState()),
                                ) {
                                    Box(modifier = Modifier.padding(14.dp)) {
                                        archivalInvoicesItem()
                                    }
                                    WelnoliaReloadError(Modifier.weight(1f))
                                }
                            },
                            success = {
                                val invoices = this
                                LazyColumn(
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
                                    // Chips depend on the unfiltered result, so a user who has
                                    // invoices can still open or clear filters even when the
                                    // filters hide all of them.
                                    if (invoices.isNotEmpty()) {
                                        item {
                                            // expanded follows hasAnyFilter, and the filter screen
                                            // opens on the dashboard's main navigator, seeded with
                                            // the current filters.
                                            FilterResults(
                                                expanded = state.hasAnyFilter,
                                                openFilters = {
                                                    navigator.getMainNavigatorFromDashboard()
                                                        .push(InvoicesFilterScreen.create(state.filters))
                                                },
                                                removeFilters = viewModel::removeAllFilters,
                                            ) {
                                                // One removable chip per active filter; this one
                                                // takes its label from the sort option's resource
                                                // and clears only the sort.
                                                state.filters.selectedSortDate?.let { item ->
                                                    FilterResultItem(
                                                        text = stringResource(item.res),
                                                        removeClick = viewModel::removeSelectedSortDate,
                                                    )
                                                }

                                                // requireNotNull throws if the selected source type
                                                // has no string id, so any type that can be selected
                                                // needs one.
                                                state.filters.selectedSourceType?.let { item ->
                                                    FilterResultItem(
                                                        text = stringResource(requireNotNull(item.stringId)),
                                                        removeClick = viewModel::removeSelectedSourceType,
                                                    )
                                                }
                                            }
                                        }
                                    }

                                    // Rows come from filteredInvoices, not from the success list,
                                    // and requireNotNull throws if that is still null here.
                                    // uniqueId keys let Compose track rows when the filters
                                    // reorder them, so uniqueId must not repeat, because
                                    // LazyColumn throws on duplicate keys.
                                    items(
                                        items = requireNotNull(state.filteredInvoices),
                                        key = { invoice -> invoice.uniqueId },
                                    ) { invoice ->
                                        InvoiceInfoItem(
                                            invoice = invoice,
                                            onCheckBoxChange = viewModel::onPaymentCheckChanged,
                                            onInvoiceClick = {
                                                if (
                                                    invoice.documentNumberForDownload != null &&
                                                    invoice.documentType != null &&
                                                    invoice.customerIdNumbers.customerNumber != null
                                                ) {
                                                    // This runs only for invoices with a download
                                                    // number, a document type and a customer number; a
                                                    // tap on any other invoice does nothing. The checked
                                                    // values then go to PdfType.Invoice as the PDF to
                                                    // open.
                                                    firebaseProvider.logEvent("podgląd_FV_w_pdf")
                                                    navigator.getMainNavigatorFromDashboard().push(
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
                                        )
                                    }

                                    // The archival link always follows the invoice rows and comes
                                    // before any empty-state message.
                                    item {
                                        archivalInvoicesItem()
                                    }

                                    // There are two empty states: no invoices at all, or invoices
                                    // that the filters hide. E.g. five invoices with none of the
                                    // selected type give the filtered message under the chips,
                                    // while zero invoices give the plain message and no chips.
                                    if (invoices.isEmpty()) {
                                        item {
                                            Box(
                                                contentAlignment = Alignment.Center,
                                                modifier = Modifier.fillMaxSize(),
                                            ) {
                                                WelnoliaMicroText(text = stringResource(Res.string.invoices_no_invoices))
                                            }
                                        }
                                    } else {
                                        // Copied to a local value, so the null check and isEmpty
                                        // read the same list.
                                        val filteredInvoices = state.filteredInvoices
                                        if (filteredInvoices != null && filteredInvoices.isEmpty()) {
                                            item {
                                                Box(
                                                    contentAlignment = Alignment.Center,
                                                    modifier = Modifier.fillMaxSize(),
                                                ) {
                                                    WelnoliaMicroText(
                                                        text = stringResource(Res.string.invoices_no_filtered_invoices),
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            },
                        )
                    }
                },
            )

            HelpBottomSheet(HelpModalType.INVOICES, helpDialogVisibility) { helpDialogVisibility = false }
        },
    )
}
