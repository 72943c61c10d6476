/*
 * Shows the payment archive list screen: a Voyager screen whose view model comes from Koin, a row
 * of active filter chips, and then either the filtered payments or an empty-list hint. Filters
 * arrive from the filter screen as a navigator result and are handed to updateFilters. Each chip's
 * remove action calls the matching view model method. The view model state provides the remote and
 * local archive requests, whose status decides what is drawn, and the filtered list shown in the
 * LazyColumn. Tapping a payment pushes its details screen.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import java.math.BigDecimal
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.composeUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.composeUi.filter.results.FilterResultItem
import pl.welnolia.mtauron.composeUi.filter.results.FilterResults
import pl.welnolia.mtauron.composeUi.state.FullscreenCombinedAsyncHandler
import pl.welnolia.mtauron.core.extensions.toDateFormatSmall
import pl.welnolia.mtauron.core.extensions.toPlnValue
import pl.welnolia.mtauron.core.voyager.getMainNavigatorFromDashboard
import pl.welnolia.mtauron.core.voyager.getResult
import pl.welnolia.mtauron.domain.model.AmountFromTo
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.filter.PaymentListFilterScreen
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model.PaymentFilterModel
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.paymentArchiveDetails.PaymentArchiveDetailsScreen
import pl.welnolia.mtauron.features.fab.FabSpacer

class PaymentListScreen : UniqueScreen() {
  @Composable
  override fun Content() {
    val viewModel: PaymentListViewModel = koinViewModel()
    PaymentListContent(viewModel)
  }

  override fun describeContents(): Int = 0

  /**
   * Writes a single placeholder int, and createFromParcel reads exactly one int back, so the write
   * and the read must stay in step.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  /**
   * Naming the companion CREATOR makes it the Parcelable.Creator that the platform looks up by
   * that name when restoring the screen.
   */
  companion object CREATOR : Parcelable.Creator<PaymentListScreen> {
    override fun createFromParcel(parcel: Parcel): PaymentListScreen {
      // The screen holds no state, so a new instance is returned
      parcel.readInt() // read dummy value
      return PaymentListScreen()
    }

    override fun newArray(size: Int): Array<PaymentListScreen?> {
      return arrayOfNulls(size)
    }
  }
}

