package pl.welnolia.mtauron.features.common.setNewPin

import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.common.setNewPin.models.SetNewPinNavigationType

@Parcelize
@Serializable
class SetNewPinScreen private constructor(private val parameters: SetNewPinParameters) :
    UniqueScreen(), ScreenAnalytics, Parcelable {

    @Composable
    override fun Content() {
        // parametersOf hands these parameters to the view model's Koin definition.
        val viewModel = koinViewModel<SetNewPinViewModel> { parametersOf(parameters) }

        SetNewPinContent(viewModel)
    }

    /**
     * No else branch: a new SetNewPinNavigationType fails to compile until given an analytics
     * name.
     */
    override fun getViewModel() = AnalyticsScreenModel(
        when (parameters.nextNavigationType) {
            SetNewPinNavigationType.ON_ONBOARDING -> "Ustaw_numer_PIN_przy_pierwszym_logowaniu"
            SetNewPinNavigationType.ON_SETTINGS_CHANGE -> "Zmiana_PIN-u_w_ustawieniach"
            SetNewPinNavigationType.ON_SETTINGS_NEW -> "Ustawienia_szybkiego_logowania_PINem"
        }
    )

    companion object {
        fun create(nextNavigationType: SetNewPinNavigationType) =
            SetNewPinScreen(SetNewPinParameters(nextNavigationType))
    }
}
