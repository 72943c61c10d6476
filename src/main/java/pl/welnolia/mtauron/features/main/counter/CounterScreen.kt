/*
 * Declares a Voyager screen that shows the counter content with a Koin-supplied view model and
 * reports a fixed analytics name; it is parcelable and serializable, so it can be saved and
 * restored.
 */
package pl.welnolia.mtauron.features.main.counter

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Parcelize
@Serializable
class CounterScreen : UniqueScreen(), ScreenAnalytics {
    @Composable
    override fun Content() {
        CounterContent(koinViewModel<CounterViewModel>())
    }

    /**
     * A custom getter, so each read builds a new AnalyticsScreenModel rather than reusing a stored
     * one.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel(
            "Lista_liczników"
        )
}
