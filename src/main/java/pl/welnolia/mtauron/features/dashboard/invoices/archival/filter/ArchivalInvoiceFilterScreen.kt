/*
 * Shows a filter form for archival invoices and hands the chosen filters back to the previous
 * screen. The Voyager screen holds the parcelable parameters, and Koin uses them to build the view
 * model. The composable collects that view model's state and renders a date-sort radio group,
 * customer-number and document-type dropdowns, an issue-date range and a document-number field,
 * sending each edit to a matching setter on the view model. Apply pops the screen with
 * state.filters, and reset calls resetFilters.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.archival.filter

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.parcelize.Parcelize
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.dashboard.invoices.archival.models.ArchivalInvoicesFilterModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaScaffold
import pl.welnolia.mtauron.composeUi.extensions.clearFocusOnClick
import pl.welnolia.mtauron.composeUi.filter.FilterButtonsContainer
import pl.welnolia.mtauron.composeUi.filter.FilterDateFromTo
import pl.welnolia.mtauron.composeUi.filter.dropdown.DropDownModel
import pl.welnolia.mtauron.composeUi.filter.dropdown.FilterDropDownWithCheckbox
import pl.welnolia.mtauron.composeUi.filter.FilterHeader
import pl.welnolia.mtauron.composeUi.filter.FilterInputField
import pl.welnolia.mtauron.composeUi.filter.radioGroup.FilterRadioGroup
import pl.welnolia.mtauron.composeUi.filter.radioGroup.RadioGroupModel
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.voyager.popWithResult
import pl.welnolia.mtauron.domain.model.DocumentType
import pl.welnolia.mtauron.features.dashboard.invoices.archival.models.InvoiceArchiveDateSort

@Parcelize
class ArchivalInvoiceFilterScreen private constructor(private val parameters: ArchivalInvoiceFilterParameters) : UniqueScreen() {

    @Composable
    override fun Content() {
        // parametersOf passes the stored parameters to the Koin view-model definition, and
        // koinViewModel keeps returning the same instance across recompositions.
        val viewModel: ArchivalInvoiceFilterViewModel = koinViewModel { parametersOf(parameters) }
        ArchivalInvoiceFilterScreen(viewModel)
    }

    companion object {

        /**
         * Wraps both arguments in one ArchivalInvoiceFilterParameters value, which becomes the
         * screen's only field.
         */
        fun create(archivalInvoicesFilterModel: ArchivalInvoicesFilterModel, customerNumbers: ImmutableList<String>): ArchivalInvoiceFilterScreen {
            val parameters = ArchivalInvoiceFilterParameters(
                archivalInvoicesFilterModel = archivalInvoicesFilterModel,
                customerNumbers = customerNumbers,
            )

            return ArchivalInvoiceFilterScreen(parameters)
        }
    }
}

/**
 * Key used when the applied filters are returned through popWithResult; the screen that receives
 * the result must read it under the same key.
 */
const val ARCHIVE_INVOICE_FILER_RESULT = "ARCHIVE_INVOICE_FILER_RESULT"

@Composable
internal fun ArchivalInvoiceFilterScreen(model: ArchivalInvoiceFilterViewModel) {
    // currentOrThrow throws if no Voyager navigator is provided above this composable.
    val navigator = LocalNavigator.currentOrThrow
    val context = LocalContext.current

    val state by model.collectAsState()

    // Only the two creation-date orders are offered. Because remember has no key, their labels are
    // resolved from each entry's res once and then kept.
    val availableInvoiceDateSort = remember {
        listOf(
            InvoiceArchiveDateSort.CREATION_FROM_DESCENDING,
            InvoiceArchiveDateSort.CREATION_FROM_ASCENDING,
        ).map {
            RadioGroupModel(
                it,
                context.getString(it.res),
            )
        }
    }
    // remember has no key, so these items are built from the state collected at first composition
    // and stay unchanged afterwards. Each customer number serves as both the title and the value.
    val availableCustomerNumbers = remember {
        state.availableCustomerNumbers.map {
            DropDownModel(
                title = it,
                value = it,
            )
        }
    }
    // Four document types are offered, each titled from its string resource while the value keeps
    // the enum itself.
    val availableDocumentTypes = remember {
        listOf(
            DocumentType.INVOICE,
            DocumentType.CORRECTION,
            DocumentType.INTEREST,
            DocumentType.OTHER,
        ).map { DropDownModel(title = context.getString(it.res), value = it) }
    }

    WelnoliaScaffold(
        modifier = Modifier.clearFocusOnClick(),
        topAppBar = { FilterScreenTopAppBar() },
        backgroundColor = WelnoliaTheme.colors.colorWhite,
    ) {
        // The reset button is enabled only when the state allows it. Apply sends back the filters
        // from the state read at this composition and leaves the screen without calling the view
        // model.
        FilterButtonsContainer(
            resetButtonEnabled = state.resetButtonEnabled,
            resetAction = model::resetFilters,
            applyAction = {
                navigator.popWithResult(
                    ARCHIVE_INVOICE_FILER_RESULT,
                    state.filters,
                )
            },
        ) {
            // Vertical scrolling keeps every section reachable when the form is taller than the
            // screen.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
            ) {
                FilterHeader(
                    text = stringResource(R.string.dueDateText),
                    iconRes = R.drawable.icon_calendar,
                ) {
                    FilterRadioGroup(
                        state.filters.sortType,
                        availableInvoiceDateSort,
                        model::setDateSortFilter,
                    )
                }

                FilterHeader(
                    text = stringResource(R.string.searchValueText),
                    iconRes = R.drawable.icon_type,
                ) {
                    FilterDropDownWithCheckbox(
                        availableItems = availableCustomerNumbers,
                        currentSelectedItem = state.filters.customerNumber,
                        onTextChanged = model::setCustomerNumberFilter,
                        hint = stringResource(R.string.payerText),
                        title = stringResource(R.string.payerText),
                    )

                    FilterDropDownWithCheckbox(
                        availableItems = availableDocumentTypes,
                        currentSelectedItem = state.filters.documentType,
                        onTextChanged = model::setDocumentTypeFilter,
                        hint = stringResource(R.string.documentTypeText),
                        title = stringResource(R.string.documentTypeText),
                    )

                    // Binds the issue-date range to state.filters.dateOfIssue; changes go through
                    // setDateOfIssueFilter.
                    FilterDateFromTo(
                        state.filters.dateOfIssue,
                        onUpdateFilter = model::setDateOfIssueFilter,
                        hint = stringResource(R.string.dateOfCreationText),
                    )
                    // The document number is free text, stored through setDocumentNumberFilter.
                    FilterInputField(
                        title = stringResource(R.string.documentNumberText),
                        state.filters.documentNumber,
                        onUpdateFilter = model::setDocumentNumberFilter,
                    )
                }
            }
        }
    }
}
