/*
 * Builds the main dashboard: a modal drawer with the side menu wraps a nested tab navigator that
 * holds the payment, invoice and counter tabs, a bottom bar, a floating action button and the
 * dialogs the view model asks for. Screen state comes from the Orbit container of
 * DashboardViewModel, and the view model's side effect asks for the notification permission. Two
 * navigators work side by side: mainNavigator pushes full screens over the dashboard, while the
 * inner navigator changes tabs with replaceAll, so its stack is reset to the chosen tab. Each time
 * the top tab changes, the view model loads the in-app notifications for that tab's place, and
 * dialogState decides which dialog is shown.
 */
package pl.welnolia.mtauron.features.dashboard

import androidx.activity.compose.BackHandler
import androidx.compose.material.DrawerValue
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.transitions.FadeTransition
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.composeUi.bottomNavigation.BottomNavigation
import pl.welnolia.mtauron.composeUi.bottomNavigation.BottomNavigationTab
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaAlertDialog
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.composeUi.WelnoliaScaffold
import pl.welnolia.mtauron.core.extensions.getActivity
import pl.welnolia.mtauron.core.extensions.requestNotificationPermission
import pl.welnolia.mtauron.core.extensions.startUrlInBrowser
import pl.welnolia.mtauron.core.voyager.getResult
import pl.welnolia.mtauron.core.voyager.WelnoliaNavigator
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.LocalServiceProvider
import pl.welnolia.mtauron.features.common.helpBottomSheet.HelpBottomSheet
import pl.welnolia.mtauron.features.common.helpBottomSheet.HelpModalType
import pl.welnolia.mtauron.features.common.inAppWebView.InAppWebViewScreen
import pl.welnolia.mtauron.features.common.inapp.InAppDialog
import pl.welnolia.mtauron.features.common.inapp.models.ActionType
import pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace
import pl.welnolia.mtauron.features.dashboard.components.CollectPhoneNumberDialog
import pl.welnolia.mtauron.features.dashboard.components.DashboardModalDrawer
import pl.welnolia.mtauron.features.dashboard.payment.DashboardInitialTab
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber.ChangePhoneNumberScreen
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber.ChangePhoneNumberType
import pl.welnolia.mtauron.features.fab.WelnoliaFab
import pl.welnolia.mtauron.features.intro.landing.LandingScreen
import pl.welnolia.mtauron.features.leftSideMenu.LeftSideMenu
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersScreen
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersType
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * The initial tab is read inside a remember with no keys, so it only picks the first tab on first
 * composition; later changes to initial do not switch tabs.
 */
