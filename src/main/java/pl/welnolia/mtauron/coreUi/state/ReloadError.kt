/*
 * Fills the given space with a centered column that holds a swipe-down Lottie animation above a
 * bold, centered line of text. It takes no data or callbacks, only a modifier.
 */
package pl.welnolia.mtauron.coreUi.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.WelnoliaLottie
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import app.resources.AppIcons

@Composable
fun WelnoliaReloadError(
    modifier: Modifier = Modifier,
) {
    // fillMaxSize is added after the caller's modifier, so the column takes all the space that
    // modifier leaves. The animation and text are then centered both ways within it.
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        WelnoliaLottie(
            animation = WelnoliaAnimations.SWIPE_DOWN,
        )
        // The text is looked up through the Compose resources API, so it follows the current
        // locale.
        Text(
            text = stringResource(AppIcons.iconTwo25),
            style = WelnoliaTheme.typography.bold18(),
            textAlign = TextAlign.Center,
        )
    }
}
