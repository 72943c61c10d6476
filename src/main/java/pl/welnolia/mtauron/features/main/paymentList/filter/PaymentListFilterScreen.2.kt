package pl.welnolia.mtauron.features.main.paymentList.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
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

const val PAYMENT_LIST_FILTER_RESULT = "PAYMENT_LIST_FILTER_RESULT"

/**
 * Each control shows a field of state.filters and sends every change to the view model; the screen
 * keeps no filter state of its own.
 */
@Composable
fun PaymentListFilterContent(model: PaymentListFilterViewModel) {
    val state by model.collectAsState()

    // Throws if this composable runs outside a Voyager Navigator, since there is then no navigator
    // to pop with the result.
    val navigator = LocalNavigator.currentOrThrow

    // Only these two sort orders are offered, and the list order sets the radio order, so
    // descending comes first.
    val sortOrders = remember {
        listOf(PaymentListSortOrder.PAYMENT_DATE_DESCENDING, PaymentListSortOrder.PAYMENT_DATE_ASCENDING).map { sortOrder ->
            RadioGroupModel(sortOrder, sortOrder.resId)
        }
    }

    // Built only once, on first composition, because remember has no key; later changes to
    // state.customerNumbers do not rebuild these options.
    val customerNumbers = remember {
        state.customerNumbers.map { number ->
            DropDownModel(text = StringProvider.StringVal(number), value = number)
        }
    }

    val paymentTypes = remember {
        // Only these three payment types can be picked, shown in this order.
        listOf(PaymentType.PAYMENT, PaymentType.RETURN, PaymentType.SUBTRACT).map { paymentType ->
            DropDownModel(text = StringProvider.StringResVal(paymentType.res), value = paymentType)
        }
    }

    WelnoliaScaffold(
        modifier = Modifier.clearFocusOnClick(),
        topBar = {
            FilterTopBar()
        },
        scaffoldBackgroundColor = WelnoliaTheme.colors.colorWhite
    ) {
        // Apply pops this screen and hands back state.filters as read at click time, under
        // PAYMENT_LIST_FILTER_RESULT; the receiving screen must read it with the same key.
        FilterButtonsContainer(
            resetEnabled = state.resetButtonEnabled,
            onResetClick = model::resetFilters,
            onApplyClick = {
                navigator.popWithResult(PAYMENT_LIST_FILTER_RESULT, state.filters)
            }
        ) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 24.dp),
                verticalArrangement = Arrangement.Top
            ) {
                FilterHeader(
                    title = stringResource(shared.core.resources.Res.string.sort_default),
                    icon = shared.core.resources.Res.drawable.ic_arrow_up_down_back
                ) {
                    FilterRadioGroup(
                        value = state.filters.sortDateType,
                        options = sortOrders,
                        onValueChange = model::onSortDateChange
                    )
                }

                FilterHeader(
                    title = stringResource(shared.core.resources.Res.string.home_filter),
                    icon = Res.drawable.ic_upper_c
                ) {
                    FilterDropDownWithCheckbox(
                        options = customerNumbers,
                        selectedValue = state.filters.customerNumber,
                        onValueChange = model::onCustomerNumberFilterChange,
                        title = stringResource(shared.core.resources.Res.string.home_number),
                        placeholder = stringResource(shared.core.resources.Res.string.home_number)
                    )

                    FilterDropDownWithCheckbox(
                        options = paymentTypes,
                        selectedValue = state.filters.paymentType,
                        onValueChange = model::onPaymentTypeFilterChange,
                        title = stringResource(shared.core.resources.Res.string.payment_list_type),
                        placeholder = stringResource(shared.core.resources.Res.string.payment_list_type)
                    )

                    FilterDateFromTo(
                        value = state.filters.paymentDate,
                        onValueChange = model::onPaymentDateFilterChange,
                        title = stringResource(shared.core.resources.Res.string.payment_list_date)
                    )

                    // The from and to values come from state.amountFrom and state.amountTo, kept
                    // apart from state.filters.amount; reset and init go through the view model.
                    FilterCurrency(
                        amountFrom = state.amountFrom,
                        amountTo = state.amountTo,
                        value = state.filters.amount,
                        onValueFromChange = model::onAmountFromChange,
                        onValueToChange = model::onAmountToChange,
                        onResetFromToClick = model::onResetAmountFromTo,
                        onInitFromToClick = model::onInitAmountFromTo
                    )
                }
            }
        }
    }
}
