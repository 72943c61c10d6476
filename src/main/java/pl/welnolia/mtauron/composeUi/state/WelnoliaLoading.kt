/*
 * Draws a full-screen loading overlay: a translucent white layer over everything beneath it, with
 * a loader animation centred on top.
 */
package pl.welnolia.mtauron.composeUi.state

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

import pl.welnolia.mtauron.composeUi.WelnoliaLottie
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations

@Composable
fun WelnoliaLoading() {
    // Color(0xAAFFFFFF) is ARGB: alpha 0xAA is 170 of 255, about 67% opaque white, so the content
    // below stays faintly visible.
    Box(
        modifier =
            Modifier
                // Consumes touches so content underneath the overlay cannot be used
                .pointerInput(Unit) {}
                .background(Color(0xAAFFFFFF))
                .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The size is pinned to 100.dp, unlike the unsized animations in the other state screens.
        WelnoliaLottie(
            modifier = Modifier.size(100.dp),
            animations = WelnoliaAnimations.LOADER,
        )
    }
}
