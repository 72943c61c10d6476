/*
 * Renders a full-screen, vertically centred message state: an optional Lottie animation, a title,
 * an optional description and a primary button, stacked top to bottom in a Column. The caller
 * supplies all text and the click callback, and the component holds no state of its own.
 */
package pl.welnolia.mtauron.coreUi.state

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.WelnoliaLottie
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
public fun WelnoliaInformation(
    lottie: WelnoliaAnimations? = WelnoliaAnimations.SMILE,
    title: String,
    description: String? = null,
    buttonText: String,
    onButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // Passing null for lottie drops only the animation; the 38.dp spacer below it still
        // renders, so the title keeps that empty gap above it.
        if (lottie != null) WelnoliaLottie(
            animation = lottie,
        )
        Spacer(modifier = Modifier.height(38.dp))
        // The 60.dp horizontal padding applies to the title only, so a long title wraps inside a
        // narrower width than the unpadded description.
        Box(
            modifier = Modifier.padding(horizontal = 60.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = title,
                style = WelnoliaTheme.typography.semiBold20(),
                textAlign = TextAlign.Center,
            )
        }
        // The spacer and description are added together, so a null description leaves a single
        // 38.dp gap between title and button.
        if (description != null) {
            Spacer(modifier = Modifier.height(38.dp))
            Text(
                text = description,
                style = WelnoliaTheme.typography.regular16(),
                textAlign = TextAlign.Center,
            )
        }
        Spacer(modifier = Modifier.height(38.dp))
        // The button keeps a fixed 155 by 58 dp size whatever the length of buttonText.
        WelnoliaButtonPrimary(
            modifier =
                Modifier
                    .width(155.dp)
                    .height(58.dp),
            text = buttonText,
            onClick = onButtonClick,
        )
    }
}
