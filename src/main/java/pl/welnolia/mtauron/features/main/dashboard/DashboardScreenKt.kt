/*
 * Builds the main dashboard: a modal side drawer wraps an inner tab navigator, and a bottom bar
 * switches that navigator between payments, invoices and counter tabs. The view model's Orbit
 * state supplies the drawer's menu options and the floating contact button, and its separate
 * dialog state drives the in-app notification and phone-number dialogs drawn over the current tab.
 * Full-screen destinations are pushed on the outer navigator taken from LocalNavigator, while in
 * this file the inner navigator is only ever changed with replaceAll, so it holds a single tab.
 * Back presses close the drawer first, then the contact menu, and only then fall back to the
 * payments tab.
 */
package pl.welnolia.mtauron.features.main.dashboard

import androidx.activity.compose.BackHandler
import androidx.compose.material.DrawerValue
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.transitions.FadeTransition
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.core.voyager.WelnoliaNavigator
import pl.welnolia.mtauron.core.voyager.getResult
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.coreUi.bottomNavigation.BottomNavigation
import pl.welnolia.mtauron.coreUi.bottomNavigation.BottomNavigationTab
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaAlertDialog
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.LocalFirebaseProvider
import pl.welnolia.mtauron.features.common.helpBottomSheet.HelpBottomSheet
import pl.welnolia.mtauron.features.common.helpBottomSheet.HelpModalType
import pl.welnolia.mtauron.features.common.inAppWebView.InAppWebViewScreen
import pl.welnolia.mtauron.features.common.inapp.InAppDialog
import pl.welnolia.mtauron.features.common.inapp.models.ActionType
import pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace
import pl.welnolia.mtauron.features.fab.WelnoliaFab
import pl.welnolia.mtauron.features.intro.landing.LandingScreen
import pl.welnolia.mtauron.features.leftSideMenu.LeftSideMenu
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersScreen
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersType
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.ChangePhoneNumberScreen
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.ChangePhoneNumberType
import pl.welnolia.mtauron.features.main.dashboard.components.CollectPhoneNumberDialog
import pl.welnolia.mtauron.features.main.dashboard.components.DashboardModalDrawer
import pl.welnolia.mtauron.features.main.payment.DashboardInitialTab

