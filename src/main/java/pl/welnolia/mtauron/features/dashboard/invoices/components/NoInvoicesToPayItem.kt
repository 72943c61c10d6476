/*
 * Shows a centered empty-state block: a Lottie invoice animation above a bold, centered message,
 * stacked in a column that fills the available width.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaLottie
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations

@Composable
fun NoInvoicesToPayItem() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 24 dp gap separates the block from content above it.
        Spacer(modifier = Modifier.height(24.dp))
        WelnoliaLottie(animation = WelnoliaAnimations.INVOICE)
        // A smaller 14 dp gap keeps the message close to the animation.
        Spacer(modifier = Modifier.height(14.dp))
        // Centered alignment keeps the message centered when it wraps onto several lines.
        Text(
            text = stringResource(R.string.noInvoicesToPayText),
            style = WelnoliaTheme.typography.bold18,
            textAlign = TextAlign.Center,
            color = WelnoliaTheme.colors.colorCloudyDark
        )
    }
}
