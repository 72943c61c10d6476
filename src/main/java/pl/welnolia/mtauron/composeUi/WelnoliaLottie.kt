/*
 * Plays one of the app's animations, chosen by its raw resource, in an endless loop, scaled by the
 * given content scale.
 */
package pl.welnolia.mtauron.composeUi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations

@Composable
fun WelnoliaLottie(
	modifier: Modifier = Modifier,
	animation: WelnoliaAnimations,
	contentScale: ContentScale = ContentScale.Fit
) {
	// The composition loads from the raw resource and stays null until it is ready, so nothing is
	// drawn at first.
	val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animation.rawRes))
	LottieAnimation(
		composition = composition,
		modifier = modifier,
		iterations = LottieConstants.IterateForever,
		contentScale = contentScale
	)
}
