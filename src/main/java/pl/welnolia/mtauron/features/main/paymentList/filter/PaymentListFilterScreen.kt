/*
 * Builds the payment-list filter screen and its content. create packs the current filters and
 * customer numbers into PaymentListParameters, which Content hands to a Koin-provided
 * PaymentListFilterViewModel. PaymentListFilterContent collects that view model's state and
 * renders sort, customer number, payment type, date and amount controls, and each control reports
 * changes to a view model method. Reset calls resetFilters, and save pops the screen with
 * state.filters under PAYMENT_LIST_FILTER_RESULT, so the edited filters reach the previous screen
 * only through that key.
 */
package pl.welnolia.mtauron.features.main.paymentList.filter

import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.main.paymentList.model.PaymentFilterModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.core.models.StringProvider
import pl.welnolia.mtauron.core.voyager.popWithResult
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.extensions.clearFocusOnClick
import pl.welnolia.mtauron.coreUi.filter.FilterButtonsContainer
import pl.welnolia.mtauron.coreUi.filter.FilterCurrency
import pl.welnolia.mtauron.coreUi.filter.FilterDateFromTo
import pl.welnolia.mtauron.coreUi.filter.FilterHeader
import pl.welnolia.mtauron.coreUi.filter.dropdown.DropDownModel
import pl.welnolia.mtauron.coreUi.filter.dropdown.FilterDropDownWithCheckbox
import pl.welnolia.mtauron.coreUi.filter.radioGroup.FilterRadioGroup
import pl.welnolia.mtauron.coreUi.filter.radioGroup.RadioGroupModel
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.domain.model.PaymentType
import pl.welnolia.mtauron.features.main.paymentList.model.PaymentListSortOrder
import mtauron.composeapp.generated.resources.*

@Serializable
@Parcelize
class PaymentListFilterScreen private constructor(private val parameters: PaymentListParameters) : UniqueScreen(),
    Parcelable {

    @Composable
    override fun Content() {
        // The lambda passes the screen's parameters to the view model's Koin definition when the
        // view model is created.
        val viewModel = koinViewModel<PaymentListFilterViewModel>(
            parameters = { parametersOf(parameters) }
        )
        PaymentListFilterContent(
            model = viewModel,
        )
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to build the screen from outside the
         * class.
         */
        fun create(
            filters: PaymentFilterModel,
            customerNumbers: ImmutableList<String>
        ) = PaymentListFilterScreen(
            parameters = PaymentListParameters(filters, customerNumbers)
        )
    }
}

/**
 * The previous screen must read the popped PaymentFilterModel under this exact string.
 */
const val PAYMENT_LIST_FILTER_RESULT = "PAYMENT_LIST_FILTER_RESULT"

@Composable
fun PaymentListFilterContent(model: PaymentListFilterViewModel) {
    // Reading state through the delegate makes every state change from the view model recompose
    // this content.
    val state by model.collectAsState()

    // currentOrThrow throws when no Voyager navigator is provided, so this content must be shown
    // inside a Navigator.
    val navigator = LocalNavigator.currentOrThrow

    // Without keys, remember builds the two sort options once, descending first, and keeps them
    // across recompositions.
    val sortOrders = remember {
        listOf(PaymentListSortOrder.PAYMENT_DATE_DESCENDING, PaymentListSortOrder.PAYMENT_DATE_ASCENDING).map { sortOrder ->
            RadioGroupModel(sortOrder, sortOrder.resId)
        }
    }

    // remember has no key, so the dropdown is built from the customer numbers in the first state
    // and is not rebuilt if state.customerNumbers changes later. Each number serves as both the
    // shown title and the selected item.
    val customerNumbers = remember {
        state.customerNumbers.map { number ->
            DropDownModel(title = StringProvider.StringVal(number), item = number)
        }
    }

    // Only these three payment types are offered, each labelled with its own string resource.
    val paymentTypes = remember {
        listOf(PaymentType.PAYMENT, PaymentType.RETURN, PaymentType.SUBTRACT).map { paymentType ->
            DropDownModel(title = StringProvider.StringResVal(paymentType.res), item = paymentType)
        }
    }

    WelnoliaScaffold(
        modifier = Modifier.clearFocusOnClick(),
        topBar = {
            FilterTopBar()
        },
        containerColor = WelnoliaTheme.colors.colorWhite
    ) {
        // onSaveClick reads state.filters when clicked, so the popped result holds the filters as
        // last updated by the view model.
        FilterButtonsContainer(
            disableOnBlank = state.resetButtonEnabled,
            onResetClick = model::resetFilters,
            onSaveClick = {
                navigator.popWithResult(PAYMENT_LIST_FILTER_RESULT, state.filters)
            }
        ) {
            // verticalScroll lets the sections scroll when together they are taller than the
            // available space.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 24.dp),
                verticalArrangement = Arrangement.Top
            ) {
                FilterHeader(
                    title = stringResource(Res.string.sort_default),
                    icon = Res.drawable.ic_arrow_up_down_back
                ) {
                    // The selected radio option is driven by state.filters.sortDateType, so a
                    // choice shows only after onSortDateChange updates the state.
                    FilterRadioGroup(
                        selectedItem = state.filters.sortDateType,
                        items = sortOrders,
                        onSelectedItemChange = model::onSortDateChange
                    )
                }

                FilterHeader(
                    title = stringResource(Res.string.home_filter),
                    icon = Res.drawable.ic_upper_c
                ) {
                    // The same home_number string serves as both checkbox title and placeholder.
                    FilterDropDownWithCheckbox(
                        items = customerNumbers,
                        selected = state.filters.customerNumber,
                        onSelectedItemChange = model::onCustomerNumberFilterChange,
                        checkboxTitle = stringResource(Res.string.home_number),
                        placeholder = stringResource(Res.string.home_number)
                    )

                    // The selection shown comes from state.filters.paymentType and changes go to
                    // onPaymentTypeFilterChange.
                    FilterDropDownWithCheckbox(
                        items = paymentTypes,
                        selected = state.filters.paymentType,
                        onSelectedItemChange = model::onPaymentTypeFilterChange,
                        checkboxTitle = stringResource(Res.string.payment_list_type),
                        placeholder = stringResource(Res.string.payment_list_type)
                    )

                    // Only the to argument is bound, to state.filters.paymentDate; every date
                    // change goes to onPaymentDateFilterChange.
                    FilterDateFromTo(
                        to = state.filters.paymentDate,
                        onDateChange = model::onPaymentDateFilterChange,
                        title = stringResource(Res.string.payment_list_date)
                    )

                    // The typed amounts come from state.amountFrom and state.amountTo, while
                    // amountFrom receives the filter's amount. Initialising and clearing the
                    // fields are left to the view model's onInitAmountFromTo and
                    // onResetAmountFromTo.
                    FilterCurrency(
                        amountFromValue = state.amountFrom,
                        amountToValue = state.amountTo,
                        amountFrom = state.filters.amount,
                        onAmountFromChange = model::onAmountFromChange,
                        onAmountToChange = model::onAmountToChange,
                        onClear = model::onResetAmountFromTo,
                        onInit = model::onInitAmountFromTo
                    )
                }
            }
        }
    }
}

/**
 * App bar of the filter screen: the title and the back button.
 */
@Composable
private fun FilterTopBar() {
    WelnoliaAppBar(stringResource(Res.string.paymentListFilterTitle), true)
}
