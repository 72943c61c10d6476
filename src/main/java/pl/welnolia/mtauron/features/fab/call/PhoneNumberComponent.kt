/*
 * Draws one tappable phone-number row: a phone icon, a 4 dp gap, then the number in bold
 * primary-colored text. The click handler sits on the whole row without a ripple effect.
 */
package pl.welnolia.mtauron.features.fab.call

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import pl.welnolia.mtauron.coreUi.extensions.noRippleClickable
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.ic_phone

@Composable
fun PhoneNumberComponent(number: String, onClick: () -> Unit) {
    // The click modifier is on the Row, so a tap on the icon, the gap or the text calls onClick.
    Row(
        modifier = Modifier.noRippleClickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so accessibility services announce only the number
        // text beside it.
        Image(
            painter = painterResource(Res.drawable.ic_phone),
            contentDescription = null,
        )
        Spacer(Modifier.width(4.dp))
        Text(text = number, color = WelnoliaTheme.colors.primary, style = WelnoliaTheme.typography.bold18())
    }
}
