/*
 * Renders the payments tab. Two view-model streams drive it: the Orbit state, which feeds the
 * amount-to-pay summary and the list of client payment groups, and a separate dialog-state flow,
 * which decides the popup shown. Most actions push a screen onto the main navigator reached
 * through the dashboard. The contract menu is pushed on the local navigator instead, and the
 * e-invoice link goes to the navigator two parent levels up. Payment amounts, checkbox changes,
 * renames and banner events go back to the view model, and a help sheet is toggled by local state.
 */
package pl.welnolia.mtauron.features.main.payment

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import pl.welnolia.mtauron.core.extensions.toPlnValue
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.core.voyager.getMainNavigatorFromDashboard
import pl.welnolia.mtauron.core.voyager.getResult
import pl.welnolia.mtauron.core.voyager.parentOrThrow
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.coreUi.WelnoliaMessageCard
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaAlertDialog
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.extensions.none
import pl.welnolia.mtauron.coreUi.menuItem.WelnoliaMenuItemNavigation
import pl.welnolia.mtauron.coreUi.payment.PaymentComponent
import pl.welnolia.mtauron.coreUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.coreUi.state.FullscreenLoadingHandler
import pl.welnolia.mtauron.features.LocalFirebaseProvider
import pl.welnolia.mtauron.features.common.teldator.TeldaTorScreen
import pl.welnolia.mtauron.features.common.helpBottomSheet.HelpBottomSheet
import pl.welnolia.mtauron.features.common.helpBottomSheet.HelpModalType
import pl.welnolia.mtauron.features.common.inAppWebView.InAppWebViewScreen
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersScreen
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersType
import pl.welnolia.mtauron.features.leftSideMenu.renewal.RenewalScreen
import pl.welnolia.mtauron.features.main.contractMenu.ContractMenuScreen
import pl.welnolia.mtauron.features.main.dashboard.components.EnergyAdvisorDialog
import pl.welnolia.mtauron.features.main.energyAdvisor.EnergyAdvisorScreen
import pl.welnolia.mtauron.features.main.energyAdvisorSelector.EnergyAdvisorSelectorScreen
import pl.welnolia.mtauron.features.main.payment.components.BannerCarousel
import pl.welnolia.mtauron.features.main.payment.components.ContractExpandableItem
import pl.welnolia.mtauron.features.main.payment.components.ContractRenewalDialog
import pl.welnolia.mtauron.features.main.payment.components.PaymentClientNumberDivider
import pl.welnolia.mtauron.features.main.payment.components.PaymentsEmptyListState
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.change_to_e_invoice_button
import mtauron.composeapp.generated.resources.change_to_e_invoice_message
import mtauron.composeapp.generated.resources.change_to_e_invoice_title
import mtauron.composeapp.generated.resources.ic_contract_renewal
import mtauron.composeapp.generated.resources.ic_special_offer
import mtauron.composeapp.generated.resources.payments_title
import mtauron.composeapp.generated.resources.renew_contract
import mtauron.composeapp.generated.resources.special_offer

/**
 * Stateless apart from the remembered help flag and list scroll state; everything else comes from
 * PaymentViewModel, so each state emission recomposes the affected parts.
 */
