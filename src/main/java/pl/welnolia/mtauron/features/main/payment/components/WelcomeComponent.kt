/*
 * Shows a one-line greeting: the localized greeting text, then an 8dp gap, then a second short
 * text in the same size-28 style, all in a vertically centred Row.
 */
package pl.welnolia.mtauron.features.main.payment.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.home_greetings

@Composable
fun WelcomeComponent() =
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Only this text sets a 36sp line height, so the two texts can differ in height, and the
        // Row centres them against each other.
        Text(
            text = stringResource(Res.string.home_greetings),
            style = WelnoliaTheme.typography.regular28(),
            lineHeight = 36.sp,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "\uD83D\uDC4B",
            style = WelnoliaTheme.typography.regular28(),
        )
    }
