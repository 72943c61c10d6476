/*
 * Shows a bold, centered message below 24 dp of top padding. Its text comes from the multiplatform
 * Compose resources rather than Android resources.
 */
package pl.welnolia.mtauron.features.main.invoices.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.invoices_no_filtered_invoices
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun NoFilteredInvoices() {

    // The Box fills the width, so center alignment places the text in the middle of the row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        contentAlignment = Alignment.Center
    ) {

        // Here bold18 is called as a function, and TextAlign.Center keeps wrapped lines centered
        // inside the box.
        Text(
            text = stringResource(Res.string.invoices_no_filtered_invoices),
            style = WelnoliaTheme.typography.bold18(),
            textAlign = TextAlign.Center,
            color = WelnoliaTheme.colors.colorCloudyDark
        )
    }
}
