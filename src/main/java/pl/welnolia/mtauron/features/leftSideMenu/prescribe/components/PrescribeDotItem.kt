/*
 * Draws a row with a 10dp primary-coloured dot and the title. When a subtitle is given, a second
 * row with a grey dot and the subtitle sits below it. The title is bold only when a subtitle
 * exists, so a lone title reads as plain regular text.
 */
package pl.welnolia.mtauron.features.leftSideMenu.prescribe.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun PrescribeDotItem(
    title: String,
    subtitle: String? = null,
) {
    Column {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                Modifier
                    .background(WelnoliaTheme.colors.primary, CircleShape)
                    .size(10.dp)
            )
            // The same 16dp gap is used in both rows, so the title and subtitle text start at the
            // same horizontal offset beside their dots.
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = title,
                style = when(subtitle) {
                    null -> WelnoliaTheme.typography.regular16()
                    else -> WelnoliaTheme.typography.bold16()
                },
            )
        }
        // The 8dp spacer is inside the let, so a null subtitle leaves no extra gap under the title
        // row.
        subtitle?.let {
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    Modifier
                        .background(Color.Gray, CircleShape)
                        .size(10.dp)
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = subtitle,
                    style = WelnoliaTheme.typography.regular16(),
                )
            }
        }
    }
}
