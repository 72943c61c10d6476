/*
 * Draws a thin, full-width loading bar. Its 2dp box is always laid out, so content below stays in
 * place when the bar appears or disappears.
 */
package pl.welnolia.mtauron.composeUi.state

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Composable
fun LoadingProgressIndicator(
    showLottie: Boolean,
    modifier: Modifier = Modifier
) {
    // The fixed height stays even when the box is empty, which reserves the slot whether or not
    // loading is shown.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(2.dp)
    ) {
        // When showLottie is false nothing is drawn. With no progress value given, the bar
        // animates indefinitely while it is shown.
        if (showLottie) {
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
                color = WelnoliaTheme.colors.primary,
                gapSize = 2.dp
            )
        }
    }
}
