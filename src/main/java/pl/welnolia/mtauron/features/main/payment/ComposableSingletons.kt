/*
 * Holds three composable lambdas as values in one object, so each is created once and the same
 * instance is passed wherever it is used: a nested loading indicator, a welcome list item, and a
 * list item playing the electricity Lottie animation.
 */
package pl.welnolia.mtauron.features.main.payment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.WelnoliaLottie
import pl.welnolia.mtauron.coreUi.state.WelnoliaNestedLoading
import pl.welnolia.mtauron.features.main.payment.components.WelcomeComponent

object `ComposableSingletons$PaymentScreenKt` {
    internal val nestedLoadingContent: @Composable () -> Unit = {
        WelnoliaNestedLoading()
    }

    internal val welcomeItemContent: @Composable LazyItemScope.() -> Unit = {
        WelcomeComponent()
    }

    /**
     * The animation is stretched to the full width of its list item.
     */
    internal val electricityAnimationItemContent: @Composable LazyItemScope.() -> Unit = {
        WelnoliaLottie(Modifier.fillMaxWidth(1.0f), WelnoliaAnimations.ELECTRICITY)
    }
}
