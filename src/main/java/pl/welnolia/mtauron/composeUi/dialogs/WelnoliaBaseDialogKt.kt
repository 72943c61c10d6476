/*
 * Lays out a white, rounded card with an animation, a centred title, an optional message and one
 * or two full-width tappable button rows separated by dividers. The children stack top to bottom
 * in call order. The secondary row appears only when onSecondaryClick is given, and then
 * secondaryButtonTitle must also be non-null.
 */
package pl.welnolia.mtauron.composeUi.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import pl.welnolia.mtauron.composeUi.WelnoliaDivider
import pl.welnolia.mtauron.composeUi.WelnoliaLottie
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations

@Composable
fun WelnoliaBaseDialog(
    animations: WelnoliaAnimations,
    title: String,
    message: String? = null,
    primaryButtonTitle: String,
    onPrimaryClick: () -> Unit,
    secondaryButtonTitle: String? = null,
    onSecondaryClick: (() -> Unit)? = null,
) {
    // Corner radius shared by the background and the clip so both use the same rounded outline.
    val shape = 3.dp
    // The background is painted with the rounded shape, and the clip that follows keeps children
    // such as button ripples inside the same corners.
    Column(
        Modifier
            .background(
                WelnoliaTheme.colors.colorWhite,
                RoundedCornerShape(shape),
            )
            .clip(RoundedCornerShape(shape))
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Fixed top gap before the animation. There is no matching bottom spacer because the last
        // button row supplies its own vertical padding.
        Spacer(modifier = Modifier.height(42.dp))
        WelnoliaLottie(animation = animations)
        Text(
            title,
            textAlign = TextAlign.Center,
            style = WelnoliaTheme.typography.bold20,
        )

        // The message and the spacer above it are skipped together when message is null, so no
        // empty gap is left.
        message?.let {
            Spacer(modifier = Modifier.height(14.dp))
            Text(
                it,
                textAlign = TextAlign.Center,
                style = WelnoliaTheme.typography.regular18,
            )
        }
        Spacer(modifier = Modifier.height(14.dp))

        WelnoliaDivider()
        // The whole full-width row is the touch target, not just the text, because clickable comes
        // before fillMaxWidth and the padding.
        Box(
            modifier =
                Modifier
                    .clickable(onClick = onPrimaryClick)
                    .fillMaxWidth()
                    .padding(vertical = 28.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                primaryButtonTitle,
                color = WelnoliaTheme.colors.primary,
                textAlign = TextAlign.Center,
                style = WelnoliaTheme.typography.semiBold18,
            )
        }
        // The secondary row depends only on onSecondaryClick, so a title passed without a handler
        // is ignored.
        onSecondaryClick?.let {
            WelnoliaDivider()
            Box(
                modifier =
                    Modifier
                        .clickable(onClick = onSecondaryClick)
                        .fillMaxWidth()
                        .padding(vertical = 28.dp),
                contentAlignment = Alignment.Center,
            ) {
                // A secondary action requires a title for its button
                Text(
                    requireNotNull(secondaryButtonTitle),
                    color = WelnoliaTheme.colors.colorCloudy,
                    textAlign = TextAlign.Center,
                    style = WelnoliaTheme.typography.semiBold18,
                )
            }
        }
    }
}
