/*
 * Registers the change-PIN screen for navigation and analytics, then resolves ChangePinViewModel
 * through Koin and passes it to ChangePinContent, which draws the screen.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Parcelize
@Serializable
class ChangePinScreen : UniqueScreen(), ScreenAnalytics {
    /**
     * Builds a fresh AnalyticsScreenModel on every read, because this is a getter rather than a
     * stored value.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Autentykacja_przy_zmianie_PINu_w_ustawieniach")

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<ChangePinViewModel>()

        ChangePinContent(viewModel)
    }
}