@Composable
internal fun DashboardContent(
    tab: DashboardInitialTab,
    model: DashboardViewModel,
) {
    // Orbit state of the view model; reading uiState.value inside composition and lambdas ties
    // recomposition to state changes.
    val uiState = model.collectAsState()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    // Outer navigator that holds the dashboard itself, as opposed to innerNavigator below, which
    // only holds tabs; currentOrThrow fails if no Navigator is provided above this composable.
    val navigator: Navigator = LocalNavigator.currentOrThrow

    // Kept with rememberSaveable so that after recreation the flag is already true and the 300 ms
    // wait below is skipped.
    val isNavigationAnimationOver = rememberSaveable { mutableStateOf(false) }
    val provider = LocalFirebaseProvider.current
    // Plain remember, so unlike helpSheetVisible this resets on recreation; the same MutableState
    // is shared with the drawer's help click, the back handler and WelnoliaFab.
    val contactMenuVisible = remember { mutableStateOf(false) }
    val helpSheetVisible = rememberSaveable { mutableStateOf(false) }

    WelnoliaSingleTimeEffect {
        model.initialize()
    }

    HelpBottomSheet(HelpModalType.PAYMENTS, helpSheetVisible.value, onDismiss = {
        helpSheetVisible.value = false
    })

    // The drawer is enabled only once the entry transition has had time to finish
    LaunchedEffect(key1 = Unit, block = {
        if (!isNavigationAnimationOver.value) {
            // Keyed on Unit, so this runs once per entry into composition; the flag check avoids
            // waiting again when the saved value is already true.
            delay(300)
            isNavigationAnimationOver.value = true
        }
    })

    // While the flag is false the drawer is disabled and its content is empty, so the side menu is
    // not composed during the entry transition.
    DashboardModalDrawer(drawerState = drawerState, enabled = isNavigationAnimationOver.value, drawerContent = {
        if (isNavigationAnimationOver.value) {
            LeftSideMenu(
                onHelpClick = {
                    provider.logEvent("Kontakt_menu")
                    scope.launch {
                        // close() suspends for the animation, so it runs in the scope, while the
                        // contact menu is shown at once without waiting for the drawer to finish
                        // closing.
                        drawerState.close()
                    }
                    contactMenuVisible.value = true
                },
                onNavigate = {
                    navigator.push(it as Screen)
                    scope.launch {
                        // The screen is pushed first and the close is launched afterwards, so the
                        // drawer is already shut when the user comes back to the dashboard.
                        drawerState.close()
                    }
                },
                showAlternateIcon = uiState.value.hasUnreadNotifications,
                reportAccidentUrl = uiState.value.reportAccidentUrl,
                plannedOffAndAccidentsUrl = uiState.value.plannedOffAndAccidentsUrl,
                showRenewal = uiState.value.accountInformation?.canRenew == true,
                showEnergyAdvisor = uiState.value.isCalculatorAvailable,
                isDrawerOpen = remember {
                    // derivedStateOf makes the menu recompose only when this combined boolean
                    // flips; it stays true during both the opening and the closing animation.
                    derivedStateOf { drawerState.isOpen || drawerState.isAnimationRunning }
                }.value,
                onLogout = {
                    navigator.replaceAll(LandingScreen())
                }
            )
        }
    }, content = {
        WelnoliaNavigator(screen = remember {
            // remember has no key, so the starting tab is picked only once from tab; for example
            // INVOICES starts on InvoiceTab, and a later change of the parameter does not reset
            // the inner stack.
            when (tab) {
                DashboardInitialTab.PAYMENTS -> PaymentTab()
                DashboardInitialTab.INVOICES -> InvoiceTab()
                DashboardInitialTab.COUNTER -> CounterTab()
            }
        }, content = { innerNavigator ->

            // A finished renewal brings the dashboard back to the payments tab
            val result = navigator.getResult<Unit>("RENEWAL_RESULT")
            if (result.value != null) {
                // Whenever a non-null renewal result is read during composition, the whole inner
                // stack is replaced with a fresh PaymentTab.
                innerNavigator.replaceAll(PaymentTab())

            }

            val screen = innerNavigator.lastItem
            LaunchedEffect(key1 = screen) {
                // Keyed on the current tab screen, so each tab switch requests the in-app messages
                // for that tab's place; any other screen type requests nothing.
                when (innerNavigator.lastItem) {
                    is PaymentTab -> model.getDashboardInApps(NotificationPlace.UPCOMING_PAYMENTS)
                    is InvoiceTab -> model.getDashboardInApps(NotificationPlace.ALL_INVOICES)
                    is CounterTab -> model.getDashboardInApps(NotificationPlace.METER_READING)
                }
            }

            WelnoliaDialogHandler(dialogState = model.dialogState.collectAsState().value, removeDialog = { model.removeDialog() }) {
                // Only InAppDialog and CollectPhoneNumberDialog states are rendered; any other
                // dialog state draws nothing here.
                when (it) {
                    is InAppDialog -> InAppDialog(
                        inappNotification = it.inappNotification,
                        onClose = { model.removeDialog() },
                        markAsRead = {
                            model.markInAppAsRead(it)
                        },
                        onButtonClick = {
                            when (it.inappNotification.mainActionLink?.actionType) {
                                // If mainActionLink is null, the null branch below is taken, and a
                                // null url does nothing; in every case the dialog is still removed
                                // after the when.
                                ActionType.NATIVE_BROWSER -> it.inappNotification.mainActionLink.url?.let { url -> model.startUrlInBrowser(url) }
                                // The web view is pushed on the outer navigator, so it covers the
                                // whole dashboard, including the bottom bar.
                                ActionType.IN_APP_WEBVIEW -> it.inappNotification.mainActionLink.url?.let { url -> navigator.push(InAppWebViewScreen.create(true, url)) }
                                ActionType.EVENT -> {
                                    // EVENT links are routed by notificationPlace; the objectId is
                                    // passed as the initial dialog category of the offers screen.
                                    when (it.inappNotification.mainActionLink.notificationPlace) {
                                        NotificationPlace.OFFERS -> {
                                            navigator.push(
                                                ManageOnlineAndOffersScreen.create(
                                                    type = ManageOnlineOffersType.OFFERS,
                                                    initialDialogCategoryId = it.inappNotification.mainActionLink.objectId
                                                )
                                            )
                                        }

                                        // A single offer opens the same OFFERS list as OFFERS
                                        // does, relying on objectId to pick the entry.
                                        NotificationPlace.SINGLE_OFFER -> {
                                            navigator.push(
                                                ManageOnlineAndOffersScreen.create(
                                                    type = ManageOnlineOffersType.OFFERS,
                                                    initialDialogCategoryId = it.inappNotification.mainActionLink.objectId
                                                )
                                            )
                                        }

                                        // MANAGE_ONLINE and SINGLE_MANAGE_ONLINE both open the
                                        // screen in MANAGE_ONLINE mode, differing only in the
                                        // objectId they carry.
                                        NotificationPlace.MANAGE_ONLINE -> {
                                            navigator.push(
                                                ManageOnlineAndOffersScreen.create(
                                                    type = ManageOnlineOffersType.MANAGE_ONLINE,
                                                    initialDialogCategoryId = it.inappNotification.mainActionLink.objectId
                                                )
                                            )
                                        }

                                        NotificationPlace.SINGLE_MANAGE_ONLINE -> {
                                            navigator.push(
                                                ManageOnlineAndOffersScreen.create(
                                                    type = ManageOnlineOffersType.MANAGE_ONLINE,
                                                    initialDialogCategoryId = it.inappNotification.mainActionLink.objectId
                                                )
                                            )
                                        }

                                        NotificationPlace.UPCOMING_PAYMENTS -> {
                                            // Tab places switch the inner navigator only when
                                            // another tab is showing, so the current tab is not
                                            // swapped for a fresh instance.
                                            if (innerNavigator.lastItem !is PaymentTab) innerNavigator.replaceAll(
                                                PaymentTab()
                                            )
                                        }

                                        NotificationPlace.ALL_INVOICES -> {
                                            if (innerNavigator.lastItem !is InvoiceTab) innerNavigator.replaceAll(
                                                InvoiceTab()
                                            )
                                        }

                                        NotificationPlace.METER_READING -> {
                                            if (innerNavigator.lastItem !is CounterTab) innerNavigator.replaceAll(
                                                CounterTab()
                                            )
                                        }

                                        else -> Unit
                                    }
                                }

                                // A link without an action type just closes the dialog via the
                                // removeDialog call that follows.
                                null -> Unit
                            }
                            model.removeDialog()
                        },
                    )

                    is CollectPhoneNumberDialog -> WelnoliaAlertDialog(
                        onDismissRequest = {
                            provider.logEvent("Odrzucenie_aktualizacji_numeru_telefonu")
                            model.dismissPhoneNumberChange(false)
                        },
                    ) {
                        // The primary button removes the dialog before pushing the phone-number
                        // screen; a null number is passed as an empty string, together with the
                        // contract count. Dismissing and the secondary button log the same event
                        // but pass false and true respectively to dismissPhoneNumberChange.
                        CollectPhoneNumberDialog(
                            number = it.number,
                            onPrimaryButtonClick = {
                                provider.logEvent("Przejście_do_aktualizacji_numeru_telefonu")
                                model.removeDialog()
                                navigator.push(ChangePhoneNumberScreen.create(it.number.orEmpty(), ChangePhoneNumberType.Update(it.numberOfContracts)))
                            },
                            onSecondaryButtonClick = {
                                provider.logEvent("Odrzucenie_aktualizacji_numeru_telefonu")
                                model.dismissPhoneNumberChange(true)
                            }
                        )
                    }

                    else -> Unit
                }
            }

            BackHandler(
                enabled = if (screen is InvoiceTab || screen is CounterTab || drawerState.isOpen || contactMenuVisible.value) true else false,
                onBack = {
                    when {
                        // The branch order sets priority: an open drawer wins over the contact
                        // menu, and both win over the tab fallback. The handler is enabled only
                        // when one of these applies, so on PaymentTab with nothing open, back goes
                        // to outer handlers.
                        drawerState.isOpen -> {
                            scope.launch {
                                drawerState.close()
                            }
                        }

                        contactMenuVisible.value -> {
                            contactMenuVisible.value = false
                        }

                        else -> {
                            // Reached only on InvoiceTab or CounterTab, which sends the user back
                            // to payments instead of leaving the dashboard.
                            innerNavigator.replaceAll(PaymentTab())
                        }
                    }
                }
            )

            WelnoliaScaffold(containerColor = WelnoliaTheme.colors.colorWhite,
                bottomBar = {
                    BottomNavigation(
                        onItemClick = { event ->
                            when (event) {
                                BottomNavigationTab.MENU -> {
                                    // The menu tab is ignored until the entry transition flag is
                                    // set, matching the drawer being disabled until then.
                                    if (isNavigationAnimationOver.value) {
                                        provider.logEvent("Wybranie_menu_bocznego_z_tabbara")
                                        scope.launch {
                                            drawerState.open()
                                        }
                                    }
                                }

                                // Each tab click logs its analytics event and replaces the stack
                                // even when that tab is already showing.
                                BottomNavigationTab.PAYMENTS -> {
                                    provider.logEvent("Wybór_Najbliższe_płatności_z_tabbara")
                                    innerNavigator.replaceAll(PaymentTab())
                                }

                                BottomNavigationTab.INVOICES -> {
                                    provider.logEvent("Wybór_Wszystkie_faktury_z_tabbara")
                                    innerNavigator.replaceAll(InvoiceTab())
                                }

                                BottomNavigationTab.COUNTER -> {
                                    provider.logEvent("Wybór_Listy_liczników_z_tabbara")
                                    innerNavigator.replaceAll(CounterTab())
                                }
                            }
                        },
                        selectedItem = when (innerNavigator.items.last()) {
                            is PaymentTab -> BottomNavigationTab.PAYMENTS
                            is InvoiceTab -> BottomNavigationTab.INVOICES
                            is CounterTab -> BottomNavigationTab.COUNTER
                            else -> TODO()
                        },
                    )
                },
            ) {
                // FadeTransition renders the current inner screen with a fade; the FAB is composed
                // after it in the same content, so it is drawn above the tab.
                FadeTransition(innerNavigator)
                // notAuthorized is fixed to false on the dashboard, and isOpen receives the shared
                // MutableState itself, so the FAB can both read and change the contact menu
                // visibility.
                WelnoliaFab(
                    pokUrl = uiState.value.pokUrl,
                    withService = uiState.value.accountInformation?.hasTechnicianService == true,
                    notAuthorized = false,
                    isOpen = contactMenuVisible
                )
            }
        })
    })
}