@Composable
internal fun PaymentListContent(viewModel: PaymentListViewModel) {
    // The context is read here because getFilterResultAmountString is a plain function and needs a
    // Context to look up strings.
    val context = LocalContext.current

    val paymentListState by viewModel.collectAsState()
    val navigator = LocalNavigator.currentOrThrow
    val scrollState = rememberLazyListState()

    // Filters chosen on the filter screen come back as a screen result
    navigator.getResult<PaymentFilterModel>("PAYMENT_LIST_FILTER_RESULT").value?.let {
        // This check runs in the composable body, so it repeats on every recomposition in which
        // the result holds a value.
        viewModel.updateFilters(it)
    }
    // initialize goes through WelnoliaSingleTimeEffect instead of being called directly in the
    // body, where it would run on every recomposition.
    WelnoliaSingleTimeEffect {
        viewModel.initialize()
    }
    // Dialog state is collected from its own flow, separate from the orbit container state, and is
    // passed to the handler along with removeDialog.
    val dialog = viewModel.dialogState.collectAsState().value
    WelnoliaDialogHandler(dialog, viewModel::removeDialog)

    WelnoliaInnerScaffoldContent(
        topBarLeft = { TopBarTitle(R.string.paymentListTitle) },
    ) {
        // Both the remote and local archive requests go to the handler. It gets getPaymentList as
        // its retry action and a warning message for missing data. The list below is drawn only in
        // its content slot.
        FullscreenCombinedAsyncHandler(
            paymentListState.paymentsArchiveRemoteRequest,
            paymentListState.paymentsArchiveLocalRequest,
            retryAction = viewModel::getPaymentList,
            missingDataContent = {
                WelnoliaMessageScreen(WelnoliaDialogType.Warning, WelnoliaDialogData(R.string.paymentsListErrorMessage))
            },
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = scrollState,
                contentPadding = PaddingValues(
                    start = 14.dp,
                    top = 14.dp,
                    end = 14.dp,
                    bottom = FabSpacer.space,
                ),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // The filter chips are the first list item, so they scroll with the payments and
                // still show when no payment matches.
                item {
                    FilterResults(
                        true,
                        {
                            // The filter screen is pushed on the main navigator taken from the
                            // dashboard, while details are pushed on the local navigator.
                            // requireNotNull throws if the local request has no customer numbers
                            // when the filter action is tapped.
                            navigator.getMainNavigatorFromDashboard().push(
                                PaymentListFilterScreen.create(
                                    paymentListState.filters,
                                    requireNotNull(paymentListState.paymentsArchiveLocalRequest()?.customerNumbers),
                                ),
                            )
                        },
                        viewModel::removeFilters,
                    ) {
                        // The sort order always gets a chip and has no remove action, because
                        // sortDateType is never null.
                        FilterResultItem(stringResource(paymentListState.filters.sortDateType.resId))
                        paymentListState.filters.customerNumber?.let {
                            FilterResultItem(
                                stringResource(R.string.payerTextWithValue, it),
                                viewModel::removeCustomerNumberFilter,
                            )
                        }
                        paymentListState.filters.paymentType?.let {
                            FilterResultItem(
                                stringResource(R.string.paymentTypesWithValue, stringResource(it.res)),
                                viewModel::removePaymentTypeFilter,
                            )
                        }
                        paymentListState.filters.paymentDate?.let {
                            FilterResultItem(
                                stringResource(
                                    R.string.paymentDateColonTextWithValue,
                                    it.from.toDateFormatSmall(),
                                    it.to.toDateFormatSmall(),
                                ),
                                viewModel::removePaymentDateFilter,
                            )
                        }
                        // The amount chip appears only when getFilterResultAmountString returns
                        // text, which needs a non-null amount filter.
                        getFilterResultAmountString(
                            context,
                            paymentListState.filters.amount,
                        )?.let {
                            FilterResultItem(it, viewModel::removePaymentAmountFilter)
                        }
                    }
                }
                val filteredPayments = paymentListState.filteredPayments
                // Both null and empty show the hint, so an empty archive and filters that match
                // nothing look the same.
                if (!filteredPayments.isNullOrEmpty()) {
                    // Items are keyed by payment id, so ids must be unique within the list.
                    // LazyColumn throws on duplicate keys.
                    items(filteredPayments, key = { it.id }) {
                        PaymentListItem(it) {
                            navigator.push(PaymentArchiveDetailsScreen(it))
                        }
                    }
                } else {
                    item {
                        WelnoliaMessageScreen(
                            type = WelnoliaDialogType.Hint,
                            data =
                            WelnoliaDialogData(
                                R.string.paymentListEmptyPlaceholderText,
                                R.string.paymentListTitle,
                            ),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the amount chip text, or returns null when no amount filter is set. With no upper bound
 * it uses the single-value text built from the lower bound. With an upper bound it uses the range
 * text and treats a missing lower bound as zero, so from null and to 50 gives 0 to 50, each
 * formatted with toPlnValue.
 */
fun getFilterResultAmountString(
    context: Context,
    amount: AmountFromTo?,
) = amount?.let { amountFromTo ->
    if (amountFromTo.to == null) {
        context.getString(
            R.string.amountOfTextValue,
            amountFromTo.from?.toPlnValue(),
        )
    } else {
        context.getString(
            R.string.paymentAmountTextValue,
            (amountFromTo.from ?: BigDecimal.ZERO).toPlnValue(),
            amountFromTo.to.toPlnValue(),
        )
    }
}
