/*
 * Draws one card of the about-application section. It has a header row with a bold title and an
 * icon, then a divider set between fixed vertical spacers, then a lower row pairing a subtitle
 * with an optional bold value. The icon has a null content description, so it is treated as
 * decorative.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.appVersion.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun AboutAppItem(
    title: String,
    subtitle: String,
    value: String? = null,
    icon: DrawableResource
) {
    WelnoliaCard {
        Column(modifier = Modifier.padding(horizontal = 14.dp, vertical = 28.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = title,
                    style = WelnoliaTheme.typography.bold18()
                )
                // The weighted spacer takes all free width, which pushes the icon to the row's
                // end.
                Spacer(modifier = Modifier.weight(1f))
                Image(painter = painterResource(icon), contentDescription = null)
            }
            Spacer(modifier = Modifier.height(23.dp))
            WelnoliaDivider()
            Spacer(modifier = Modifier.height(28.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = subtitle, style = WelnoliaTheme.typography.regular16())
                Spacer(modifier = Modifier.width(4.dp))
                // When value is null nothing is drawn here, but the 4 dp spacer above still
                // follows the subtitle.
                value?.let { Text(text = it, style = WelnoliaTheme.typography.bold16()) }
            }
        }
    }
}