@Composable
fun DashboardContent(
    initial: DashboardInitialTab,
    viewModel: DashboardViewModel
) {
    // Reading state here recomposes this whole composable on every Orbit state change; its fields
    // feed the side menu and the FAB.
    val state by viewModel.collectAsState()
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val coroutineScope = rememberCoroutineScope()
    val mainNavigator = LocalNavigator.currentOrThrow
    // Kept with rememberSaveable, so after the activity is recreated the flag is already true and
    // the 300 ms wait below is skipped.
    var isNavigationAnimationOver by rememberSaveable { mutableStateOf(false) }
    val welnoliaServiceProvider = LocalServiceProvider.current
    val context = LocalContext.current
    // A plain remember that keeps the MutableState object itself and passes it to WelnoliaFab, so
    // the FAB, the contact menu action and the back handler all read and write the same flag; it
    // goes back to false when the activity is recreated.
    val isFabOpen = remember { mutableStateOf(false) }
    // The help sheet's close callback clears this flag, and rememberSaveable keeps an open sheet
    // open across recreation.
    var isHelpModalVisible by rememberSaveable { mutableStateOf(false) }

    // RequestNotificationPermission is the only side effect handled; the request needs an
    // Activity, so the Compose context is turned into one first.
    viewModel.collectSideEffect {
        when (it) {
            DashboardViewModel.DashboardSideEffect.RequestNotificationPermission ->
                requestNotificationPermission(context = context.getActivity())
        }
    }

    WelnoliaSingleTimeEffect {
        viewModel.initialize()
    }

    HelpBottomSheet(type = HelpModalType.DEMO, isHelpModalVisible) { isHelpModalVisible = false }

    // The drawer content is only shown once the entry animation has had time to finish
    LaunchedEffect(Unit) {
        // When the flag was restored as true there is nothing to wait for, so the delay is
        // skipped.
        if (!isNavigationAnimationOver) {
            // Until this runs, the drawer has no content, its gestures are off and the MENU tab
            // does nothing.
            delay(300)
            isNavigationAnimationOver = true
        }
    }

    DashboardModalDrawer(
        drawerState = drawerState,
        drawerContent = {
            if (isNavigationAnimationOver) {
                // derivedStateOf makes the menu recompose only when this boolean flips, not on
                // each animation frame; it stays true while the closing animation runs, so the
                // menu counts as open until the drawer has fully closed.
                val isDrawerOpen by remember {
                    derivedStateOf { drawerState.isOpen || drawerState.isAnimationRunning }
                }
                // drawerState.close() suspends while the drawer animates, so it runs in a launched
                // coroutine; the FAB flag is set at once and does not wait for the drawer to
                // finish closing.
                LeftSideMenu(
                    onContactMenuClick = {
                        welnoliaServiceProvider.logEvent(R.string.analyticsContactMenu)
                        coroutineScope.launch { drawerState.close() }
                        isFabOpen.value = true
                    },
                    onMenuItemClick = {
                        mainNavigator.push(it)
                        coroutineScope.launch {
                            // The screen is pushed on the outer navigator before this close is
                            // launched, so the new screen covers the dashboard while the drawer
                            // closes behind it.
                            drawerState.close()
                        }
                    },
                    onMenuClick = {
                        mainNavigator.replaceAll(LandingScreen())
                    },
                    hasUnreadNotifications = state.hasUnreadNotifications,
                    canRenewContract = state.accountInformation?.canRenew == true,
                    isCalculatorAvailable = state.isCalculatorAvailable,
                    isDrawerOpen = isDrawerOpen,
                    reportNewAccidentUrl = state.reportAccidentUrl,
                    plannedOutagesUrl = state.plannedOffAndAccidentsUrl
                )
            }
        },
        gesturesEnabled = isNavigationAnimationOver
    ) {
        // Maps the enum to a fresh tab only once; every later tab change goes through
        // navigator.replaceAll.
        val initialScreen = remember<UniqueScreen> {
            when (initial) {
                DashboardInitialTab.INVOICES -> InvoiceTab()
                DashboardInitialTab.COUNTER -> CounterTab()
                DashboardInitialTab.PAYMENTS -> PaymentTab()
            }
        }
        // The inner navigator only holds tabs; any full-screen destination goes to mainNavigator
        // instead.
        WelnoliaNavigator(screen = initialScreen) { navigator ->
            if (mainNavigator.getResult<Unit>("RENEWAL_RESULT").value != null) {
                // This check runs on every recomposition of the navigator content, not once, and
                // resets the tabs to payments whenever the outer navigator holds a RENEWAL_RESULT
                // value.
                navigator.replaceAll(PaymentTab())
            }

            // Keyed on the top screen, so the in-app fetch runs for the first tab and again after
            // each tab change.
            LaunchedEffect(key1 = navigator.lastItem) {
                when (navigator.lastItem) {
                    is PaymentTab -> viewModel.getDashboardInApps(NotificationPlace.UPCOMING_PAYMENTS)
                    is InvoiceTab -> viewModel.getDashboardInApps(NotificationPlace.ALL_INVOICES)
                    is CounterTab -> viewModel.getDashboardInApps(NotificationPlace.METER_READING)
                }
            }

            // Dialogs come from their own flow, separate from the Orbit state, and are cleared
            // with removeDialog.
            val dialogState = viewModel.dialogState.collectAsState().value
            WelnoliaDialogHandler(dialogState = dialogState, onDismiss = { viewModel.removeDialog() }) {
                when (it) {
                    is InAppDialog -> {
                        // actionLink may be null; then the action type is null too, so nothing is
                        // opened and the dialog is only removed.
                        val actionLink = it.inappNotification.mainActionLink
                        // The fully qualified name is needed because the dialog model class
                        // matched by "is InAppDialog" has the same name as this composable.
                        pl.welnolia.mtauron.features.common.inapp.InAppDialog(
                            notification = it.inappNotification,
                            onDismissRequest = { viewModel.removeDialog() },
                            onMarkAsRead = { viewModel.markInAppAsRead(it) },
                            onClickAction = {
                                when (actionLink?.actionType) {
                                    // With no URL nothing opens; like every other branch, this one
                                    // falls through to removeDialog after the when.
                                    ActionType.NATIVE_BROWSER -> {
                                        actionLink.url?.let { context.startUrlInBrowser(it) }
                                    }

                                    ActionType.IN_APP_WEBVIEW -> {
                                        actionLink.url?.let {
                                            mainNavigator.push(
                                                InAppWebViewScreen.create(true, it)
                                            )
                                        }
                                    }

                                    // EVENT links are routed by place: offers and manage-online
                                    // open a full screen with the link's objectId, while the three
                                    // tab places only switch the inner tab.
                                    ActionType.EVENT -> {
                                        when (actionLink.notificationPlace) {
                                            NotificationPlace.OFFERS, NotificationPlace.SINGLE_OFFER -> {
                                                mainNavigator.push(
                                                    ManageOnlineAndOffersScreen.create(
                                                        model = ManageOnlineOffersType.OFFERS,
                                                        objectId = actionLink.objectId
                                                    )
                                                )
                                            }

                                            NotificationPlace.MANAGE_ONLINE, NotificationPlace.SINGLE_MANAGE_ONLINE -> {
                                                mainNavigator.push(
                                                    ManageOnlineAndOffersScreen.create(
                                                        model = ManageOnlineOffersType.MANAGE_ONLINE,
                                                        objectId = actionLink.objectId
                                                    )
                                                )
                                            }

                                            NotificationPlace.UPCOMING_PAYMENTS -> {
                                                // The guard keeps the current tab when it already
                                                // matches; replaceAll would put a new instance on
                                                // top and restart the in-app fetch keyed on
                                                // lastItem.
                                                if (navigator.lastItem !is PaymentTab) {
                                                    navigator.replaceAll(PaymentTab())
                                                }
                                            }

                                            NotificationPlace.ALL_INVOICES -> {
                                                if (navigator.lastItem !is InvoiceTab) {
                                                    navigator.replaceAll(InvoiceTab())
                                                }
                                            }

                                            NotificationPlace.METER_READING -> {
                                                if (navigator.lastItem !is CounterTab) {
                                                    navigator.replaceAll(CounterTab())
                                                }
                                            }

                                            else -> {}
                                        }
                                    }

                                    // A missing action link does nothing here, but the dialog is
                                    // still removed below.
                                    null -> {}
                                }
                                viewModel.removeDialog()
                            }
                        )
                    }

                    is CollectPhoneNumberDialog -> {
                        // Dismissing the alert itself passes false, while the dialog's own dismiss
                        // button passes true; both log the same analytics event.
                        WelnoliaAlertDialog(
                            onDismiss = {
                                welnoliaServiceProvider.logEvent(R.string.analyticsClickDismissPhoneNumberUpdateButton)
                                viewModel.dismissPhoneNumberChange(isDontAskMeAgain = false)
                            }
                        ) {
                            // Fully qualified because the dialog model checked above has the same
                            // name. Accept removes the dialog before pushing the change screen,
                            // and a null number is sent as an empty string.
                            pl.welnolia.mtauron.features.dashboard.components.CollectPhoneNumberDialog(
                                phoneNumber = it.number,
                                onAccept = {
                                    welnoliaServiceProvider.logEvent(R.string.analyticsClickAcceptPhoneNumberUpdateButton)
                                    viewModel.removeDialog()
                                    mainNavigator.push(
                                        ChangePhoneNumberScreen.create(
                                            it.number.orEmpty(),
                                            ChangePhoneNumberType.Update(it.numberOfContracts)
                                        )
                                    )
                                },
                                onDismiss = {
                                    welnoliaServiceProvider.logEvent(R.string.analyticsClickDismissPhoneNumberUpdateButton)
                                    viewModel.dismissPhoneNumberChange(true)
                                }
                            )
                        }
                    }

                    else -> {}
                }
            }

            // On the payments tab with the drawer and the FAB closed, back is not intercepted and
            // goes to the outer handlers.
            val isBackHandlerEnabled =
                navigator.lastItem is InvoiceTab || navigator.lastItem is CounterTab || drawerState.isOpen || isFabOpen.value
            BackHandler(enabled = isBackHandlerEnabled) {
                // The order sets priority: drawer, then FAB, then tab. For example, on the
                // invoices tab with the FAB open, the first back press closes the FAB, the second
                // switches to payments and the third is left to the outer navigator.
                when {
                    drawerState.isOpen -> coroutineScope.launch {
                        drawerState.close()
                    }

                    isFabOpen.value -> {
                        isFabOpen.value = false
                    }

                    else -> navigator.replaceAll(PaymentTab())
                }
            }

            // The bottom bar maps the top screen to the selected tab and throws
            // NotImplementedError for anything else, so only these three tab types may ever be
            // placed on the inner navigator.
            WelnoliaScaffold(
                bottomBar = {
                    BottomNavigation(onTabSelected = {
                        when (it) {
                            // Unlike the in-app event routing, tab taps have no guard: tapping the
                            // current tab still logs the event and replaces the tab with a new
                            // instance.
                            BottomNavigationTab.PAYMENTS -> {
                                welnoliaServiceProvider.logEvent(R.string.analyticsTabbarContractsAction)
                                navigator.replaceAll(PaymentTab())
                            }

                            BottomNavigationTab.INVOICES -> {
                                welnoliaServiceProvider.logEvent(R.string.analyticsTabbarInvoicesAction)
                                navigator.replaceAll(InvoiceTab())
                            }

                            BottomNavigationTab.COUNTER -> {
                                welnoliaServiceProvider.logEvent(R.string.analyticsTabbarCounterReadingsAction)
                                navigator.replaceAll(CounterTab())
                            }

                            // Before the entry delay ends a MENU tap is ignored, to match the
                            // drawer, whose gestures are still off.
                            BottomNavigationTab.MENU -> {
                                if (isNavigationAnimationOver) {
                                    welnoliaServiceProvider.logEvent(R.string.analyticsTabbarSideMenuAction)
                                    coroutineScope.launch { drawerState.open() }
                                }
                            }
                        }
                    }, selectedTab = when (navigator.items.last()) {
                        is PaymentTab -> BottomNavigationTab.PAYMENTS
                        is InvoiceTab -> BottomNavigationTab.INVOICES
                        is CounterTab -> BottomNavigationTab.COUNTER
                        else -> throw NotImplementedError()
                    })
                },
                backgroundColor = WelnoliaTheme.colors.colorWhite
            ) {
                // FadeTransition draws the current tab, and the FAB is composed after it so it is
                // drawn on top.
                FadeTransition(navigator = navigator)
                // The FAB gets the same isFabOpen state object, so opening it from the contact
                // menu and closing it with back both act on this one flag.
                WelnoliaFab(
                    pokUrl = state.pokUrl,
                    hasTechnicianService = state.accountInformation?.hasTechnicianService == true,
                    servicePhoneNumber = state.servicePhoneNumber,
                    false,
                    isFabOpen = isFabOpen
                )
            }
        }
    }
}
