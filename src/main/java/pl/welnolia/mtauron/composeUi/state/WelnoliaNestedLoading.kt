package pl.welnolia.mtauron.composeUi.state

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import pl.welnolia.mtauron.composeUi.WelnoliaLottie
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations

@Composable
fun WelnoliaNestedLoading() {
    // Unlike WelnoliaLoading, this draws no scrim and blocks no touches. It only centres the
    // placeholder within its parent.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        WelnoliaLottie(
            animations = WelnoliaAnimations.PLACEHOLDER,
        )
    }
}
