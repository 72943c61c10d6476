/*
 * Dashboard tab hosting a nested navigator rooted at CounterScreen, so screens pushed from the
 * counter stay on this tab's own stack.
 */
package pl.welnolia.mtauron.features.main.dashboard

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.voyager.WelnoliaNavigator
import pl.welnolia.mtauron.core.voyager.WelnoliaSlideTransition
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.coreUi.LogScreen
import pl.welnolia.mtauron.features.main.counter.CounterScreen

@Serializable
@Parcelize
internal class CounterTab : UniqueScreen() {
    @Composable
    override fun Content() {
        // The lambda receives that navigator: its top screen is logged first, then the whole stack
        // is drawn with a slide transition.
        WelnoliaNavigator(
            screen = CounterScreen(),
            content = {
                it.lastItem.LogScreen()
                WelnoliaSlideTransition(navigator = it)
            },
        )
    }
}
