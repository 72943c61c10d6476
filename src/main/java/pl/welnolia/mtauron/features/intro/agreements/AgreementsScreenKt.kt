/*
 * Renders the agreements screen from an Orbit view model by collecting its state, side effects and
 * a separate dialog flow, and lists each agreement with a checkbox and a link to its PDF. Side
 * effects replace the whole navigation stack with the dashboard or the fast login configuration
 * screen, so back cannot return here. A loading overlay covers the content while the accept
 * request is Loading. For the registration type, a success screen follows once that request is
 * Success.
 */
package pl.welnolia.mtauron.features.intro.agreements

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.coreUi.WelnoliaAcceptAgreement
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.state.FullScreenLoadingWithSuccessScreen
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.common.pdf.PdfScreen
import pl.welnolia.mtauron.features.common.pdf.models.PdfType
import pl.welnolia.mtauron.features.intro.agreements.models.AgreementViewType
import pl.welnolia.mtauron.features.intro.fastLoginConfiguration.FastLoginConfigurationScreen
import pl.welnolia.mtauron.features.intro.landing.LandingScreen
import pl.welnolia.mtauron.features.intro.login.LoginScreen
import pl.welnolia.mtauron.features.main.dashboard.DashboardScreen
import app.resources.AppIcons
import app.resources.CollectNumberStringsA
import app.resources.StringResources
import app.resources.StringResources3
import app.resources.Strings

@Composable
internal fun AgreementsContent(model: AgreementsViewModel) {
    // Orbit's collectAsState recomposes this screen on every new state emitted by the view model.
    val state by model.collectAsState()
    // currentOrThrow throws if no Voyager navigator is provided above this composable.
    val navigator = LocalNavigator.currentOrThrow
    // Both branches use replaceAll, which clears the back stack instead of pushing on top of this
    // screen.
    model.collectSideEffect {
        when (it) {
            AgreementsViewModel.AgreementsSideEffect.NavigateToDashboard -> navigator.replaceAll(DashboardScreen())
            AgreementsViewModel.AgreementsSideEffect.NavigateToFastLoginConfiguration -> navigator.replaceAll(FastLoginConfigurationScreen())
        }
    }
    // Dialogs come from a flow kept apart from the Orbit state, so showing or dismissing one does
    // not emit a new screen state.
    val dialogState = model.dialogState.collectAsState().value
    // removeDialog is handed over as the dismiss callback, so the view model clears the dialog it
    // raised.
    WelnoliaDialogHandler(dialogState, model::removeDialog)
    WelnoliaScaffold(
        topBar = {},
        containerColor = WelnoliaTheme.colors.colorWhite,
    ) {
        // The success and loading flags are separate checks. For a non-registration type, a
        // Success result leaves the agreement list shown under this wrapper.
        FullScreenLoadingWithSuccessScreen(
            // The success screen is shown only after accepting agreements during registration
            visible = state.acceptAgreementsRequest is Success && state.type is AgreementViewType.Registration,
            animations = WelnoliaAnimations.SEND_EMAIL,
            successButtonText = stringResource(StringResources.go_to_app),
            successTitle = stringResource(AppIcons.registrationSuccessTitle),
            loadingVisible = state.acceptAgreementsRequest is Loading,
            successSubtitle = stringResource(StringResources3.registrationSuccessDescription),
            onSuccessAction = { navigator.replaceAll(listOf(LandingScreen(), LoginScreen())) },
        ) {
            // The padding comes after verticalScroll, so it sits inside the scrolled content and
            // scrolls with the list.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 32.dp)
                    .padding(top = 14.dp, bottom = 36.dp)
            ) {
                Text(
                    text = stringResource(Strings.politic_wbs_update),
                    style = WelnoliaTheme.typography.bold20(),
                )
                Spacer(Modifier.height(24.dp))
                WelnoliaDivider()
                // Rows follow the order of state.agreements. A check change goes to
                // onCheckAgreementChange, and the trailing lambda pushes the agreement's PDF, so
                // back returns here.
                for (agreement in state.agreements) {
                    WelnoliaAcceptAgreement(agreement, model::onCheckAgreementChange) {
                        navigator.push(PdfScreen.create(PdfType.Agreement(agreement.id)))
                    }
                }
                Spacer(Modifier.height(24.dp))
                // The spacer and the button both have weight 1f, so the button takes the right
                // half of the row.
                Row {
                    Spacer(Modifier.weight(1f))
                    // The button is enabled only when state.isButtonEnabled is true, and a click
                    // calls onButtonClick.
                    WelnoliaButtonPrimary(
                        Modifier.weight(1f).height(58.dp),
                        stringResource(CollectNumberStringsA.agreementsButtonText),
                        model::onButtonClick,
                        state.isButtonEnabled,
                    )
                }
            }
        }
    }
}
