/*
 * Builds the app's root Compose tree: the theme, a forced update dialog, and the navigator that
 * turns push redirections and logout events into changes of the screen stack. Redirections come
 * from PushRedirectionController.redirectionFlow and are handled only once a DashboardScreen is on
 * the stack. Handling first marks the intent as read, which resets the flow to null, then pushes,
 * resets or replaces screens by the intent's action type and notification action. Logout events
 * from WelnoliaMainNavigatorHandler replace the whole stack with the landing screen, and
 * MainViewModel state only drives the update dialog here.
 */
package pl.welnolia.mtauron.features

import Z7.b_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.composeUi.LogScreen
import pl.welnolia.mtauron.composeUi.ObserveFlow
import pl.welnolia.mtauron.composeUi.ObserveFlowWithValue
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaAlertDialog
import pl.welnolia.mtauron.composeUi.theme.WelnoliaThemeProvider
import pl.welnolia.mtauron.core.extensions.startUrlInBrowser
import pl.welnolia.mtauron.core.voyager.WelnoliaMainNavigatorHandler
import pl.welnolia.mtauron.core.voyager.WelnoliaNavigator
import pl.welnolia.mtauron.core.voyager.WelnoliaSlideTransition
import pl.welnolia.mtauron.domain.model.IntentModel
import pl.welnolia.mtauron.domain.model.NotificationAction
import pl.welnolia.mtauron.features.common.inAppWebView.InAppWebViewScreen
import pl.welnolia.mtauron.features.common.inapp.models.ActionType
import pl.welnolia.mtauron.features.dashboard.DashboardScreen
import pl.welnolia.mtauron.features.dashboard.payment.DashboardInitialTab
import pl.welnolia.mtauron.features.intro.landing.LandingScreen
import pl.welnolia.mtauron.features.leftSideMenu.MainViewModel
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersScreen
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersType
import pl.welnolia.mtauron.features.leftSideMenu.notifications.NotificationsScreen
import pl.welnolia.mtauron.features.leftSideMenu.renewal.RenewalScreen

/**
 * initialScreens goes straight to WelnoliaNavigator as its starting stack; the other three
 * parameters supply the flows and state observed below.
 */
