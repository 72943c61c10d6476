/*
 * Reserves a 2 dp high strip as wide as its parent allows. It draws an indeterminate linear
 * progress bar there only while visible is true, so showing or hiding the bar never moves the
 * layout below.
 */
package pl.welnolia.mtauron.coreUi.state

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun LoadingProgressIndicator(
    visible: Boolean,
    modifier: Modifier = Modifier,
) {
    // The width is already fixed by fillMaxWidth, so size(2.dp) can only set the height.
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .size(2.dp),
    ) {
        // When hidden, the Box still takes its 2 dp height as an empty gap.
        if (visible) {
            LinearProgressIndicator(
                color = WelnoliaTheme.colors.primary,
                gapSize = 2.dp,
                modifier = Modifier
                    .fillMaxWidth(),
            )
        }
    }
}
