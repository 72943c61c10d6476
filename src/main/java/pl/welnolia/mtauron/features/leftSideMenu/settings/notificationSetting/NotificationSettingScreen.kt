package pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Parcelize
@Serializable
class NotificationSettingScreen : UniqueScreen(), ScreenAnalytics {
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Ustawienia_powiadomień")

    @Composable
    override fun Content() {
        // koinViewModel keeps the view model in the current ViewModelStoreOwner, so recomposition
        // reuses the same instance instead of creating a new one.
        val viewModel = koinViewModel<NotificationSettingViewModel>()

        NotificationSettingContent(viewModel)
    }
}
