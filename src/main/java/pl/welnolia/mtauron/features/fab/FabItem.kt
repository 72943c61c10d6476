/*
 * Draws one menu entry as a white rounded card with an image. The card is shown at reduced scale
 * while closed, then grows and reveals a title above the image once isFabOpened turns true. A
 * LaunchedEffect keyed on isFabOpened flips two local flags after the caller's delays:
 * showFullImage drives the scale animation and showText drives the AnimatedContent around the
 * title. A tap anywhere on the card calls onClick, with no ripple.
 */
package pl.welnolia.mtauron.features.fab

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import pl.welnolia.mtauron.coreUi.extensions.noRippleClickable
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun FabItem(
    isFabOpened: Boolean,
    openDelay: Long,
    closeDelay: Long,
    title: String,
    image: DrawableResource,
    onClick: () -> Unit
) {
    // Both flags start false, so the item first appears collapsed even if isFabOpened is already
    // true, and then runs the opening sequence.
    var showText by remember { mutableStateOf(false) }
    var showFullImage by remember { mutableStateOf(false) }
    // This scales the whole item uniformly: half size while collapsed, full size
    // when expanded, over 600 ms.
    val animatedScale = animateFloatAsState(
        targetValue = if (showFullImage) 1f else 0.5f,
        animationSpec = tween(
            durationMillis = FabConsts.COLLAPSE_EXPAND_DURATION
        ),
        label = ""
    )
    // Opening grows the image before showing the title; closing hides the title first.
    LaunchedEffect(key1 = isFabOpened) {
        // A change of isFabOpened cancels the running effect mid-delay and starts the other branch
        // from whatever flags were already set. Example: openDelay 100 shows the full image at 100
        // ms and the title at 600 ms.
        if (isFabOpened) {
            delay(openDelay)
            showFullImage = true
            delay(500)
            showText = true
        } else {
            // With closeDelay 0 the title starts hiding at once and the image shrinks 200 ms
            // later.
            delay(closeDelay)
            showText = false
            delay(200)
            showFullImage = false
        }

    }
    // Scale comes first in the chain, so the background, padding and click area shrink together
    // with the content.
    Column(
        modifier = Modifier
            .scale(animatedScale.value)
            .noRippleClickable { onClick() }
            .background(WelnoliaTheme.colors.colorWhite, RoundedCornerShape(28.dp))
            .padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // The title slides up from a full height below as it enters, and leaves with the default
        // slide offset, fading both ways. When showText is false nothing is drawn, leaving only
        // the image.
        AnimatedContent(
            targetState = showText,
            transitionSpec = {
                (slideInVertically(tween(FabConsts.TEXT_EXPAND_DURATION)) { it } + fadeIn(tween(FabConsts.TEXT_EXPAND_DURATION))) togetherWith
                    (slideOutVertically(tween(FabConsts.TEXT_EXPAND_DURATION)) + fadeOut(tween(FabConsts.TEXT_EXPAND_DURATION)))
            },
            label = ""
        ) { targetState ->
            if(targetState) {
                Column {
                    Text(
                        text = title,
                        style = WelnoliaTheme.typography.regular16()
                    )
                    // The gap sits inside the animated block, so it disappears together with the
                    // title.
                    Spacer(modifier = Modifier.height(14.dp))
                }
            }
        }
        Image(
            painter = painterResource(image),
            contentDescription = null
        )
    }
}
