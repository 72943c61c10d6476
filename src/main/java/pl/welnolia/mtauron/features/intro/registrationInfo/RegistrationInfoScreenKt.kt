/*
 * Draws the registration info page and links it to RegistrationInfoViewModel. It collects the view
 * model's Orbit state, its separate dialog state and its side effects. Pressing the button calls
 * getRegistrationInfo. While the state's infoRequest is Loading, a fullscreen loading handler
 * wraps the page. A NavigateToRegistration side effect then pushes RegistrationScreen with the
 * parameters it carries. Dialogs are shown by WelnoliaDialogHandler, which gets removeDialog to
 * clear them.
 */
@file:JvmName("RegistrationInfoScreenKt")

package pl.welnolia.mtauron.features.intro.registrationInfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.ButtonStrings
import app.resources.IconRegistry
import app.resources.StringResources2
import app.resources.StringResources4
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.state.FullscreenLoadingHandler
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.intro.registration.RegistrationScreen

@Composable
fun RegistrationInfoContent(viewModel: RegistrationInfoViewModel) {
    val state = viewModel.collectAsState()
    // currentOrThrow fails if no Voyager navigator is provided above this composable, so the
    // content must run inside a Navigator.
    val navigator = LocalNavigator.currentOrThrow
    // Reads the current dialog value on each recomposition; a new dialog state from the view model
    // recomposes this and updates the handler.
    val dialogState = viewModel.dialogState.collectAsState().value

    WelnoliaDialogHandler(
        dialogState = dialogState,
        removeDialog = viewModel::removeDialog,
    )

    // Side effects arrive one by one. The only branch shown turns NavigateToRegistration into a
    // push that carries its parameters into RegistrationScreen's model.
    viewModel.collectSideEffect {
        when (it) {
            is RegistrationInfoViewModel.RegistrationInfoSideEffect.NavigateToRegistration -> navigator.push(
                RegistrationScreen(model = it.parameters),
            )
        }
    }

    // Passes an empty topBar, so the page has no app bar and starts at the top of the scaffold
    // content.
    WelnoliaScaffold(
        topBar = {},
        containerColor = WelnoliaTheme.colors.colorWhite,
    ) {
        // isLoading is true only while infoRequest is a Loading instance. Any other request state
        // shows the page without the loading handler.
        FullscreenLoadingHandler(
            isLoading = state.value.infoRequest is Loading,
        ) {
            // Horizontal padding of 33 dp and bottom padding of 33 dp keep the content and button
            // away from the edges; the top gets only 4 dp.
            Column(
                modifier = Modifier
                    .padding(horizontal = 33.dp)
                    .padding(top = 4.dp, bottom = 33.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription marks the image as decorative, so accessibility
                // services skip it.
                Image(painterResource(IconRegistry.registrationInfoImage), contentDescription = null)

                Spacer(Modifier.height(14.dp))


                Text(
                    stringResource(StringResources2.tariffSum),
                    style = WelnoliaTheme.typography.bold20(),
                )

                Spacer(Modifier.height(18.dp))

                Text(
                    stringResource(StringResources4.registrationInfoDescription),
                    style = WelnoliaTheme.typography.regular16(),
                )

                Spacer(Modifier.height(12.dp))

                Text(
                    stringResource(StringResources4.registrationInfoFirstHighlight),
                    style = WelnoliaTheme.typography.bold16(),
                    color = WelnoliaTheme.colors.primary,
                )

                Spacer(Modifier.height(12.dp))

                Text(
                    stringResource(StringResources4.registrationInfoFootnote),
                    style = WelnoliaTheme.typography.regular12(),
                )

                Spacer(Modifier.height(12.dp))

                Text(
                    stringResource(StringResources4.registrationInfoSecondHighlight),
                    color = WelnoliaTheme.colors.primary,
                    style = WelnoliaTheme.typography.bold16(),
                )

                // This weighted spacer takes all leftover column height, which pushes the button
                // row to the bottom of the column.
                Spacer(modifier = Modifier.weight(1f))

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The spacer and the button both have weight 1f, so they split the row width
                    // equally. The button fills the right half and is 58 dp tall.
                    Spacer(Modifier.weight(1f))
                    WelnoliaButtonPrimary(
                        modifier = Modifier
                            .weight(1f)
                            .height(58.dp),
                        text = stringResource(ButtonStrings.registrationInfoButton()),
                        onClick = viewModel::getRegistrationInfo,
                    )
                }
            }
        }
    }
}
