/*
 * Shows a full-width card with a title, a subtitle and one primary button, stacked top to bottom
 * and start-aligned inside 20dp of padding. The caller supplies all the text and the button's
 * click handler, which is passed through unchanged.
 */
package pl.welnolia.mtauron.coreUi

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun WelnoliaMessageCard(
    title: String,
    subtitle: String,
    buttonAction: () -> Unit,
    buttonText: String,
) {
    // The card always fills the parent's width, and it takes no modifier from callers, so its size
    // can't be changed from outside.
    WelnoliaCard(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                style = WelnoliaTheme.typography.semiBold16(),
                color = WelnoliaTheme.colors.textColor,
            )

            // The gap is 8dp between the title and the subtitle, then grows to 16dp before the
            // button.
            Spacer(
                modifier = Modifier.height(8.dp),
            )

            Text(
                text = subtitle,
                style = WelnoliaTheme.typography.regular14(),
                color = WelnoliaTheme.colors.textColor,
            )

            Spacer(
                modifier = Modifier.height(16.dp),
            )

            // buttonAction is the only interaction the card offers.
            WelnoliaButtonPrimary(
                text = buttonText,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                onClick = buttonAction,
            )
        }
    }
}
