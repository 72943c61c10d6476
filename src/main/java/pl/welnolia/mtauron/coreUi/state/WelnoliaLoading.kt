/*
 * Shows a loading overlay that fills its parent with a translucent white background and centres a
 * 100.dp loader animation on it.
 */
package pl.welnolia.mtauron.coreUi.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.WelnoliaLottie

@Composable
public fun WelnoliaLoading() {
    Box(
        modifier =
            Modifier
                // Empty pointer input handler on the overlay
                .pointerInput(Unit) { }
                .background(Color(0xAAFFFFFF))
                .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        WelnoliaLottie(
            modifier = Modifier.size(100.dp),
            animation = WelnoliaAnimations.LOADER,
        )
    }
}
