/*
 * Tab that hosts its own nested navigator with the counter screen as its root and shows screen
 * changes inside the tab with a slide transition.
 */
package pl.welnolia.mtauron.features.dashboard

import androidx.compose.runtime.Composable

import kotlinx.parcelize.Parcelize

import pl.welnolia.mtauron.composeUi.LogScreen
import pl.welnolia.mtauron.core.voyager.WelnoliaNavigator
import pl.welnolia.mtauron.core.voyager.WelnoliaSlideTransition
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.dashboard.counter.CounterScreen

/**
 * Parcelize generates the parcel code; the class has no constructor properties, so there is no
 * field state to write.
 */
@Parcelize
internal class CounterTab : UniqueScreen() {

    @Composable
    override fun Content() {
        // A new CounterScreen instance is passed as the root each time this composes.
        WelnoliaNavigator(CounterScreen()) { navigator ->
            navigator.c().LogScreen()
            WelnoliaSlideTransition(navigator)
        }
    }
}
