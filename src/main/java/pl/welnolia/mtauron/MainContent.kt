/*
 * Builds the app's root Compose content. MainContent collects the MainViewModel state and
 * composes, inside a Firebase-backed composition-local provider and the app theme, an update
 * dialog chosen by that state above a navigator started with the given screens. Inside the
 * navigator, push redirection intents and logout events are observed: an intent changes the back
 * stack only once a DashboardScreen is on it, and each logout resets the stack to the landing
 * screen. Every dependency except the initial screens defaults to Koin injection.
 */
package pl.welnolia.mtauron

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

import cafe.adriel.voyager.navigator.Navigator

import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.handlers.PushRedirectionHandler
import pl.welnolia.mtauron.core.handlers.WelnoliaMainNavigatorHandler
import pl.welnolia.mtauron.core.voyager.WelnoliaNavigator
import pl.welnolia.mtauron.core.voyager.WelnoliaSlideTransition
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.coreUi.LogScreen
import pl.welnolia.mtauron.coreUi.ObserveFlow
import pl.welnolia.mtauron.coreUi.ObserveFlowWithValue
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaAlertDialog
import pl.welnolia.mtauron.coreUi.theme.WelnoliaThemeProvider
import pl.welnolia.mtauron.domain.model.IntentModel
import pl.welnolia.mtauron.domain.model.NotificationAction
import pl.welnolia.mtauron.features.WelnoliaCompositionLocalProvider
import pl.welnolia.mtauron.features.common.inAppWebView.InAppWebViewScreen
import pl.welnolia.mtauron.features.common.inapp.models.ActionType
import pl.welnolia.mtauron.features.intro.landing.LandingScreen
import pl.welnolia.mtauron.features.leftSideMenu.MainViewModel
import pl.welnolia.mtauron.features.leftSideMenu.UpdateState
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersScreen
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersType
import pl.welnolia.mtauron.features.leftSideMenu.notifications.NotificationsScreen
import pl.welnolia.mtauron.features.leftSideMenu.renewal.RenewalScreen
import pl.welnolia.mtauron.features.main.composeForceUpdateDialog
import pl.welnolia.mtauron.features.main.dashboard.DashboardScreen
import pl.welnolia.mtauron.features.main.payment.DashboardInitialTab
import pl.welnolia.mtauron.features.update.UpdateAvailableDialog

import kotlinx.collections.immutable.ImmutableList

@Suppress("detekt:LongMethod")
@Composable
fun MainContent(
    initialScreens: ImmutableList<UniqueScreen>,
    navigatorHandler: WelnoliaMainNavigatorHandler = koinInject(),
    pushRedirectionHandler: PushRedirectionHandler = koinInject(),
    firebaseProvider: WelnoliaFirebaseProvider = koinInject(),
    mainViewModel: MainViewModel = koinViewModel(),
) {
    // Each new MainState from the view model recomposes the tree below, which is how a change of
    // update state shows or hides the dialogs.
    val mainState by mainViewModel.collectAsState()
    // Everything below, the theme included, is composed inside this provider with the injected
    // firebaseProvider.
    WelnoliaCompositionLocalProvider(
        firebaseProvider,
    ) {
        mainContentThemed(
            viewModel = mainViewModel,
            initialScreens = initialScreens,
            state = mainState,
            pushRedirectionHandler = pushRedirectionHandler,
            navigatorHandler = navigatorHandler,
        )
    }
}

@Composable
private fun mainContentThemed(
    viewModel: MainViewModel,
    initialScreens: ImmutableList<UniqueScreen>,
    state: MainViewModel.MainState,
    pushRedirectionHandler: PushRedirectionHandler,
    navigatorHandler: WelnoliaMainNavigatorHandler,
) {
    // The theme wraps both the update dialogs and the navigator, so they share one theme.
    WelnoliaThemeProvider {
        updateStateContent(
            viewModel = viewModel,
            initialScreens = initialScreens,
            state = state,
            pushRedirectionHandler = pushRedirectionHandler,
            navigatorHandler = navigatorHandler,
        )
    }
}

