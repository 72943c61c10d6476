/*
 * Draws the helpline screen from the view model's state: a scaffold with a title bar, a loading
 * handler driven by the token call, and a scrolling column with one CallHelpItem per callHelp
 * entry. The State object, not its value, is passed down, so each composable reads state.value
 * itself.
 */
package pl.welnolia.mtauron.features.fab.call

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resources.Strings
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.extensions.clearFocusOnClick
import pl.welnolia.mtauron.coreUi.state.FullscreenLoadingHandler
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
internal fun CallHelpContent(model: CallHelpViewModel) {
    val state = model.collectAsState()

    WelnoliaScaffold(
        modifier = Modifier.clearFocusOnClick(),
        topBar = { CallHelpTopBar() },
        containerColor = WelnoliaTheme.colors.colorWhite,
    ) { scaffoldContent(state, model) }
}

@Composable
private fun scaffoldContent(
    state: State<CallHelpViewModel.CallHelpState>,
    model: CallHelpViewModel,
) {
    // isLoading is true only while occTokenCall holds Loading; any other result of that call sets
    // it to false.
    FullscreenLoadingHandler(
        isLoading = state.value.occTokenCall is Loading,
        content = { callHelpList(state, model) },
    )
}

@Composable
private fun callHelpList(
    state: State<CallHelpViewModel.CallHelpState>,
    model: CallHelpViewModel,
) {
    // A plain Column composes every entry at once; rememberScrollState keeps the scroll offset
    // across recompositions.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // An empty callHelp list leaves the column blank; each item receives the same model and
        // authorizationType.
        state.value.callHelp.forEach {
            CallHelpItem(it, model, state.value.authorizationType)
        }
    }
}

/**
 * Title bar of the helpline screen; its navigation action closes the screen.
 */
@Composable
private fun CallHelpTopBar() {
    WelnoliaAppBar(stringResource(Strings.callHelpTitle.value), showNavigationAction = true)
}
