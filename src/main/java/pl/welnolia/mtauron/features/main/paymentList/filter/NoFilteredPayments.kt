/*
 * Shows the no_filtered_payments string centred in a box that fills the space it is given.
 */
package pl.welnolia.mtauron.features.main.paymentList.filter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.no_filtered_payments
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun NoFilteredPayments() {
    // padding comes after fillMaxSize, so the 24 dp inset is taken inside the full-size box and
    // keeps the text away from its edges.
    Box(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        // contentAlignment centres the text block in the box, while TextAlign.Center centres each
        // line when the message wraps.
        Text(
            text = stringResource(Res.string.no_filtered_payments),
            color = WelnoliaTheme.colors.palePurple,
            textAlign = TextAlign.Center,
            style = WelnoliaTheme.typography.bold18()
        )
    }
}