@Composable
private fun updateStateContent(
    viewModel: MainViewModel,
    initialScreens: ImmutableList<UniqueScreen>,
    state: MainViewModel.MainState,
    pushRedirectionHandler: PushRedirectionHandler,
    navigatorHandler: WelnoliaMainNavigatorHandler,
) {
    // The dialog is composed before the navigator. UPDATE_AVAILABLE gives resetUpdateState as the
    // dismiss callback. FORCE_UPDATE gives null, so this branch supplies nothing that dismisses
    // the dialog.
    when (state.updateState) {
        UpdateState.UPDATE_AVAILABLE ->
            WelnoliaAlertDialog(viewModel::resetUpdateState) {
                updateAvailableDialogContent(
                    viewModel = viewModel,
                )
            }

        UpdateState.FORCE_UPDATE ->
            WelnoliaAlertDialog(null) {
                composeForceUpdateDialog()
            }
        UpdateState.NONE -> {}
    }
    // The navigator is composed in every update state, so its back stack is kept while a dialog is
    // shown.
    WelnoliaNavigator(
        initialScreens,
    ) { navigator ->
        navigatorContent(
            pushRedirectionHandler = pushRedirectionHandler,
            viewModel = viewModel,
            navigatorHandler = navigatorHandler,
            navigator = navigator,
        )
    }
}

@Composable
private fun navigatorContent(
    pushRedirectionHandler: PushRedirectionHandler,
    viewModel: MainViewModel,
    navigatorHandler: WelnoliaMainNavigatorHandler,
    navigator: Navigator,
) {
    // Each intent emitted by redirectionFlow, which may be null, goes to handleIntentNavigation.
    // The current top screen is passed along with the flow.
    ObserveFlowWithValue(
        pushRedirectionHandler.redirectionFlow,
        navigator.lastItem,
    ) { intent -> handleIntentNavigation(navigator, pushRedirectionHandler, viewModel, intent) }
    // Logs the screen currently on top of the stack.
    navigator.lastItem.LogScreen()
    // Each logout emission wipes the back stack, whatever screens it holds.
    ObserveFlow(
        navigatorHandler.logoutFlow,
    ) { navigateToLanding(navigator, it) }
    // Composed after the observers, this draws the navigator's screens with the slide transition.
    WelnoliaSlideTransition(
        navigator,
    )
}

/**
 * Each logout emission replaces the whole stack with a new LandingScreen.
 */
private fun navigateToLanding(navigator: Navigator, logoutEvent: Unit) {
    navigator.replaceAll(LandingScreen())
}

/**
 * Turns one redirection intent into a back-stack change. Most screens opened from a notification
 * follow one pattern. With a stack of [Dashboard], replace swaps the dashboard for the new screen,
 * giving [New]. With [Dashboard, A, B], replaceAll rebuilds the stack as [Dashboard(PAYMENTS),
 * New], so back always leads to the payments tab. The EVENT cases for invoices, payments and meter
 * reading instead push another DashboardScreen.
 */
