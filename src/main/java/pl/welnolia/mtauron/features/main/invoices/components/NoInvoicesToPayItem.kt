/*
 * Shows the empty state for the invoice list when nothing is left to pay: a centred column with
 * the invoice Lottie animation above a localized message.
 */
package pl.welnolia.mtauron.features.main.invoices.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.WelnoliaLottie
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.no_invoices_to_pay

@Composable
fun NoInvoicesToPayItem() {
    // fillMaxSize with Center arrangement centres the whole group in the space the parent gives.
    Column(
        modifier =
            Modifier
                .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Because this 24dp spacer counts as part of the centred group, the animation and text sit
        // 12dp below the exact centre.
        Spacer(modifier = Modifier.height(24.dp))
        WelnoliaLottie(
            animation = WelnoliaAnimations.INVOICE,
        )
        Spacer(modifier = Modifier.height(14.dp))
        // TextAlign.Center keeps the message centred on every line if it wraps.
        Text(
            text = stringResource(Res.string.no_invoices_to_pay),
            color = WelnoliaTheme.colors.colorCloudyDark,
            textAlign = TextAlign.Center,
            style = WelnoliaTheme.typography.bold18(),
        )
    }
}
