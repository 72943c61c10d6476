/*
 * Defines a Voyager screen where the user picks a sort order, payer, payment type, payment date
 * range and amount range for the payment list, then sends the chosen filters back to the previous
 * screen. The screen holds its starting filters and payer numbers as parcelable parameters, which
 * Koin passes to PaymentListFilterViewModel. The content reads the view model's Orbit state and
 * forwards each control change to a view model method. On apply, it pops itself with the current
 * state.filters under PAYMENT_LIST_FILTER_RESULT.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.filter

import Z7.b_2
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model.PaymentFilterModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.R as AppResources
import pl.welnolia.mtauron.composeUi.WelnoliaScaffold
import pl.welnolia.mtauron.composeUi.extensions.clearFocusOnClick
import pl.welnolia.mtauron.composeUi.filter.FilterButtonsContainer
import pl.welnolia.mtauron.composeUi.filter.FilterCurrency
import pl.welnolia.mtauron.composeUi.filter.FilterDateFromTo
import pl.welnolia.mtauron.composeUi.filter.FilterHeader
import pl.welnolia.mtauron.composeUi.filter.dropdown.DropDownModel
import pl.welnolia.mtauron.composeUi.filter.dropdown.FilterDropDownWithCheckbox
import pl.welnolia.mtauron.composeUi.filter.radioGroup.FilterRadioGroup
import pl.welnolia.mtauron.composeUi.filter.radioGroup.RadioGroupModel
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.voyager.popWithResult
import pl.welnolia.mtauron.domain.model.PaymentType
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model.PaymentListSortOrder

/**
 * Parcelize generates the Parcelable code for the single parameters field. The constructor is
 * private, so instances come only from create.
 */
@Parcelize
class PaymentListFilterScreen
  private constructor(
    private val parameters: PaymentListParameters,
  ) : UniqueScreen(),
    Parcelable {
    companion object {
      /**
       * Wraps the filters and the payer numbers into one PaymentListParameters, which is what the
       * screen parcels and hands to the view model.
       */
      fun create(
        filters: PaymentFilterModel,
        customerNumbers: b_2<String>,
      ): PaymentListFilterScreen = PaymentListFilterScreen(PaymentListParameters(filters, customerNumbers))
    }

    @Composable
    override fun Content() {
      // parametersOf passes the screen's parameters to Koin as injection parameters, so the view
      // model can start from the given filters and payer numbers.
      val viewModel =
        koinViewModel<PaymentListFilterViewModel>(
          parameters = { parametersOf(parameters) },
        )
      PaymentListFilterContent(viewModel)
    }
  }

/**
 * Key under which onFilterApply returns state.filters through popWithResult; the screen reading
 * the result must use the same key.
 */
internal const val PAYMENT_LIST_FILTER_RESULT = "PAYMENT_LIST_FILTER_RESULT"

@Composable
private fun PaymentListFilterContent(
    viewModel: PaymentListFilterViewModel
) {
    val context = LocalContext.current
    // collectAsState turns the view model's Orbit state into Compose state, so each new state
    // recomposes this function and every control below.
    val state by viewModel.collectAsState()
    val navigator = LocalNavigator.currentOrThrow

    // remember has no keys, so this list and its labels from context.getString are built once,
    // when this content first enters composition.
    val availableSortType = remember {
        listOf(
            PaymentListSortOrder.PAYMENT_DATE_DESCENDING,
            PaymentListSortOrder.PAYMENT_DATE_ASCENDING
        ).map { RadioGroupModel(it, context.getString(it.resId)) }
    }

    // Built from the state seen on first composition only; later changes to state.customerNumbers
    // do not rebuild these dropdown entries, because remember has no keys.
    val availableCustomerNumbers = remember {
        state.customerNumbers.map { DropDownModel(text = it, value = it) }
    }

    // Only these three payment types are offered. Each is labelled from its res string and uses
    // the enum itself as the selected value.
    val availablePaymentTypes = remember {
        listOf(
            PaymentType.PAYMENT,
            PaymentType.RETURN,
            PaymentType.SUBTRACT
        ).map { DropDownModel(text = context.getString(it.res), value = it) }
    }

    WelnoliaScaffold(
        modifier = Modifier.clearFocusOnClick(),
        topBarTitleContent = { Text(stringResource(AppResources.string.paymentListTitleText)) },
        backgroundColor = WelnoliaTheme.colors.colorWhite
    ) {
        // Reset goes to the view model and is enabled only when state.resetButtonEnabled is true.
        // Apply skips the view model and pops this screen with the state.filters current at click
        // time.
        FilterButtonsContainer(
            resetButtonEnabled = state.resetButtonEnabled,
            onFilterReset = viewModel::resetFilters,
            onFilterApply = {
                navigator.popWithResult(PAYMENT_LIST_FILTER_RESULT, state.filters)
            }
        ) {
            // verticalScroll lets the filter sections scroll when they are taller than the space
            // left inside the button container.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 24.dp)
            ) {
                // SortType
                FilterHeader(
                    text = stringResource(AppResources.string.dueDateText),
                    icon = AppResources.drawable.icon_calendar
                ) {
                    // Shows state.filters.sortDateType as selected and passes the picked
                    // PaymentListSortOrder to onSortDateChange.
                    FilterRadioGroup(
                        selectedValue = state.filters.sortDateType,
                        list = availableSortType,
                        onSelection = viewModel::onSortDateChange
                    )
                }

                // Payer, payment type, date and amount filters
                FilterHeader(
                    text = stringResource(AppResources.string.searchValueText),
                    icon = AppResources.drawable.icon_type
                ) {

                    // The selected payer comes from state.filters.customerNumber. The dropdown
                    // title and the selection header both use the payer text.
                    FilterDropDownWithCheckbox(
                        list = availableCustomerNumbers,
                        selectedValue = state.filters.customerNumber,
                        title = stringResource(AppResources.string.payerText),
                        onSelected = viewModel::onCustomerNumberFilterChange,
                        selectFilterHeader = stringResource(AppResources.string.payerText)
                    )

                    FilterDropDownWithCheckbox(
                        list = availablePaymentTypes,
                        selectedValue = state.filters.paymentType,
                        title = stringResource(AppResources.string.paymentTypes),
                        onSelected = viewModel::onPaymentTypeFilterChange,
                        selectFilterHeader = stringResource(AppResources.string.paymentTypes)
                    )

                    // Date Filter
                    FilterDateFromTo(
                        dateFromTo = state.filters.paymentDate,
                        onDateChange = viewModel::onPaymentDateFilterChange,
                        filterTitle = stringResource(AppResources.string.paymentDateText)
                    )

                    // Amount entry keeps its own amountFrom and amountTo state next to
                    // filters.amount. The view model callbacks change, reset and initialise these
                    // two fields.
                    FilterCurrency(
                        stateFrom = state.amountFrom,
                        stateTo = state.amountTo,
                        amount = state.filters.amount,
                        onAmountFromChange = viewModel::onAmountFromChange,
                        onAmountToChange = viewModel::onAmountToChange,
                        resetAmountFromTo = viewModel::onResetAmountFromTo,
                        initAmountFromTo = viewModel::onInitAmountFromTo
                    )
                }
            }
        }
    }
}