@Suppress("detekt:ComplexMethod")
private fun handleIntentNavigation(
    navigator: Navigator,
    pushRedirectionHandler: PushRedirectionHandler,
    viewModel: MainViewModel,
    intent: IntentModel?,
) {
    // A null intent does nothing.
    if (intent != null) {
        // Redirections are handled only once the dashboard is on the back stack
        val isMainEntry =
            navigator.items
                .find {
                    it is DashboardScreen
                } != null
        // This returns before markAsRead, so an intent that arrives while no DashboardScreen is on
        // the stack is not marked as read here.
        if (!isMainEntry) return
        // Marked as read for every intent that gets past the dashboard check, even one whose URL
        // turns out to be null and causes no navigation.
        pushRedirectionHandler.markAsRead(true)
        // A single-element stack can only be the dashboard here, since the check above found one.
        val isOneElement = navigator.items.size == 1
        when (intent.actionType) {
            // A null actionLinkUrl leaves the stack unchanged, and no browser is opened.
            ActionType.NATIVE_BROWSER -> intent.actionLinkUrl?.let(viewModel::startUrlInBrowser)
            ActionType.IN_APP_WEBVIEW -> {
                intent.actionLinkUrl?.let {
                    val newScreen =
                        InAppWebViewScreen.create(
                            true,
                            it,
                        )
                    // A one-screen stack loses its dashboard here. Any longer stack is rebuilt on
                    // a PAYMENTS dashboard.
                    if (isOneElement) {
                        navigator.replace(newScreen)
                    } else {
                        navigator.replaceAll(listOf<UniqueScreen>(DashboardScreen(DashboardInitialTab.PAYMENTS), newScreen))
                    }
                }
            }
            ActionType.EVENT ->
                when (intent.notificationAction) {
                    // These three actions share one target and push on top of the current stack.
                    // For example, [Dashboard, A] becomes [Dashboard, A, Dashboard(INVOICES)].
                    NotificationAction.NEW_INVOICE,
                    NotificationAction.PAYMENT_DATE,
                    NotificationAction.ALL_INVOICES,
                    -> navigator.push(DashboardScreen(DashboardInitialTab.INVOICES))
                    NotificationAction.UPCOMING_PAYMENTS ->
                        navigator.push(DashboardScreen(DashboardInitialTab.PAYMENTS))
                    NotificationAction.METER_READING -> navigator.push(DashboardScreen(DashboardInitialTab.COUNTER))
                    // CUSTOM, RENEWAL and both offer actions use the same replace-or-rebuild rule
                    // as the in-app web view.
                    NotificationAction.CUSTOM -> {
                        val newScreen = NotificationsScreen()
                        if (isOneElement) {
                            navigator.replace(newScreen)
                        } else {
                            navigator.replaceAll(listOf<UniqueScreen>(DashboardScreen(DashboardInitialTab.PAYMENTS), newScreen))
                        }
                    }
                    NotificationAction.RENEWAL -> {
                        val newScreen = RenewalScreen()
                        if (isOneElement) {
                            navigator.replace(newScreen)
                        } else {
                            navigator.replaceAll(listOf<UniqueScreen>(DashboardScreen(DashboardInitialTab.PAYMENTS), newScreen))
                        }
                    }
                    // The intent's issueId becomes the initial dialog category for the offers
                    // screen. SINGLE_MANAGE_ONLINE below does the same with the MANAGE_ONLINE
                    // type.
                    NotificationAction.SINGLE_OFFER -> {
                        val newScreen =
                            ManageOnlineAndOffersScreen.create(
                                type = ManageOnlineOffersType.OFFERS,
                                initialDialogCategoryId = intent.issueId,
                            )
                        if (isOneElement) {
                            navigator.replace(newScreen)
                        } else {
                            navigator.replaceAll(listOf<UniqueScreen>(DashboardScreen(DashboardInitialTab.PAYMENTS), newScreen))
                        }
                    }
                    NotificationAction.SINGLE_MANAGE_ONLINE -> {
                        val newScreen =
                            ManageOnlineAndOffersScreen.create(
                                type = ManageOnlineOffersType.MANAGE_ONLINE,
                                initialDialogCategoryId = intent.issueId,
                            )
                        if (isOneElement) {
                            navigator.replace(newScreen)
                        } else {
                            navigator.replaceAll(listOf<UniqueScreen>(DashboardScreen(DashboardInitialTab.PAYMENTS), newScreen))
                        }
                    }
                }
        }
    }
}

/**
 * The dialog body gets the same resetUpdateState callback that the surrounding alert dialog uses
 * for dismissal.
 */
@Composable
private fun updateAvailableDialogContent(viewModel: MainViewModel) {
    UpdateAvailableDialog(
        viewModel::resetUpdateState,
    )
}
