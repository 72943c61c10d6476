/*
 * Shows the dashboard's payments view. A Voyager screen gets a PaymentViewModel from Koin and
 * hands it to PaymentContent, which draws everything from that view model. PaymentContent reads
 * the orbit state, a separate dialog state and orbit side effects, and turns user actions into
 * view model calls or screen pushes. A pay summary sits above an async-loaded list of payment
 * entries, with optional renewal, special-offer and e-invoice entries around it. Pushes go to
 * three different navigators: the local one, the one from getMainNavigatorFromDashboard, and the
 * one two parents above the local one.
 */
package pl.welnolia.mtauron.features.dashboard.payment

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import org.koin.androidx.compose.getViewModel
import pl.welnolia.mtauron.AppResources
import pl.welnolia.mtauron.core.voyager.AnalyticsViewModel
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import java.math.BigDecimal
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaAppBar
import pl.welnolia.mtauron.composeUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.composeUi.WelnoliaMessageCard
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaAlertDialog
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.composeUi.extensions.none
import pl.welnolia.mtauron.composeUi.menuItem.WelnoliaMenuItemNavigation
import pl.welnolia.mtauron.composeUi.payment.PaymentComponent
import pl.welnolia.mtauron.composeUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.composeUi.state.FullscreenLoadingHandler
import pl.welnolia.mtauron.core.extensions.toPlnValue
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.core.voyager.getMainNavigatorFromDashboard
import pl.welnolia.mtauron.core.voyager.getResult
import pl.welnolia.mtauron.core.voyager.parentOrThrow
import pl.welnolia.mtauron.features.LocalServiceProvider
import pl.welnolia.mtauron.features.common.teldator.TeldaTorScreen
import pl.welnolia.mtauron.features.common.helpBottomSheet.HelpBottomSheet
import pl.welnolia.mtauron.features.common.helpBottomSheet.HelpModalType
import pl.welnolia.mtauron.features.common.inAppWebView.InAppWebViewScreen
import pl.welnolia.mtauron.features.dashboard.components.EnergyAdvisorDialog
import pl.welnolia.mtauron.features.dashboard.payment.components.ContractRenewalDialog
import pl.welnolia.mtauron.features.dashboard.payment.components.PaymentInfoItem
import pl.welnolia.mtauron.features.dashboard.payment.components.PaymentsEmptyListState
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.ContractMenuScreen
import pl.welnolia.mtauron.features.energyAdvisor.EnergyAdvisorScreen
import pl.welnolia.mtauron.features.energyAdvisorSelector.EnergyAdvisorSelectorScreen
import pl.welnolia.mtauron.features.fab.FabSpacer
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersScreen
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersType
import pl.welnolia.mtauron.features.leftSideMenu.renewal.RenewalScreen

@Parcelize
class PaymentScreen : UniqueScreen(), ScreenAnalytics {
    /**
     * Custom getter, so every read builds a new AnalyticsViewModel with the main-view analytics
     * string; nothing is cached.
     */
    override val viewModel: AnalyticsViewModel
        get() = AnalyticsViewModel(AppResources.string.analyticsMainView)

    /**
     * Only resolves PaymentViewModel through Koin; all UI lives in PaymentContent, which takes the
     * view model as a parameter.
     */
    @Composable
    override fun Content() {
        val viewModel = getViewModel<PaymentViewModel>()
        PaymentContent(viewModel)
    }
}

/**
 * Orbit state drives the pay box, the loading overlay and the list, dialogState drives the
 * pop-ups, and side effects push TeldaTorScreen. Because state is a delegated property, values
 * read from it inside click lambdas are read at click time, not at composition.
 */
