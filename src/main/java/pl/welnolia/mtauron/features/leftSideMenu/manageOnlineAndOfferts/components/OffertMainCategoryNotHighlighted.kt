/*
 * Draws a collapsible category header inside a card: a tappable row with the title and an arrow,
 * and below it the subtitle. It holds no state of its own; the caller passes the expanded flag and
 * receives the toggled value through onExpandedChange. The arrow turns and the title weight
 * changes with the flag, and the subtitle animates in or out. The subtitle shows only when the
 * header is expanded and a subtitle exists.
 */
package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import app.resources.DrawableResources

@Composable
internal fun OfferMainCategoryNotHighlighted(
    title: String,
    subtitle: String?,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
) {
    // The arrow angle animates between 0 degrees when collapsed and 180 when expanded, so it
    // points up while open.
    val rotation by
        animateFloatAsState(
            targetValue = if (expanded == true) 180f else 0f,
            label = "",
        )
    WelnoliaCard {
        Column {
            // Clickable comes before padding, so the whole padded 24dp area reacts to taps, and
            // each tap sends the opposite of the current flag.
            Row(
                modifier =
                    Modifier
                        .clickable { onExpandedChange.invoke(expanded.not()) }
                        .padding(24.dp)
                        .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 takes the space left over and pushes the arrow to the end; the title
                // turns bold only while expanded.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    style = if (expanded) WelnoliaTheme.typography.bold16() else WelnoliaTheme.typography.regular16(),
                )
                // The arrow has no content description, so accessibility services skip it.
                Image(
                    painter = painterResource(DrawableResources.arrow_down),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .rotate(
                                rotation,
                            ),
                )
            }
            // Both conditions must hold, so a null subtitle shows nothing even when expanded.
            AnimatedVisibility(expanded && subtitle != null) {
                Box(
                    modifier =
                        Modifier
                            .padding(horizontal = 24.dp)
                            .padding(bottom = 24.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Inside this lambda the compiler still sees subtitle as nullable, so the
                    // empty-string fallback is needed to pass a non-null String.
                    Text(
                        text = subtitle ?: "",
                        style = WelnoliaTheme.typography.regular16(),
                    )
                }
            }
        }
    }
}
