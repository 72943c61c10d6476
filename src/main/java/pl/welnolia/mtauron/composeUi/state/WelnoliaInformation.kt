/*
 * Shows a centred full-screen message state: an animation, a title, an optional subtitle and one
 * primary action button, stacked in a column. The caller supplies the texts and the click handler,
 * and the animation falls back to SMILE when none is given.
 */
package pl.welnolia.mtauron.composeUi.state

import androidx.compose.foundation.layout.Arrangement.Center
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import pl.welnolia.mtauron.composeUi.WelnoliaLottie
import pl.welnolia.mtauron.composeUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations

/**
 * Defaulted parameters sit before the required ones and the function-typed callback comes last, so
 * callers pass the others by name and can give the click handler as a trailing lambda.
 */
@Suppress("kotlin:S117")
@Composable
fun WelnoliaInformation(
    animations: WelnoliaAnimations = WelnoliaAnimations.SMILE,
    title: String,
    subtitle: String? = null,
    buttonText: String,
    onButtonClick: () -> Unit,
) {
    // Because the column fills its parent and uses a centred arrangement, the whole stack sits in
    // the middle vertically, and each child is centred horizontally.
    Column(
        horizontalAlignment = CenterHorizontally,
        verticalArrangement = Center,
        modifier = Modifier
            .fillMaxSize(),
    ) {
        WelnoliaLottie(
            animations = animations,
        )
        Spacer(
            modifier = Modifier.height(38.dp),
        )
        // The 60.dp side padding narrows the title's width, so a long title wraps onto centred
        // lines instead of spanning the screen.
        Box(
            modifier = Modifier.padding(horizontal = 60.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = title,
                textAlign = TextAlign.Center,
                style = WelnoliaTheme.typography.semiBold20,
            )
        }
        // With a null subtitle, both its text and its spacer are skipped. Title and button are
        // then separated by a single 38.dp gap, not two.
        if (subtitle != null) {
            Spacer(
                modifier = Modifier.height(38.dp),
            )
            Text(
                text = subtitle,
                textAlign = TextAlign.Center,
                style = WelnoliaTheme.typography.regular16,
            )
        }
        Spacer(
            modifier = Modifier.height(38.dp),
        )
        // The button keeps a fixed 155 by 58 dp size whatever the length of its text.
        WelnoliaButtonPrimary(
            modifier = Modifier
                .width(155.dp)
                .height(58.dp),
            buttonText = buttonText,
            onClick = onButtonClick,
        )
    }
}
