/*
 * Shows a form for choosing the sort order and filters for archival invoices, and hands the chosen
 * filters back to the previous screen. create wraps the current filter model and customer numbers
 * into parameters. Content then resolves a view model from Koin with those parameters and passes
 * it to the composable. The composable collects the view model state, builds the option lists
 * once, and lays out a sort section and a filters section whose controls each send changes to a
 * view model setter. Reset calls resetFilters, while save pops the navigator with the current
 * filters under a result key.
 */
package pl.welnolia.mtauron.features.main.archival.filter

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.collections.immutable.ImmutableList
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.main.archival.models.ArchivalInvoicesFilterModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.core.models.StringProvider
import pl.welnolia.mtauron.core.voyager.popWithResult
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.extensions.clearFocusOnClick
import pl.welnolia.mtauron.coreUi.filter.FilterButtonsContainer
import pl.welnolia.mtauron.coreUi.filter.FilterDateFromTo
import pl.welnolia.mtauron.coreUi.filter.FilterHeader
import pl.welnolia.mtauron.coreUi.filter.FilterInputField
import pl.welnolia.mtauron.coreUi.filter.dropdown.DropDownModel
import pl.welnolia.mtauron.coreUi.filter.dropdown.FilterDropDownWithCheckbox
import pl.welnolia.mtauron.coreUi.filter.radioGroup.FilterRadioGroup
import pl.welnolia.mtauron.coreUi.filter.radioGroup.RadioGroupModel
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.domain.model.DocumentType
import pl.welnolia.mtauron.features.main.archival.models.InvoiceArchiveDateSort
import app.resources.CustomerStrings
import app.resources.DrawableResources
import app.resources.FilterStrings
import app.resources.IconRegistry
import app.resources.StringResources4
import app.resources.Strings

/**
 * Parcelable and serializable so the screen and its parameters survive being saved and restored;
 * the private constructor leaves create as the only way to build it.
 */
@Parcelize
@Serializable
class ArchivalInvoiceFilterScreen private constructor(
    private val parameters: ArchivalInvoiceFilterParameters,
) : UniqueScreen() {
    companion object {
        fun create(
            archivalInvoicesFilterModel: ArchivalInvoicesFilterModel,
            customerNumbers: ImmutableList<String>,
        ): ArchivalInvoiceFilterScreen =
            ArchivalInvoiceFilterScreen(
                parameters =
                    ArchivalInvoiceFilterParameters(
                        archivalInvoicesFilterModel = archivalInvoicesFilterModel,
                        customerNumbers = customerNumbers,
                    ),
            )
    }

    @Composable
    override fun Content() {
        // Fails fast if no owner is provided, since the view model is scoped to that owner.
        val viewModelStoreOwner =
            checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }

        val vm: ArchivalInvoiceFilterViewModel =
            koinViewModel(
                viewModelStoreOwner = viewModelStoreOwner,
            ) {
                // The parameters reach the view model through Koin's parametersOf when it is first
                // created for this owner.
                parametersOf(parameters)
            }
        // Calls the internal overload that takes the view model, which is the one that draws the
        // UI.
        ArchivalInvoiceFilterScreen(vm)
    }
}

// Key under which the selected filters are handed back to the previous screen.
internal const val ARCHIVE_INVOICE_FILER_RESULT = "ARCHIVE_INVOICE_FILER_RESULT"

@Composable
internal fun ArchivalInvoiceFilterScreen(model: ArchivalInvoiceFilterViewModel) {
    // Throws if no Voyager navigator is in composition; it is needed to pop with the result.
    val navigator = LocalNavigator.currentOrThrow
    // Orbit state as a Compose State. The State object, not its value, is passed down so that
    // callbacks read the latest filters at the moment they run.
    val state = model.collectAsState()
    // Only two sort choices are offered, descending then ascending creation order, each titled by
    // its own resource.
    val sortModels = remember {
        listOf(
            InvoiceArchiveDateSort.CREATION_FROM_DESCENDING,
            InvoiceArchiveDateSort.CREATION_FROM_ASCENDING
        ).map { RadioGroupModel(item = it, title = it.res) }
    }
    // Built once from the state at first composition, since remember has no key, so later changes
    // to availableCustomerNumbers do not rebuild it. Customer numbers are shown as their plain
    // text.
    val customerNumberModels = remember {
        state.value.availableCustomerNumbers.map {
            DropDownModel(item = it, title = StringProvider.StringVal(it))
        }
    }
    // Four document types in this fixed order, each titled from its own string resource.
    val documentTypeModels = remember {
        listOf(
            DocumentType.INVOICE,
            DocumentType.CORRECTION,
            DocumentType.INTEREST,
            DocumentType.OTHER
        ).map { DropDownModel(item = it, title = StringProvider.StringResVal(it.res)) }
    }

    WelnoliaScaffold(
        modifier = Modifier.clearFocusOnClick(),
        topBar = { FilterTopAppBar() },
        containerColor = WelnoliaTheme.colors.colorWhite
    ) {
        filterButtonsContent(model, navigator, state, sortModels, customerNumberModels, documentTypeModels)
    }
}

