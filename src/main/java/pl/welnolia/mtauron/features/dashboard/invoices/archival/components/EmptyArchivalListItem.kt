/*
 * Shows a centred two-line message for an archive list with no invoices. The text block sits
 * between two equal-weight spacers inside a full-width column. The spacers can only share space
 * when the column's height is bounded, for example through the modifier the caller passes in.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.archival.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Composable
internal fun EmptyArchivalListItem(modifier: Modifier = Modifier) {
    Column(
        modifier =
            modifier
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the closing one both have weight 1f, so leftover height is split evenly
        // and the two texts stay vertically centred as a block.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(R.string.noResultsText),
            textAlign = TextAlign.Center,
            style = WelnoliaTheme.typography.bold16,
        )
        // The second line uses a lighter regular style under the bold heading.
        Text(
            text = stringResource(R.string.noResultsArchiveInvoicesText),
            textAlign = TextAlign.Center,
            style = WelnoliaTheme.typography.regular14,
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}
