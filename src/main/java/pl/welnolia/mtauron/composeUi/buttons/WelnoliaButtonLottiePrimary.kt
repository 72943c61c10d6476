/*
 * Builds a primary-colored BaseButton that shows a 40dp Lottie animation followed by the title,
 * laid out in a centered row.
 */
package pl.welnolia.mtauron.composeUi.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.composeUi.WelnoliaLottie
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations

@Composable
fun WelnoliaButtonLottiePrimary(
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    textStyle: TextStyle = WelnoliaTheme.typography.bold14,
    animation: WelnoliaAnimations,
) {

    // The border color equals the fill, and no disabled content color is passed. So when disabled,
    // the fill and border both fade to dark grey as one block.
    BaseButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        containerColor = WelnoliaTheme.colors.primary,
        disabledContainerColor = WelnoliaTheme.colors.colorDarkGrey,
        contentColor = WelnoliaTheme.colors.primary,
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {

                // The animation is drawn in a fixed 40dp square to the left of the title.
                WelnoliaLottie(
                    Modifier.size(40.dp),
                    animation
                )

                // A fixed 12dp gap separates the animation from the title.
                Spacer(Modifier.width(12.dp))

                // The title stays white in both states. Only the background and border react to
                // enabled, so the text must read well on both primary and dark grey.
                Text(
                    title,
                    color = WelnoliaTheme.colors.colorWhite,
                    textAlign = TextAlign.Center,
                    style = textStyle,
                )
            }
        }
    )
}
