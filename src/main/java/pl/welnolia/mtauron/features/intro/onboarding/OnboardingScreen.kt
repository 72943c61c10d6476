/*
 * Onboarding navigation screen that can be parcelled and serialized so it can be saved and
 * restored. It reports itself to analytics as "Onboarding" and renders OnboardingContent.
 */
package pl.welnolia.mtauron.features.intro.onboarding

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Parcelize
@Serializable
class OnboardingScreen : UniqueScreen(), ScreenAnalytics {

    /**
     * The getter builds a new model on every read instead of keeping one.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Onboarding")

    @Composable
    override fun Content() {
        OnboardingContent()
    }
}
