/*
 * Renders the notifications screen from the view model's Orbit state, showing either a list of
 * notifications or an empty placeholder. The composable asks the view model to initialize, marks
 * everything read on pause, and turns each item's callbacks into a browser launch, an in-app web
 * view push, or navigation chosen by the item's notification action. Navigation uses the Voyager
 * navigator from the composition, so this screen must be shown inside a Navigator.
 */
package pl.welnolia.mtauron.features.leftSideMenu.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle

import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import org.orbitmvi.orbit.compose.collectAsState

import pl.welnolia.mtauron.coreUi.ComposableLifecycle
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.features.common.inAppWebView.InAppWebViewScreen
import pl.welnolia.mtauron.features.leftSideMenu.notifications.components.EmptyNotifications
import pl.welnolia.mtauron.features.leftSideMenu.notifications.components.NotificationItem
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersScreen
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersType
import pl.welnolia.mtauron.features.leftSideMenu.renewal.RenewalScreen
import pl.welnolia.mtauron.features.main.dashboard.DashboardScreen
import pl.welnolia.mtauron.features.main.payment.DashboardInitialTab
import pl.welnolia.mtauron.domain.model.NotificationAction

@Composable
internal fun NotificationsContent(
    viewModel: NotificationsViewModel,
) {
    val state by viewModel.collectAsState()
    // currentOrThrow throws when no Navigator is provided higher in the composition.
    val navigator = LocalNavigator.currentOrThrow
    // Wrapped in an effect rather than called in the composable body, which would run it again on
    // every recomposition.
    WelnoliaSingleTimeEffect {
        viewModel.initialize()
    }
    // Everything shown counts as read once the screen goes to the background.
    ComposableLifecycle { _, event ->
        if (event == Lifecycle.Event.ON_PAUSE) {
            viewModel.markAllNotificationsAsRead()
        }
    }
    WelnoliaScaffold(
        topBar = { WelnoliaAppBar(title = "Powiadomienia", showNavigationAction = true) },
    ) {
        val notifications = state.notifications

        // A null list and an empty list both fall through to the empty placeholder.
        if (!notifications.isNullOrEmpty()) {
            LazyColumn(
                contentPadding = PaddingValues(14.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                items(items = notifications) {
                    // Both URL callbacks use requireNotNull on actionUrl and throw
                    // IllegalArgumentException for an item without a URL, so NotificationItem must
                    // only call them for items that carry one.
                    NotificationItem(
                        item = it,
                        openNativeBrowser = {
                            viewModel.startUrlInBrowser(requireNotNull(it.actionUrl))
                        },
                        openInAppWebView = {
                            navigator.push(InAppWebViewScreen.create(requireLogin = true, url = requireNotNull(it.actionUrl)))
                        },
                        onEvent = {
                            when (it.notificationAction) {
                                // replaceAll clears the back stack, so the dashboard becomes the
                                // root and back does not return to notifications; ALL_INVOICES,
                                // PAYMENT_DATE and NEW_INVOICE all land on the INVOICES tab.
                                NotificationAction.ALL_INVOICES ->
                                    navigator.replaceAll(DashboardScreen(DashboardInitialTab.INVOICES))

                                NotificationAction.METER_READING ->
                                    navigator.replaceAll(DashboardScreen(DashboardInitialTab.COUNTER))

                                // replace swaps only this screen, so back from the management
                                // screen returns to whatever was below notifications;
                                // mainActionObjectId selects which category dialog opens first.
                                NotificationAction.SINGLE_MANAGE_ONLINE ->
                                    navigator.replace(
                                        ManageOnlineAndOffersScreen.create(
                                            type = ManageOnlineOffersType.MANAGE_ONLINE,
                                            initialDialogCategoryId = it.mainActionObjectId,
                                        ),
                                    )

                                NotificationAction.PAYMENT_DATE -> navigator.replaceAll(DashboardScreen(DashboardInitialTab.INVOICES))
                                // No tab is passed, so the dashboard opens on its constructor's
                                // default tab.
                                NotificationAction.UPCOMING_PAYMENTS -> navigator.replaceAll(DashboardScreen())
                                NotificationAction.RENEWAL -> navigator.replace(RenewalScreen())
                                // CUSTOM notifications trigger no navigation here.
                                NotificationAction.CUSTOM -> {}
                                // Same replace behaviour as SINGLE_MANAGE_ONLINE, but it opens the
                                // offers variant of the screen.
                                NotificationAction.SINGLE_OFFER ->
                                    navigator.replace(
                                        ManageOnlineAndOffersScreen.create(
                                            type = ManageOnlineOffersType.OFFERS,
                                            initialDialogCategoryId = it.mainActionObjectId,
                                        ),
                                    )

                                NotificationAction.NEW_INVOICE ->
                                    navigator.replaceAll(DashboardScreen(DashboardInitialTab.INVOICES))
                            }
                        },
                    )
                }
            }
        } else {
            EmptyNotifications()
        }
    }
}
