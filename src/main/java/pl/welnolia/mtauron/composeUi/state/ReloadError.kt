/*
 * Shows a full-screen error state: a swipe-down Lottie animation above a generic error message
 * taken from string resources. It takes no callbacks, so any retry has to come from the
 * surrounding screen.
 */
package pl.welnolia.mtauron.composeUi.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaLottie
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations

@Composable
fun WelnoliaReloadError(modifier: Modifier = Modifier) {
    // fillMaxSize with centred arrangement and alignment places the animation and text in the
    // middle of whatever space the caller gives.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.fillMaxSize()
    ) {
        WelnoliaLottie(
            animationResId = WelnoliaAnimations.SWIPE_DOWN
        )

        // Centred text alignment keeps a message that wraps onto several lines lined up under the
        // animation.
        Text(
            text = stringResource(R.string.unknownError),
            textAlign = TextAlign.Center,
            style = WelnoliaTheme.typography.bold18
        )
    }
}
