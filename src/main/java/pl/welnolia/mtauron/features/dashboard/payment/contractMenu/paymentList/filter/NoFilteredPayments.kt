/*
 * Shows the payment list's no-results text in bold pale purple, centred in a box that fills the
 * available space with 24 dp padding on every side.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.filter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Composable
fun NoFilteredPayments() {
  // Alignment.Center places the text in the padded box, and TextAlign.Center keeps wrapped lines
  // centred as well.
  Box(Modifier.fillMaxSize().padding(24.dp), Alignment.Center) {
    Text(
      text = stringResource(R.string.noResultsPaymentListText),
      textAlign = TextAlign.Center,
      style = WelnoliaTheme.typography.bold18,
      color = WelnoliaTheme.colors.palePurple,
    )
  }
}
