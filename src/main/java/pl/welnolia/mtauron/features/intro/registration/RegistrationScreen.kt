package pl.welnolia.mtauron.features.intro.registration

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationPasswordValidationParameters

/**
 * Both annotations let the screen and its model be saved and restored, so
 * RegistrationPasswordValidationParameters must also be parcelable and serializable.
 */
@Parcelize
@Serializable
internal class RegistrationScreen(
    private val model: RegistrationPasswordValidationParameters
) : UniqueScreen(), ScreenAnalytics {

    @Composable
    override fun Content() {
        // The model reaches the view model as a Koin parameter, so the RegistrationViewModel
        // definition must take it.
        val viewModel: RegistrationViewModel = koinViewModel { parametersOf(model) }
        RegistrationContent(viewModel)
    }

    override fun getViewModel() = AnalyticsScreenModel("Rejestracja")
}
