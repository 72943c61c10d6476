/*
 * Shows a screen where the user picks an invoice sort order and a contract source type, then hands
 * the chosen filters back to the previous screen. The screen holds the starting filters inside
 * InvoicesFilterParameters and passes them to a Koin-provided InvoicesFilterViewModel. It then
 * draws whatever state that view model publishes. Radio choices call the view model's setters,
 * reset calls clearAll, and save pops the navigator with the current state.filters. Parcel writing
 * and reading both go only through InvoicesFilterParameters, so the two sides must stay in step.
 */
package pl.welnolia.mtauron.features.main.invoices.filter

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.core.voyager.popWithResult
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.extensions.clearFocusOnClick
import pl.welnolia.mtauron.coreUi.filter.FilterButtonsContainer
import pl.welnolia.mtauron.coreUi.filter.FilterHeader
import pl.welnolia.mtauron.coreUi.filter.radioGroup.FilterRadioGroup
import pl.welnolia.mtauron.coreUi.filter.radioGroup.RadioGroupModel
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.domain.model.ContractType
import pl.welnolia.mtauron.features.main.invoices.model.InvoiceDateSort
import app.resources.DrawableResources
import app.resources.FilterStringResources
import app.resources.IconRegistry
import app.resources.StringResources

/**
 * Built only through create, because the constructor is private; the whole screen state is the
 * single parameters value.
 */
@Serializable
class InvoicesFilterScreen private constructor(
    private val parameters: InvoicesFilterParameters
) : UniqueScreen(),
    ScreenAnalytics,
    Parcelable {
    companion object {
        fun create(filters: InvoiceFilterModel): InvoicesFilterScreen = InvoicesFilterScreen(
            InvoicesFilterParameters(
                filters
            )
        )

        /**
         * Reads exactly what writeToParcel writes, which is just the parameters, so a restored
         * screen gets its filters back.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InvoicesFilterScreen> = object : Parcelable.Creator<InvoicesFilterScreen> {
            override fun createFromParcel(parcel: Parcel) =
                InvoicesFilterScreen(parcelableCreator<InvoicesFilterParameters>().createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<InvoicesFilterScreen?>(size)
        }
    }

    @Composable
    override fun Content() {
        // parametersOf passes the screen's parameters to Koin's factory, so the view model starts
        // from the filters given to create.
        val viewModel = koinViewModel<InvoicesFilterViewModel>(parameters = {
            parametersOf(
                parameters
            )
        })
        InvoicesFilterContent(viewModel)
    }

    /**
     * A getter, so each read builds a new AnalyticsScreenModel with the same fixed screen name.
     */
    override val viewModel get() = AnalyticsScreenModel("Widok_filtrowania_faktur")

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        parameters.writeToParcel(dest, flags)
    }
}

/**
 * Result key for popWithResult; the screen that reads the result must use this same string.
 */
const val INVOICE_FILTER_RESULT = "INVOICE_FILTER_RESULT"

@Composable
private fun InvoicesFilterContent(model: InvoicesFilterViewModel) {
    val state by model.collectAsState()
    val navigator = LocalNavigator.currentOrThrow

    // remember has no keys, so this list is built once and then reused across recompositions. The
    // list order sets the display order, gas before electricity. requireNotNull throws if either
    // type has a null stringId.
    val sourceTypes = remember {
        listOf(ContractType.NATURAL_GAS, ContractType.ELECTRICITY).map {
            RadioGroupModel<ContractType?>(it, requireNotNull(it.stringId))
        }
    }

    // Four sort options, shown in this order: payment date newest and oldest, then creation date
    // newest and oldest.
    val sortDates = remember {
        listOf(
            InvoiceDateSort.PAYMENTS_FROM_NEWEST,
            InvoiceDateSort.PAYMENTS_FROM_OLDEST,
            InvoiceDateSort.CREATION_FROM_NEWEST,
            InvoiceDateSort.CREATION_FROM_OLDEST,
        ).map { RadioGroupModel<InvoiceDateSort?>(it, it.res) }
    }

    WelnoliaScaffold(
        modifier = Modifier
            .clearFocusOnClick(),
        topBar = { Text(text = "Filtry") },
        containerColor = WelnoliaTheme.colors.colorWhite,
    ) {
        // Reset availability comes from state.isResetAvailable. The save lambda reads
        // state.filters when it is clicked, so it returns the latest collected selection.
        FilterButtonsContainer(
            disableOnBlank = state.isResetAvailable,
            onResetClick = model::clearAll,
            onSaveClick = {
                navigator.popWithResult(INVOICE_FILTER_RESULT, state.filters)
            }
        ) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 24.dp)
            ) {
                FilterHeader(
                    title = stringResource(StringResources.invoiceOrderTitle),
                    icon = IconRegistry.primaryIcon,
                ) {
                    // The selected value comes straight from the view model state; picking an item
                    // goes back through setInvoiceDateSort, which updates that state.
                    FilterRadioGroup(
                        selectedItem = state.filters.selectedSortDate,
                        items = sortDates,
                        onSelectedItemChange = model::setInvoiceDateSort
                    )
                }

                FilterHeader(
                    title = stringResource(FilterStringResources.sourceTypeTitle),
                    icon = DrawableResources.sourceTypeIcon,
                ) {
                    // Works like the sort group, with the source type held in
                    // state.filters.selectedSourceType and updated by setInvoiceSourceType.
                    FilterRadioGroup(
                        selectedItem = state.filters.selectedSourceType,
                        items = sourceTypes,
                        onSelectedItemChange = model::setInvoiceSourceType
                    )
                }
            }
        }
    }
}