@Composable
internal fun PaymentContent(viewModel: PaymentViewModel) {
    // Orbit's collectAsState exposes the container state; `state` is re-read on each
    // recomposition, so lambdas below see the latest links and flags when they run.
    val state by viewModel.collectAsState()
    val navigator = LocalNavigator.currentOrThrow
    val lazyListState = rememberLazyListState()
    val welnoliaFirebaseProvider = LocalFirebaseProvider.current
    // One spacing value is used both for the LazyColumn's spacedBy and for the explicit Spacers
    // and dividers inside items, so gaps inside and between rows match.
    val verticalSpacingBetweenItems = 14.dp
    // Set to true by the app bar action and back to false by the help sheet's dismiss callback at
    // the end of the scaffold content.
    var showHelp by remember { mutableStateOf(false) }

    // Refresh the payments after returning from the Blue Media payment
    if (navigator.getResult<Unit>("BLUE_MEDIA_RESULT").value != null) {
        // This check runs in the composition body, not inside an effect, so getPayments(true) is
        // called on every recomposition in which the result value is still non-null.
        viewModel.getPayments(true)
    }

    // TeldaTorScreen goes on the main navigator. Its "BLUE_MEDIA_RESULT" result is what the check
    // above reads to trigger the refresh.
    viewModel.collectSideEffect { effect ->
        when (effect) {
            is PaymentViewModel.PaymentSideEffect.NavigateToTeldaTorPayment ->
                navigator.getMainNavigatorFromDashboard().push(TeldaTorScreen(effect.model))
        }
    }

    // Dialog state is a separate flow from the Orbit state, collected with Compose's
    // collectAsState, so dialogs change without touching the main state object.
    val dialogState by viewModel.dialogState.collectAsState()

    // Types not matched below fall to `else` and draw nothing, while the handler still receives
    // removeDialog for dismissal.
    WelnoliaDialogHandler(dialogState, viewModel::removeDialog) { dialog ->
        when (dialog) {
            is ContractRenewalDialog -> {
                // Null is passed here where the energy advisor dialog passes
                // viewModel::removeDialog, so this dialog is closed through its two buttons, each
                // of which calls removeDialog.
                WelnoliaAlertDialog(null) {
                    ContractRenewalDialog(
                        {
                            // The event is logged and the dialog is cleared before RenewalScreen
                            // is pushed, so the dialog state is already empty when the new screen
                            // appears.
                            welnoliaFirebaseProvider.logEvent("Klik_link_dialog_odnowienie_umowy")
                            viewModel.removeDialog()
                            navigator.getMainNavigatorFromDashboard().push(RenewalScreen())
                        },
                        {
                            welnoliaFirebaseProvider.logEvent("Klik_zamknij_dialog_odnowienie_umowy")
                            viewModel.removeDialog()
                        },
                    )
                }
            }

            is EnergyAdvisorDialog -> {
                WelnoliaAlertDialog(viewModel::removeDialog) {
                    // The three callbacks are close, open the advisor selector, and open
                    // calculatorFindOutMoreLink in a web view; the last two clear the dialog
                    // before pushing.
                    EnergyAdvisorDialog(
                        viewModel::removeDialog,
                        {
                            viewModel.removeDialog()
                            navigator.getMainNavigatorFromDashboard().push(EnergyAdvisorSelectorScreen())
                        },
                        {
                            viewModel.removeDialog()
                            navigator.getMainNavigatorFromDashboard()
                                .push(InAppWebViewScreen.create(false, state.calculatorFindOutMoreLink))
                        },
                    )
                }
            }

            else -> Unit
        }
    }

    // The help sheet is placed after the loading handler inside this content lambda, so it is
    // composed whether or not a loading overlay is shown.
    WelnoliaInnerScaffoldContent(
        topBar = {
            WelnoliaAppBar(
                stringResource(Res.string.payments_title),
                actionOnClick = { showHelp = true },
                windowInsets = WindowInsets.none,
            )
        },
    ) {
        // This overlay covers only the rename and pay requests. The initial payments request has
        // its own loading and error handling in FullscreenAsyncHandler below.
        FullscreenLoadingHandler(
            isLoading = state.changeContractNameRequest is Loading || state.payRequest is Loading,
        ) {
            Box(Modifier.fillMaxSize()) {
                Column {
                    // A null toPay is shown as zero, and the third argument is true only when
                    // toPay is non-null and above zero: null gives false, 0 gives false, 12.50
                    // gives true.
                    PaymentComponent(
                        state.toPayModel.payAllChecked,
                        (state.toPayModel.toPay ?: BigDecimal.ZERO).toPlnValue(),
                        state.toPayModel.toPay?.let { it > BigDecimal.ZERO } == true,
                        viewModel::pay,
                        state.toPayModel.isAnyOverdue,
                        state.toPayModel.checkBoxEnabled,
                        viewModel::onPayAllCheckboxChange,
                    )
                    // The second lambda retries with getPayments() using its default argument; the
                    // content lambda's receiver is the loaded data, aliased as `request` so nested
                    // lambdas can reach it.
                    FullscreenAsyncHandler(
                        state.paymentsRequest,
                        { viewModel.getPayments() },
                        { },
                    ) { val request = this
                        Column {
                            // With no payment groups, the list is replaced by an empty state whose
                            // action opens emptyContractUrl in a web view.
                            if (request.paymentDetails.isEmpty()) {
                                PaymentsEmptyListState {
                                    navigator.getMainNavigatorFromDashboard()
                                        .push(InAppWebViewScreen.create(true, state.emptyContractUrl))
                                }
                            } else {
                                // lazyListState is remembered at the top of the function, so the
                                // scroll position survives recomposition of this branch.
                                LazyColumn(
                                    modifier = Modifier.fillMaxSize(),
                                    state = lazyListState,
                                    contentPadding = PaddingValues(14.dp),
                                    verticalArrangement = Arrangement.spacedBy(verticalSpacingBetweenItems),
                                ) {
                                    // This item draws nothing but still takes part in spacedBy,
                                    // adding one 14dp gap after the 14dp content padding before
                                    // the first visible row; the trailing empty item mirrors it.
                                    item { }
                                    // The renewal row appears only when the loaded data allows it;
                                    // its click logs an event and then pushes RenewalScreen on the
                                    // main navigator.
                                    if (request.canRenewContract) {
                                        item {
                                            WelnoliaMenuItemNavigation(
                                                stringResource(Res.string.renew_contract),
                                                Res.drawable.ic_contract_renewal,
                                                onClick = {
                                                    welnoliaFirebaseProvider.logEvent(
                                                        "Klik_odn\u00f3w_umow\u0119_widok_p\u0142atno\u015bci"
                                                    )
                                                    navigator.getMainNavigatorFromDashboard().push(RenewalScreen())
                                                },
                                            )
                                        }
                                    }
                                    // The special offer row passes request.specialOffer into the offers
                                    // screen opened with ManageOnlineOffersType.OFFERS.
                                    if (request.isAnyHighLighted) {
                                        item {
                                            WelnoliaMenuItemNavigation(
                                                stringResource(Res.string.special_offer),
                                                Res.drawable.ic_special_offer,
                                                onClick = {
                                                    navigator.getMainNavigatorFromDashboard().push(
                                                        ManageOnlineAndOffersScreen.create(
                                                            ManageOnlineOffersType.OFFERS,
                                                            request.specialOffer,
                                                        )
                                                    )
                                                },
                                            )
                                        }
                                    }
                                    // requireNotNull throws if currentPaymentsState is null while
                                    // paymentDetails is non-empty. The last-item check below
                                    // counts request.paymentDetails, not this list.
                                    val currentPaymentsState = requireNotNull(state.currentPaymentsState)
                                    // LazyColumn keys must be unique, so client numbers are
                                    // expected not to repeat. A stable key lets expanded state
                                    // follow a group when the list changes.
                                    itemsIndexed(
                                        currentPaymentsState,
                                        // Client number, or the index when it is missing
                                        key = { index, paymentDetails -> paymentDetails.clientNumber ?: index },
                                    ) { index, details ->
                                        Column {
                                            // The first callback pushes ContractMenuScreen on the
                                            // local navigator, unlike the others. The second logs
                                            // an event and opens EnergyAdvisorScreen on the main
                                            // navigator. Rename and checkbox changes go straight
                                            // to the view model.
                                            ContractExpandableItem(
                                                details.clientNumber,
                                                details.items,
                                                { customerIDNumbers ->
                                                    navigator.push(ContractMenuScreen(customerIDNumbers))
                                                },
                                                { customerIDNumbers ->
                                                    welnoliaFirebaseProvider.logEvent(
                                                        "Klik_przycisk_kalkulator_podsumowanie"
                                                    )
                                                    navigator.getMainNavigatorFromDashboard()
                                                        .push(EnergyAdvisorScreen(customerIDNumbers))
                                                },
                                                viewModel::saveNewName,
                                                state.calculatorAvailable,
                                                request.multiplePaymentNumbers,
                                                viewModel::onPaymentCheckChanged,
                                            )
                                            // Extras follow rows by position. For three groups,
                                            // index 0 gets the e-invoice card, banners or divider;
                                            // index 1 gets a spacer and divider; index 2, the
                                            // last, gets nothing. A single group takes only the
                                            // index-0 branch.
                                            if (index == 0) {
                                                // The e-invoice card is shown only under the first
                                                // group and only when the loaded data allows the
                                                // switch; its spacer is added only together with the
                                                // card.
                                                if (request.canChangeToEInvoice) {
                                                    Spacer(Modifier.height(verticalSpacingBetweenItems))
                                                    WelnoliaMessageCard(
                                                        stringResource(Res.string.change_to_e_invoice_title),
                                                        stringResource(Res.string.change_to_e_invoice_message),
                                                        {
                                                            // This pushes onto the navigator two parent levels
                                                            // up rather than the main navigator from the
                                                            // dashboard, opening changeToEInvoiceLink in a web
                                                            // view.
                                                            navigator.parentOrThrow().parentOrThrow().push(
                                                                InAppWebViewScreen.create(
                                                                    true,
                                                                    state.changeToEInvoiceLink,
                                                                )
                                                            )
                                                        },
                                                        stringResource(Res.string.change_to_e_invoice_button),
                                                    )
                                                }
                                                // This spacer is added under the first group whether
                                                // or not the card or carousel follows.
                                                Spacer(Modifier.height(verticalSpacingBetweenItems))
                                                // Banner clicks and page changes are reported to the
                                                // view model through openAppFromBanner and
                                                // onSelectedBannerItemChange.
                                                if (request.banners != null) {
                                                    BannerCarousel(
                                                        request.banners,
                                                        viewModel::openAppFromBanner,
                                                        viewModel::onSelectedBannerItemChange,
                                                    )
                                                }
                                                // The divider appears only when neither the card nor
                                                // the carousel is shown, so the first group is still
                                                // separated from the next. With banners present or
                                                // e-invoice allowed, no divider is drawn here.
                                                if (request.banners == null && !request.canChangeToEInvoice) {
                                                    PaymentClientNumberDivider(verticalSpacingBetweenItems)
                                                }
                                            } else if (index != request.paymentDetails.size - 1) {
                                                // Middle groups get a spacer and divider below them;
                                                // the last group has none, so the list ends without
                                                // a trailing divider.
                                                Spacer(Modifier.height(verticalSpacingBetweenItems))
                                                PaymentClientNumberDivider(verticalSpacingBetweenItems)
                                            }
                                        }
                                    }
                                    // Trailing empty item; with spacedBy it adds one more 14dp gap
                                    // after the last group, matching the leading one.
                                    item { }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The sheet's visibility comes from showHelp, and its dismiss callback resets the flag, so
        // the app bar action can open it again.
        HelpBottomSheet(HelpModalType.PAYMENTS, showHelp, { showHelp = false })
    }
}