@Composable
private fun filterButtonsContent(
    model: ArchivalInvoiceFilterViewModel,
    navigator: Navigator,
    state: State<ArchivalInvoiceFilterViewModel.ArchivalInvoiceFilterState>,
    sortModels: List<RadioGroupModel<InvoiceArchiveDateSort>>,
    customerNumberModels: List<DropDownModel<String>>,
    documentTypeModels: List<DropDownModel<DocumentType>>
) {
    // Reset goes to the view model, while save does not touch the view model and only pops with
    // the current filters.
    FilterButtonsContainer(
        disableOnBlank = state.value.resetButtonEnabled,
        onResetClick = remember(model) { model::resetFilters },
        onSaveClick = remember(navigator, state) { {
            state.popWithFilters(navigator)
        } }
    ) {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            FilterHeader(
                title = stringResource(Strings.sortTitle),
                icon = IconRegistry.primaryIcon,
                content = { dateSortSection(sortModels, model, state) }
            )
            FilterHeader(
                title = stringResource(FilterStrings.filtersTitle),
                icon = DrawableResources.filtersIcon,
                content = {
                    filterFieldsSection(
                        customerNumberModels,
                        model,
                        documentTypeModels,
                        state
                    )
                },
            )
        }
    }
}

@Composable
private fun dateSortSection(
    sortModels: List<RadioGroupModel<InvoiceArchiveDateSort>>,
    model: ArchivalInvoiceFilterViewModel,
    state: State<ArchivalInvoiceFilterViewModel.ArchivalInvoiceFilterState>
) {
    // Controlled by state: the selection shown is state's sortType, and a choice is sent to
    // setDateSortFilter, which must update state for it to appear.
    FilterRadioGroup(
        selectedItem = state.value.filters.sortType,
        items = sortModels,
        onSelectedItemChange = remember(model) { model::setDateSortFilter }
    )
}

/**
 * Every control here is driven by state.value.filters and reports edits to a matching view model
 * setter, so the values shown are only what the view model stores.
 */
@Composable
private fun filterFieldsSection(
    customerNumberModels: List<DropDownModel<String>>,
    model: ArchivalInvoiceFilterViewModel,
    documentTypeModels: List<DropDownModel<DocumentType>>,
    state: State<ArchivalInvoiceFilterViewModel.ArchivalInvoiceFilterState>
) {
    FilterDropDownWithCheckbox(
        items = customerNumberModels,
        selected = state.value.filters.customerNumber,
        placeholder = stringResource(CustomerStrings.clientNumberText),
        onSelectedItemChange = remember(model) { model::setCustomerNumberFilter },
        checkboxTitle = stringResource(CustomerStrings.clientNumberText)
    )
    FilterDropDownWithCheckbox(
        items = documentTypeModels,
        selected = state.value.filters.documentType,
        placeholder = stringResource(Strings.documentTypeTitle),
        onSelectedItemChange = remember(model) { model::setDocumentTypeFilter },
        checkboxTitle = stringResource(Strings.documentTypeTitle)
    )
    FilterDateFromTo(
        to = state.value.filters.dateOfIssue,
        onDateChange = remember(model) { model::setDateOfIssueFilter },
        title = stringResource(Strings.dateOfIssueTitle)
    )
    // The document number text is kept in state in the same way, so every keystroke goes through
    // setDocumentNumberFilter.
    FilterInputField(
        checkboxTitle = stringResource(Strings.documentNumberTitle),
        value = state.value.filters.documentNumber,
        onTextChange = remember(model) { model::setDocumentNumberFilter }
    )
}

/**
 * Reads value at call time, so the filters popped are whatever the state holds when save is
 * clicked.
 */
private fun State<ArchivalInvoiceFilterViewModel.ArchivalInvoiceFilterState>.popWithFilters(navigator: Navigator) {
    // The previous screen must read the result under ARCHIVE_INVOICE_FILER_RESULT to receive these
    // filters.
    navigator.popWithResult(ARCHIVE_INVOICE_FILER_RESULT, value.filters)
}

/**
 * The title comes from a resource wrapper, unwrapped through its value property.
 */
@Composable
private fun FilterTopAppBar() {
    WelnoliaAppBar(stringResource(StringResources4.archivalFilterTitle.value))
}
