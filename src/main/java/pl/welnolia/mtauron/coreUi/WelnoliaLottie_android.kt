package pl.welnolia.mtauron.coreUi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation

@Composable
actual fun WelnoliaLottie(
    modifier: Modifier,
    animations: WelnoliaAnimations,
    contentScale: ContentScale,
) {
    val composition by rememberWelnoliaLottieComposition(animations)

    // Int.MAX_VALUE iterations keeps the animation looping for as long as it stays on screen.
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = Int.MAX_VALUE,
        contentScale = contentScale,
    )
}
