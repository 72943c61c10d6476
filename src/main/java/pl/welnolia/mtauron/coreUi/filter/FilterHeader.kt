/*
 * Lays out a filter section header: a full-width column with 18dp spacing above and below a row
 * holding the bold title and an icon. A divider follows, then the caller's content inside the same
 * ColumnScope.
 */
package pl.welnolia.mtauron.coreUi.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.vectorResource
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun FilterHeader(
    title: String,
    icon: DrawableResource,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(18.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = title,
                style = WelnoliaTheme.typography.bold18(),
            )
            // The weighted spacer takes all free width, pushing the icon to the row's right edge
            // whatever the title length.
            Spacer(Modifier.weight(1f))
            // A null content description marks the icon as decorative for accessibility services.
            Image(vectorResource(icon), null)
        }
        Spacer(modifier = Modifier.height(18.dp))
        WelnoliaDivider()
        content()
    }
}
