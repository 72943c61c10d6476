/*
 * Renders one labelled value with a tappable copy animation beside it. The remembered composition,
 * animatable and coroutine scope work together: a tap hands the label and value to context.copy,
 * then launches a coroutine that plays the animatable once. LottieAnimation reads the animatable's
 * progress, so each tap replays the icon.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.accountNumbersForPayment.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.launch
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.extensions.copy
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations

@Composable
fun AccountNumberItem(label: String, value: String) {
    // The composition loads asynchronously and is null until the raw resource is ready, so the
    // icon draws nothing before then.
    val lottieComposition by
        rememberLottieComposition(LottieCompositionSpec.RawRes(WelnoliaAnimations.COPY.rawRes))
    // remember keeps one animatable across recompositions; without it the progress written by
    // animate would be lost on the next recomposition.
    val lottieAnimatable = remember { LottieAnimatable() }
    // This scope is tied to the composition, so a running animation is cancelled when the item
    // leaves the screen.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    Column(
        modifier = Modifier.padding(vertical = 18.dp)
    ) {
        Text(
            text = label,
            style = WelnoliaTheme.typography.bold14
        )
        Spacer(modifier = Modifier.height(14.dp))
        // The value gets weight 1f, so it fills the remaining width and pushes the icon to the
        // row's end.
        Row {
            Text(
                text = value,
                modifier = Modifier.weight(1f),
                style = WelnoliaTheme.typography.regular14
            )
            // Copies the value to the clipboard and plays the copy animation once.
            val onCopyClick = {
                context.copy(label, value)
                scope.launch {
                    // animate suspends for a single play-through, so it must run inside the
                    // launched coroutine and not in the click handler itself.
                    lottieAnimatable.animate(lottieComposition)
                }
                Unit
            }
            // The clickable area is the Box, which is only as large as the animation it wraps.
            Box(modifier = Modifier.clickable(onClick = onCopyClick)) {
                LottieAnimation(
                    composition = lottieComposition,
                    progress = { lottieAnimatable.progress }
                )
            }
        }
    }
}