@Composable
fun MainContent(
   initialScreens: b_2,
   welnoliaMainNavigatorHandler: WelnoliaMainNavigatorHandler,
   pushRedirectionController: PushRedirectionController,
   mainViewModel: MainViewModel,
) {
   val context = LocalContext.current
   // Collected as Compose state, so a change of isUpdateRequired recomposes this tree and shows or
   // hides the dialog.
   val state by mainViewModel.collectAsState()

   WelnoliaThemeProvider {
      // The dialog is drawn alongside the navigator, not instead of it, so the screens below stay
      // composed while an update is required.
      if (state.isUpdateRequired)
         WelnoliaAlertDialog(null, forceUpdateDialogContent)

      // The flow handlers below run in this navigator's scope and change the same stack that
      // WelnoliaSlideTransition renders.
      WelnoliaNavigator(initialScreens) { navigator ->
         ObserveFlowWithValue(
            flow = pushRedirectionController.redirectionFlow,
            value = navigator.lastItem,
            action = remember(navigator, pushRedirectionController, context) {
               { intentModel: IntentModel? ->
                  if (intentModel != null && navigator.items.any { it is DashboardScreen }) {
                     // Called before any branch, so the flow drops back to null and the handler,
                     // which ignores null, does not act on the same intent twice; this holds even
                     // when actionLinkUrl is null and nothing opens. With no DashboardScreen on
                     // the stack the intent is not marked and stays in the flow.
                     pushRedirectionController.markAsRead(true)

                     // With only the dashboard on the stack the target is pushed on top of it,
                     // otherwise the stack is reset to the dashboard followed by the target.
                     val isPending = navigator.items.size == 1
                     // The action type decides where the target opens: outside the app, in a web
                     // view screen, or among the native screens chosen by notificationAction.
                     when (intentModel.actionType) {
                        // Opens the link outside the app and leaves the stack untouched; a null
                        // url does nothing.
                        ActionType.NATIVE_BROWSER -> intentModel.actionLinkUrl?.let { url ->
                           context.startUrlInBrowser(url)
                        }
                        // The web view screen is created with true and the link; a null url skips
                        // navigation entirely.
                        ActionType.IN_APP_WEBVIEW -> intentModel.actionLinkUrl?.let { url ->
                           val inAppScreen = InAppWebViewScreen.create(true, url)
                           if (isPending) navigator.push(inAppScreen)
                           else navigator.replaceAll(
                              listOf(
                                 DashboardScreen(DashboardInitialTab.PAYMENTS),
                                 inAppScreen,
                              ),
                           )
                        }
                        ActionType.EVENT -> {
                           // Only this branch reads notificationAction; the other action types
                           // ignore it.
                           when (intentModel.notificationAction) {
                              NotificationAction.CUSTOM -> {
                                 val notificationScreen = NotificationsScreen()
                                 if (isPending) navigator.push(notificationScreen)
                                 else navigator.replaceAll(
                                    listOf(
                                       DashboardScreen(DashboardInitialTab.PAYMENTS),
                                       notificationScreen,
                                    ),
                                 )
                              }

                              // Unlike the push-or-reset branches, this ignores isPending and
                              // always calls replace with a fresh dashboard set to the COUNTER
                              // tab.
                              NotificationAction.METER_READING -> {
                                 navigator.replace(DashboardScreen(DashboardInitialTab.COUNTER))
                              }

                              // Worked case: with three screens on the stack, isPending is false
                              // and replaceAll leaves exactly two, a new DashboardScreen on
                              // PAYMENTS and this RenewalScreen; with the dashboard alone, the
                              // push gives the same two entries but keeps the existing dashboard
                              // instance.
                              NotificationAction.RENEWAL -> {
                                 val renewalScreen = RenewalScreen()
                                 if (isPending) navigator.push(renewalScreen)
                                 else navigator.replaceAll(
                                    listOf(
                                       DashboardScreen(DashboardInitialTab.PAYMENTS),
                                       renewalScreen,
                                    ),
                                 )
                              }

                              NotificationAction.SINGLE_OFFER -> {
                                 // issueId is passed through as the intent carries it, so the
                                 // offers screen opens on that issue.
                                 val offerScreen = ManageOnlineAndOffersScreen.create(
                                    currentTab = ManageOnlineOffersType.OFFERS,
                                    issueId = intentModel.issueId,
                                 )
                                 if (isPending) navigator.push(offerScreen)
                                 else navigator.replaceAll(
                                    listOf(
                                       DashboardScreen(DashboardInitialTab.PAYMENTS),
                                       offerScreen,
                                    ),
                                 )
                              }

                              // Same handling as SINGLE_OFFER, differing only in the tab the
                              // screen opens on.
                              NotificationAction.SINGLE_MANAGE_ONLINE -> {
                                 val onlineScreen = ManageOnlineAndOffersScreen.create(
                                    currentTab = ManageOnlineOffersType.MANAGE_ONLINE,
                                    issueId = intentModel.issueId,
                                 )
                                 if (isPending) navigator.push(onlineScreen)
                                 else navigator.replaceAll(
                                    listOf(
                                       DashboardScreen(DashboardInitialTab.PAYMENTS),
                                       onlineScreen,
                                    ),
                                 )
                              }

                              // Selects the PAYMENTS tab through replace, so no extra screen is
                              // stacked on the dashboard.
                              NotificationAction.UPCOMING_PAYMENTS -> {
                                 navigator.replace(DashboardScreen(DashboardInitialTab.PAYMENTS))
                              }

                              // Three notification actions share one target: the dashboard opened
                              // on its INVOICES tab.
                              NotificationAction.ALL_INVOICES, NotificationAction.NEW_INVOICE, NotificationAction.PAYMENT_DATE -> {
                                 navigator.replace(DashboardScreen(DashboardInitialTab.INVOICES))
                              }
                           }
                        }
                     }
                  }
               }
            },
         )

         LogScreen(screen = navigator.lastItem)

         // On logout the whole stack is replaced by the landing screen.
         ObserveFlow(
            flow = welnoliaMainNavigatorHandler.logoutFlow,
            action = {
               navigator.replaceAll(listOf(LandingScreen()))
            },
         )
         // Comes after both observers in the same navigator scope and receives the navigator whose
         // stack they change.
         WelnoliaSlideTransition(navigator = navigator)
      }
   }
}
