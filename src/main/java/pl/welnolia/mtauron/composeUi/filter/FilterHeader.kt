/*
 * Lays out a filter section as a full-width column. A title and an icon share one row, with 18dp
 * gaps above and below it. A divider follows, and then the caller's content is stacked underneath
 * in the same column.
 */
package pl.welnolia.mtauron.composeUi.filter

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import pl.welnolia.mtauron.composeUi.WelnoliaDivider
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Composable
fun FilterHeader(title: String, icon: Int, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(18.dp))
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = title, style = WelnoliaTheme.typography.bold18)
            // The weighted spacer takes all the width left after the title and the icon, so the
            // icon sits at the row's far end whatever the title's length.
            Spacer(modifier = Modifier.weight(1f))
            // A null description leaves the icon out of accessibility announcements.
            Image(painter = painterResource(icon), contentDescription = null)
        }
        Spacer(modifier = Modifier.height(18.dp))
        WelnoliaDivider()
        // This runs in the Column's scope, so whatever the caller emits stacks below the divider.
        content()
    }
}
