package pl.welnolia.mtauron.coreUi.state

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.WelnoliaLottie

@Composable
public fun WelnoliaNestedLoading() {
    // Unlike WelnoliaLoading, there is no scrim or touch blocking. It only centres a placeholder
    // within the parent's bounds.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        WelnoliaLottie(
            animation = WelnoliaAnimations.PLACEHOLDER,
        )
    }
}
