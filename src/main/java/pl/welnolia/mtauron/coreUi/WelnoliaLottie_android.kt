/*
 * Loops a Lottie animation chosen by a WelnoliaAnimations value, passing the remembered
 * composition to LottieAnimation with the caller's modifier and content scale.
 */
package pl.welnolia.mtauron.coreUi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation

@Composable
fun WelnoliaLottie(
    modifier: Modifier = Modifier,
    animation: WelnoliaAnimations,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val composition by rememberWelnoliaLottieComposition(animation)

    // Int.MAX_VALUE iterations keeps the animation repeating for as long as it stays composed.
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = Int.MAX_VALUE,
        contentScale = contentScale,
    )
}
