/*
 * Holds one shared composable lambda that only renders WelnoliaLoading, kept in an object so every
 * caller reuses it.
 */
package pl.welnolia.mtauron.features.energyAdvisorSelector

import androidx.compose.runtime.Composable
import pl.welnolia.mtauron.composeUi.state.WelnoliaLoading

internal object ComposableSingletonsEnergyAdvisorSelectorScreenKt {
    internal val `lambda-1264953442`: @Composable () -> Unit = {
        WelnoliaLoading()
    }
}
