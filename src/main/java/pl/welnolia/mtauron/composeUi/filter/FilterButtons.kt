/*
 * Lays out the reset and save buttons of a filter screen in one padded row. The caller owns all
 * state, and clicks only go out through the two callbacks.
 */
package pl.welnolia.mtauron.composeUi.filter

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.composeUi.buttons.WelnoliaButtonSecondary
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Composable
fun FilterButtons(
    enabled: Boolean,
    onResetClick: () -> Unit,
    onSaveClick: () -> Unit,
) = Row(
    modifier = Modifier
        .padding(horizontal = 24.dp, vertical = 36.dp),
) {
    // Only the reset button receives enabled.
    WelnoliaButtonSecondary(
        modifier = Modifier.height(48.dp).weight(1f),
        text = stringResource(R.string.resetButtonText),
        onClick = onResetClick,
        enabled = enabled,
        textStyle = WelnoliaTheme.typography.semiBold16,
    )

    // All three children have weight 1f, so the width left after padding splits into thirds. On a
    // 360 dp row, 312 dp remains, giving 104 dp each for the reset button, the gap and the save
    // button.
    Spacer(modifier = Modifier.weight(1f))

    WelnoliaButtonPrimary(
        modifier = Modifier.height(48.dp).weight(1f),
        text = stringResource(R.string.saveButtonText),
        onClick = onSaveClick,
        textStyle = WelnoliaTheme.typography.semiBold16,
    )
}
