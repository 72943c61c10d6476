/*
 * Loads an animation's JSON from compose resources and turns it into a Lottie composition result.
 * The file is read in an effect, so the first compositions build from an empty string. Once the
 * read finishes, the state update recomposes and a new spec is passed with the file's contents.
 */
package pl.welnolia.mtauron.coreUi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import mtauron.composeapp.generated.resources.Res
import org.jetbrains.compose.resources.ExperimentalResourceApi

@OptIn(ExperimentalResourceApi::class)
@Composable
fun rememberWelnoliaLottieComposition(animations: WelnoliaAnimations): LottieCompositionResult {
    // Kept in state so that the write in the effect triggers recomposition.
    val fileString = remember { mutableStateOf("") }
    // Keyed on the animations argument, so the file is read again when a different one is
    // passed.
    LaunchedEffect(animations) {
        // decodeToString reads the resource bytes as UTF-8 text.
        fileString.value = Res.readBytes(animations.animation).decodeToString()
    }
    return rememberLottieComposition(spec = LottieCompositionSpec.JsonString(fileString.value))
}
