package pl.welnolia.mtauron.features.common.forgotPassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Parcelize
@Serializable
class ForgotPasswordScreen(private val goBackToLoginIfSuccess: Boolean) : UniqueScreen(), ScreenAnalytics {
    /**
     * A custom getter, so every access builds a new AnalyticsScreenModel.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel(
            screenName = "Resetowanie_hasła",
        )

    @Composable
    override fun Content() {
        // Keyed on this screen instance so recompositions reuse one parameter lambda for the Koin
        // view model lookup.
        val parameters = remember(this) {
            { parametersOf(ForgotPasswordParameters(goBackToLoginIfSuccess = goBackToLoginIfSuccess)) }
        }
        val viewModel = koinViewModel<ForgotPasswordViewModel>(parameters = parameters)
        ForgotPasswordContent(viewModel)
    }
}
