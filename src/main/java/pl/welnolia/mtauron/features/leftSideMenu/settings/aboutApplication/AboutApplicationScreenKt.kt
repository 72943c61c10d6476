/*
 * Renders the about-application settings screen from an Orbit view model, which feeds it in three
 * ways. The view model's state shows a fullscreen loading overlay while the logout request is
 * Loading, and supplies the link for account removal. Its side effects drive navigation, and a
 * separate dialog state flow controls the hard-logout confirmation. The menu has three rows: one
 * opens the version screen, one adds the hard-logout dialog, and one opens a web view for removing
 * the account. Confirming the dialog clears it and then calls hardLogout. A Logout side effect,
 * when emitted, replaces the navigation stack with the landing screen.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.WelnoliaTopBar
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaAlertDialog
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.menuItem.WelnoliaMenuItemNavigation
import pl.welnolia.mtauron.coreUi.state.FullscreenLoadingHandler
import pl.welnolia.mtauron.features.common.inAppWebView.InAppWebViewScreen
import pl.welnolia.mtauron.features.intro.landing.LandingScreen
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.appVersion.AppVersionScreen
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.AboutApplicationViewModel.AboutApplicationSideEffect
import app.resources.Strings
import app.resources.StringResources2

/**
 * The view model comes in as a parameter, so the Koin lookup stays in the screen's Content and
 * this function only renders and reacts.
 */
@Composable
internal fun AboutApplicationContent(
    viewModel: AboutApplicationViewModel,
) {
    // currentOrThrow throws when no Voyager navigator is in the composition, so this must run
    // inside a Navigator.
    val navigator = LocalNavigator.currentOrThrow
    val state by viewModel.collectAsState()

    // Side effects are one-off events handled here rather than kept in state, so each emission
    // navigates once instead of on every recomposition.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            AboutApplicationSideEffect.Logout -> {
                // Replace all, not push: the landing screen takes the whole stack's place, so going
                // back does not return here or to the account's screens after logout.
                navigator.replaceAll(LandingScreen())
            }
        }
    }

    // The dialog state is a separate flow from the Orbit state, collected with Compose's
    // collectAsState.
    val dialogState by viewModel.dialogState.collectAsState()

    // The content lambda maps each dialog value to its UI. It only handles HardLogoutDialog, so it
    // draws nothing for any other value.
    WelnoliaDialogHandler(
        dialogState = dialogState,
        removeDialog = viewModel::removeDialog,
        content = {
            when (it) {
                is HardLogoutDialog -> {
                    WelnoliaAlertDialog(viewModel::removeDialog) {
                        // Callbacks are positional: the first clears the dialog and starts the
                        // hard logout, the second only clears it.
                        HardLogoutDialog(
                            {
                                // The dialog is cleared first, so it does not stay open while the
                                // logout request runs.
                                viewModel.removeDialog()
                                viewModel.hardLogout()
                            },
                            viewModel::removeDialog,
                        )
                    }
                }
            }
        },
    )

    WelnoliaScaffold(
        topBar = { WelnoliaTopBar(title = stringResource(Strings.aboutApplication)) },
        content = {
            FullscreenLoadingHandler(
                isLoading = state.logoutRequest is Loading,
                content = {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(14.dp),
                    ) {
                        /**
                         * Przejdź do ekranu wersji aplikacji [AppVersionScreen]
                         * */
                        WelnoliaMenuItemNavigation(
                            text = stringResource(Strings.aboutApplicationVersion),
                            onClick = { navigator.push(AppVersionScreen()) },
                        )
                        // Each gap is 14 dp, the same as the column padding, so the rows are
                        // spaced evenly.
                        Spacer(Modifier.height(14.dp))
                        /**
                         * Pokaż dialog wylogowania [HardLogoutDialog]
                         * */
                        WelnoliaMenuItemNavigation(
                            text = stringResource(Strings.hard_logout_menu),
                            onClick = { viewModel.addDialog(HardLogoutDialog) },
                        )
                        Spacer(Modifier.height(14.dp))
                        /**
                         * Przejdź do strony usunięcia konta
                         * */
                        WelnoliaMenuItemNavigation(
                            text = stringResource(StringResources2.remove_account),
                            onClick = { navigator.push(InAppWebViewScreen.create(true, state.removeAccountLink)) },
                        )
                    }
                },
            )
        },
    )
}
