/*
 * Shows a tappable copy icon animated with Lottie. A tap passes label and value to the system
 * operations taken from composition, then plays the copy animation.
 */
package pl.welnolia.mtauron.coreUi

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.rememberLottieAnimatable

import kotlinx.coroutines.launch

import pl.welnolia.mtauron.features.LocalSystemOperations

@Composable
fun WelnoliaCopyItem(
    label: String,
    value: String
) {
    val lottieComposition by rememberWelnoliaLottieComposition(WelnoliaAnimations.COPY)
    val lottieAnimatable = rememberLottieAnimatable()
    val coroutineScope = rememberCoroutineScope()
    val systemOperations = LocalSystemOperations.current

    Box(
        modifier = Modifier.clickable(
            onClick = {
                systemOperations.copy(label, value)
                coroutineScope.launch { lottieAnimatable.animate(lottieComposition) }
            }
        ),
        contentAlignment = Alignment.Center
    ) {
        LottieAnimation(
            composition = lottieComposition,
            progress = { lottieAnimatable.progress }
        )
    }
}
