/*
 * Shows the filterable payment archive. PaymentListScreen gets PaymentListViewModel from Koin and
 * hands it to PaymentListContent. PaymentListContent collects the view model's container, runs
 * initialize once and shows its dialogs. It then renders a lazy list: a filter summary header
 * followed by either the filtered payments or an empty-state item. Filters returned through the
 * navigator are passed to updateFilters, and each filter chip's remove action calls its own view
 * model method. Tapping a payment pushes its details screen.
 */
package pl.welnolia.mtauron.features.main.paymentList

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.filter_result_amount_from
import mtauron.composeapp.generated.resources.filter_result_amount_range
import mtauron.composeapp.generated.resources.filter_result_customer_number
import mtauron.composeapp.generated.resources.filter_result_payment_date
import mtauron.composeapp.generated.resources.filter_result_payment_type
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.core.extensions.toDateFormatSmall
import pl.welnolia.mtauron.core.extensions.toPlnValue
import pl.welnolia.mtauron.core.voyager.getMainNavigatorFromDashboard
import pl.welnolia.mtauron.core.voyager.getResult
import pl.welnolia.mtauron.coreUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.coreUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.filter.results.FilterResultItem
import pl.welnolia.mtauron.coreUi.filter.results.FilterResults
import pl.welnolia.mtauron.coreUi.state.FullscreenCombinedAsyncHandler
import pl.welnolia.mtauron.domain.model.AmountFromTo
import pl.welnolia.mtauron.features.fab.FabSpacer
import pl.welnolia.mtauron.features.main.paymentList.filter.PaymentListFilterScreen
import pl.welnolia.mtauron.features.main.paymentList.model.PaymentFilterModel
import pl.welnolia.mtauron.features.main.paymentList.paymentArchiveDetails.PaymentArchiveDetailsScreen

@Parcelize
@Serializable
class PaymentListScreen : UniqueScreen() {
    @Composable
    override fun Content() {
        val viewModel = koinViewModel<PaymentListViewModel>()
        PaymentListContent(viewModel)
    }
}

@Composable
internal fun PaymentListContent(viewModel: PaymentListViewModel) {
    val container by viewModel.collectAsState()
    val navigator = LocalNavigator.currentOrThrow
    // Remembered so the scroll position survives recompositions and the loading/content switches
    // inside the handler below.
    var lazyListState = rememberLazyListState()

    // This runs on every recomposition. Whenever the navigator holds a non-null PaymentFilterModel
    // under this key, it is forwarded to updateFilters.
    navigator.getResult<PaymentFilterModel>("PAYMENT_LIST_FILTER_RESULT").value?.let(viewModel::updateFilters)

    // initialize is wrapped in WelnoliaSingleTimeEffect rather than called in the composable body,
    // which re-executes on every recomposition.
    WelnoliaSingleTimeEffect {
        viewModel.initialize()
    }

    // Dialog state is a separate flow from the container. removeDialog is passed as the dismiss
    // callback.
    val dialogState by viewModel.dialogState.collectAsState()
    WelnoliaDialogHandler(dialogState, viewModel::removeDialog)

    WelnoliaInnerScaffoldContent(
        topBar = appBarLambda
    ) {
        val paymentsArchiveRemoteRequest = container.paymentsArchiveRemoteRequest

        val paymentsArchiveLocalRequest = container.paymentsArchiveLocalRequest

        // Retry re-runs getPaymentList. The local request's state decides when the nested
        // loading replaces the content.
        FullscreenCombinedAsyncHandler(
            remoteState = paymentsArchiveRemoteRequest,
            localState = paymentsArchiveLocalRequest,
            onRetryAction = viewModel::getPaymentList,
            loading = nestedLoadingLambda
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    start = 14.dp,
                    top = 14.dp,
                    end = 14.dp,
                    bottom = FabSpacer.space
                ),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                state = lazyListState
            ) {
                // The filter header is always the first item, so it stays visible even when no
                // payments match.
                item {
                    // The filter screen is pushed on the main navigator from the dashboard. It
                    // receives the current filters and the customer numbers from the local
                    // request. requireNotNull throws IllegalArgumentException if the local request
                    // holds no value or its customerNumbers is null.
                    FilterResults(
                        expanded = true,
                        openFilters = {
                            navigator.getMainNavigatorFromDashboard().push(
                                PaymentListFilterScreen.create(
                                    filters = container.filters,
                                    customerNumbers = requireNotNull(container.paymentsArchiveLocalRequest()?.customerNumbers)
                                )
                            )
                        },
                        removeFilters = viewModel::removeFilters
                    ) {
                        // The sort chip is always shown and takes no remove lambda, unlike the
                        // optional chips below.
                        FilterResultItem(stringResource(container.filters.sortDateType.resId))

                        val customerNumber = container.filters.customerNumber

                        // Each optional filter adds a chip only when it is set. The trailing
                        // lambda clears just that one filter in the view model.
                        customerNumber?.let {
                            FilterResultItem(stringResource(Res.string.filter_result_customer_number, customerNumber)) {
                                viewModel.removeCustomerNumberFilter()
                            }
                        }

                        val paymentType = container.filters.paymentType
                        paymentType?.let {
                            FilterResultItem(
                                stringResource(Res.string.filter_result_payment_type, stringResource(paymentType.res))
                            ) {
                                viewModel.removePaymentTypeFilter()
                            }
                        }

                        val paymentDate = container.filters.paymentDate
                        paymentDate?.let {
                            FilterResultItem(
                                stringResource(
                                    Res.string.filter_result_payment_date,
                                    paymentDate.from.toDateFormatSmall(),
                                    paymentDate.to.toDateFormatSmall()
                                )
                            ) {
                                viewModel.removePaymentDateFilter()
                            }
                        }

                        // The helper below turns the amount filter into chip text. It returns null
                        // when no amount filter is set, so no chip is added.
                        val paymentAmount = container.filters.amount.getFilterResultAmountString()
                        paymentAmount?.let {
                            FilterResultItem(paymentAmount) {
                                viewModel.removePaymentAmountFilter()
                            }
                        }
                    }
                }

                val payments = container.filteredPayments
                // A null list and an empty list both produce the single empty-state item.
                if (payments.isNullOrEmpty()) {
                    item(content = noFilteredPaymentsLambda)
                } else {
                    // Keys must be unique: LazyColumn throws on duplicate keys. Keying by id keeps
                    // item identity stable when the filters change the list.
                    items(payments, key = { payment -> payment.id }) { payment ->
                        PaymentListItem(payment) {
                            // Details are pushed on the local navigator, while the filter screen
                            // goes to the main navigator from the dashboard.
                            navigator.push(PaymentArchiveDetailsScreen(payment))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Returns null for a null receiver. When to is null, it uses the "from" string, with an empty
 * string if from is also null. Otherwise it uses the range string, with a missing from replaced by
 * zero. For example, from = null and to = 500 formats as the range from 0 to 500.
 */
@Composable
fun AmountFromTo?.getFilterResultAmountString(): String? {
    return if (this == null) null
    else {
        if (this.to == null) {
            stringResource(
                Res.string.filter_result_amount_from,
                this.from?.toPlnValue() ?: ""
            )
        } else {
            stringResource(
                Res.string.filter_result_amount_range,
                (this.from ?: BigDecimal.ZERO).toPlnValue(),
                this.to.toPlnValue()
            )
        }
    }
}