@Composable
internal fun PaymentContent(viewModel: PaymentViewModel) {
    val state by viewModel.collectAsState()
    // currentOrThrow throws if the composition has no Voyager navigator, so this composable must
    // be hosted inside one.
    val navigator = LocalNavigator.currentOrThrow
    // Remembered list state keeps the scroll position across recompositions.
    val scrollState = rememberLazyListState()
    // Shared by the LazyColumn's item spacing and the Spacer above the e-invoice card, so both
    // gaps stay 14 dp; change them together.
    val verticalSpacingBetweenItems = 14f
    // Used only for analytics logEvent calls in the renewal dialog and the renewal row.
    val welnoliaServiceProvider = LocalServiceProvider.current
    // Set true by the app bar's leading click and back to false by the help sheet's dismiss; it is
    // plain remember, so the flag starts false whenever this composable enters composition.
    var isHelpBottomSheetOpen by remember { mutableStateOf(false) }

    // Reload payments once a Blue Media payment has returned a result
    val result by getResult<Unit>(navigator, "BLUE_MEDIA_RESULT")
    if (result != null) {
        viewModel.getPayments(true)
    }

    // The only side effect handled here is NavigateToTeldaTorPayment. Its model goes unchanged
    // into TeldaTorScreen, which is pushed on the main navigator from
    // getMainNavigatorFromDashboard rather than the local one.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is PaymentViewModel.PaymentSideEffect.NavigateToTeldaTorPayment -> {
                getMainNavigatorFromDashboard(navigator)
                    .push(TeldaTorScreen(sideEffect.model))
            }
        }
    }

    // Dialogs come from their own dialogState, separate from the orbit state, and are collected
    // with the Compose runtime collectAsState.
    val dialogState by viewModel.dialogState.collectAsState()

    // Dismissal clears the dialog through removeDialog; the trailing lambda receives the current
    // dialog and picks its content by type.
    WelnoliaDialogHandler(
        dialog = dialogState,
        onDismiss = viewModel::removeDialog
    ) {
        // Dialog types not listed render nothing. The renewal dialog passes null for onDismiss,
        // where the energy advisor dialog passes removeDialog. The renewal dialog's link and close
        // callbacks each log an analytics event and call removeDialog. In both dialogs,
        // removeDialog runs before any push.
        when (it) {
            is ContractRenewalDialog -> WelnoliaAlertDialog(
                onDismiss = null,
                content = {
                    ContractRenewalDialog(
                        onRenewalLinkClick = {
                            welnoliaServiceProvider.logEvent(R.string.analyticsRenewContractClickLinkDialog)
                            viewModel.removeDialog()
                            getMainNavigatorFromDashboard(navigator)
                                .push(RenewalScreen())
                        },
                        onCloseClick = {
                            welnoliaServiceProvider.logEvent(R.string.analyticsRenewContractClickCloseDialog)
                            viewModel.removeDialog()
                        }
                    )
                }
            )

            is EnergyAdvisorDialog -> WelnoliaAlertDialog(
                onDismiss = viewModel::removeDialog,
                content = {
                    EnergyAdvisorDialog(
                        onDismiss = viewModel::removeDialog,
                        onAdvisorSelectorClick = {
                            viewModel.removeDialog()
                            getMainNavigatorFromDashboard(navigator)
                                .push(EnergyAdvisorSelectorScreen())
                        },
                        onFindOutMoreClick = {
                            viewModel.removeDialog()
                            getMainNavigatorFromDashboard(navigator)
                                .push(
                                    InAppWebViewScreen.create(
                                        false,
                                        state.calculatorFindOutMoreLink
                                    )
                                )
                        }
                    )
                }
            )

            else -> Unit
        }

    }
    // The help sheet sits after the loading handler in the content slot, so it is drawn above the
    // payments content.
    WelnoliaInnerScaffoldContent(
        topBar = {
            WelnoliaAppBar(
                title = stringResource(R.string.contractViewTitle),
                onLeadingClick = { isHelpBottomSheetOpen = true },
                windowInsets = WindowInsets.none
            )
        },
        content = {
            FullscreenLoadingHandler(
                isLoading = state.changeContractNameRequest is Loading || state.payRequest is Loading
            ) {
                // The full-screen loading overlay covers renaming and paying only. Loading of the
                // payments list itself is left to FullscreenAsyncHandler below, whose
                // loadingContent is empty.
                Box(modifier = Modifier.fillMaxSize()) {
                    // The pay summary stays fixed above the list; only the LazyColumn inside the
                    // async handler scrolls.
                    Column {
                        // A null toPay is shown as zero PLN. hasToPay is true only for a non-null
                        // amount above zero: null gives false because the null let result is not
                        // equal to true, 0 gives false, and 12.50 gives true.
                        PaymentComponent(
                            payAllChecked = state.payAllChecked,
                            toPay = (state.toPay ?: BigDecimal.ZERO).toPlnValue(),
                            onPayAllCheckboxChange = viewModel::onPayAllCheckboxChange,
                            anyOverdue = state.isAnyOverdue,
                            onPayClick = viewModel::pay,
                            checkBoxEnabled = state.checkBoxEnabled,
                            hasToPay = state.toPay?.let { it > BigDecimal.ZERO } == true
                        )
                        // Renders paymentsRequest, and retry calls getPayments by reference. The
                        // loaded value arrives as it in content, and the empty check uses
                        // it.paymentDetails, while the rows come from state.currentPaymentsState.
                        FullscreenAsyncHandler(
                            async = state.paymentsRequest,
                            retry = viewModel::getPayments,
                            loadingContent = {},
                            content = {
                                if (it.paymentDetails.isEmpty()) {
                                    // With no payment entries, the empty state's action opens
                                    // emptyContractUrl in an in-app web view on the main
                                    // navigator.
                                    PaymentsEmptyListState {
                                        getMainNavigatorFromDashboard(navigator)
                                            .push(InAppWebViewScreen.create(true, state.emptyContractUrl))
                                    }
                                } else {
                                    // Bottom padding uses FabSpacer.space instead of 14 dp, so the
                                    // last row can scroll clear of that space.
                                    LazyColumn(
                                        modifier = Modifier.fillMaxSize(),
                                        state = scrollState,
                                        contentPadding = PaddingValues(
                                            start = 14.dp,
                                            end = 14.dp,
                                            top = 14.dp,
                                            bottom = FabSpacer.space
                                        ),
                                        verticalArrangement = Arrangement.spacedBy(verticalSpacingBetweenItems.dp)
                                    ) {
                                        // Optional first row, present only when canRenewContract
                                        // is true. It logs the payments-view analytics event
                                        // before pushing RenewalScreen on the main navigator.
                                        if (it.canRenewContract) {
                                            item {
                                                WelnoliaMenuItemNavigation(
                                                    title = stringResource(R.string.renewYourContractText),
                                                    iconId = R.drawable.icon_menu_renewal,
                                                    showArrow = true,
                                                    onClick = {
                                                        welnoliaServiceProvider.logEvent(
                                                            R.string.analyticsRenewContractClickButtonPaymentsView
                                                        )
                                                        getMainNavigatorFromDashboard(navigator)
                                                            .push(RenewalScreen())
                                                    }
                                                )
                                            }
                                        }
                                        // Shown only when isAnyHighLighted is true. It opens the
                                        // offers screen in OFFERS mode, passing it.specialOffer
                                        // through.
                                        if (it.isAnyHighLighted) {
                                            item {
                                                WelnoliaMenuItemNavigation(
                                                    title = stringResource(R.string.specialOfferText),
                                                    iconId = R.drawable.icon_offer_active,
                                                    showArrow = true,
                                                    onClick = {
                                                        getMainNavigatorFromDashboard(navigator)
                                                            .push(
                                                                ManageOnlineAndOffersScreen.create(
                                                                    type = ManageOnlineOffersType.OFFERS,
                                                                    specialOffers = it.specialOffer
                                                                )
                                                            )
                                                    }
                                                )
                                            }
                                        }
                                        // requireNotNull throws IllegalArgumentException if
                                        // currentPaymentsState is still null once paymentsRequest
                                        // has data. Rows are keyed by each entry's id, and Compose
                                        // rejects duplicate keys in one lazy list, so the ids must
                                        // be unique.
                                        val paymentsList = requireNotNull(state.currentPaymentsState)
                                        itemsIndexed(
                                            paymentsList,
                                            key = { _, paymentDetails -> paymentDetails.id }
                                        ) { index, details ->
                                            Column {
                                                // isRenewable is true only when the list holds
                                                // exactly one entry; with two entries, both get
                                                // false. A rename goes to saveNewName even when
                                                // customerIDNumbers is null, whereas both navigation
                                                // callbacks do nothing in that case.
                                                PaymentInfoItem(
                                                    details = details,
                                                    isRenewable = state.currentPaymentsState?.size == 1,
                                                    onPaymentCheckChanged = viewModel::onPaymentCheckChanged,
                                                    calculatorAvailable = state.calculatorAvailable,
                                                    onClick = {
                                                        details.customerIDNumbers?.let {
                                                            // The contract menu is pushed on the local
                                                            // navigator, unlike the energy advisor and the other
                                                            // pushes, which go through
                                                            // getMainNavigatorFromDashboard.
                                                            navigator.push(
                                                                ContractMenuScreen(
                                                                    contractId = details.customerIDNumbers
                                                                )
                                                            )
                                                        }
                                                    },
                                                    onEnergyAdvisorClick = {
                                                        details.customerIDNumbers?.let {
                                                            getMainNavigatorFromDashboard(navigator)
                                                                .push(EnergyAdvisorScreen(details.customerIDNumbers))
                                                        }
                                                    },
                                                    onNameChange = { name ->
                                                        viewModel.saveNewName(
                                                            name = name,
                                                            id = details.customerIDNumbers
                                                        )
                                                    }
                                                )
                                                // The e-invoice card appears once, inside the first
                                                // entry's item. Because it shares that item, the
                                                // LazyColumn spacing does not separate it from the
                                                // entry, so the Spacer adds the same gap.
                                                if (index == 0 && it.canChangeToEInvoice) {
                                                    Spacer(Modifier.height(verticalSpacingBetweenItems.dp))
                                                    // This click pushes the web view on the navigator
                                                    // two parents above the local one instead of through
                                                    // getMainNavigatorFromDashboard. The link is read
                                                    // from state at click time.
                                                    WelnoliaMessageCard(
                                                        title = stringResource(R.string.change_to_einvoice_title),
                                                        description = stringResource(R.string.change_to_einvoice_description),
                                                        onClick = {
                                                            parentOrThrow(parentOrThrow(navigator))
                                                                .push(
                                                                    InAppWebViewScreen.create(
                                                                        true,
                                                                        state.changeToEInvoiceLink
                                                                    )
                                                                )
                                                        },
                                                        buttonText = stringResource(R.string.change_to_einvoice_button)
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            }
            HelpBottomSheet(
                type = HelpModalType.PAYMENTS,
                isOpen = isHelpBottomSheetOpen,
                onDismiss = { isHelpBottomSheetOpen = false }
            )
        }
    )

}
