/*
 * Draws one left side menu row that slides down and fades in when the menu becomes visible. Each
 * row's start is delayed by its index, so the rows cascade. A row shows an icon and a title, with
 * an optional novelty tag above and an optional subtitle below, and calls onClick when tapped.
 * NoveltyTagItem draws the small uppercase tag used for notifications.
 */
package pl.welnolia.mtauron.features.leftSideMenu

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import app.resources.CollectNumberStringsA

@Composable
fun LeftSideMenuItem(
    isVisible: Boolean,
    index: Int? = null,
    icon: DrawableResource,
    text: String,
    subtitleText: String? = null,
    hasNotification: Boolean = false,
    onClick: () -> Unit,
) {
    // With a null index nothing is emitted, not even the 70 dp box, so callers must pass an index
    // for the item to appear at all.
    if (index != null) {
        // Lags behind isVisible and is what AnimatedVisibility actually watches; it is remembered
        // across recompositions and starts false.
        var showItems by remember { mutableStateOf(false) }

        // Items appear one after another, delayed by their position in the menu
        LaunchedEffect(key1 = isVisible) {
            // Index 3 waits 150 ms before showing, while hiding has no delay, so all items clear
            // at once. A change of isVisible during the wait cancels the effect and restarts it
            // with the new value.
            if (isVisible) delay(index * 50L)
            showItems = isVisible
        }

        // The fixed 70 dp box keeps the slot's space while the content is hidden, so later items
        // do not shift as earlier ones appear.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
        ) {
            // The enter transition slides the content down from one full height above (offset -it)
            // over 250 ms while fading in. With ExitTransition.None, hiding removes it instantly.
            AnimatedVisibility(
                visible = showItems,
                enter = slideInVertically(
                    animationSpec = tween(250),
                    initialOffsetY = { -it }
                ) + fadeIn(),
                exit = ExitTransition.None,
            ) {
                // The whole row, including the gaps, is the click target.
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(onClick = onClick),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(45.dp))

                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                    )

                    Spacer(modifier = Modifier.width(32.dp))

                    Column {
                        if (hasNotification) {
                            NoveltyTagItem()
                            // The weighted spacers share the column's spare height, so with a tag
                            // the title is pushed below it and with a subtitle the subtitle is
                            // pushed below the title.
                            Spacer(modifier = Modifier.weight(1f))
                        }
                        Text(
                            text = text,
                            style = WelnoliaTheme.typography.regular18(),
                        )
                        if (subtitleText != null) {
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                text = subtitleText,
                                style = WelnoliaTheme.typography.regular12(),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shown only when hasNotification is true. The label is uppercased at runtime, so the resource
 * text may be stored in any case.
 */
@Composable
private fun NoveltyTagItem() {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .background(
                color = WelnoliaTheme.colors.primary,
                shape = RoundedCornerShape(2.dp)
            )
    ) {
        // The padding sits inside the coloured box, so the background extends 8 dp beyond the text
        // on each side and 2 dp above and below.
        Text(
            text = stringResource(CollectNumberStringsA.noveltyTag).uppercase(),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            color = WelnoliaTheme.colors.colorWhite,
            style = WelnoliaTheme.typography.bold8()
        )
    }
}
