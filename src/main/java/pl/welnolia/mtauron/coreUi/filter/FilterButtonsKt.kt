/*
 * Draws a padded row holding a secondary reset button and a primary save button, each 48dp tall,
 * with a spacer between them.
 */
package pl.welnolia.mtauron.coreUi.filter

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonSecondary
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

import app.resources.StringResources2

@Composable
fun FilterButtons(
    disableOnBlank: Boolean,
    onResetClick: () -> Unit,
    onSaveClick: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(
            horizontal = 24.dp,
            vertical = 36.dp,
        )
    ) {
        // disableOnBlank is passed only to this reset button. The primary button below gets no
        // such flag.
        WelnoliaButtonSecondary(
            Modifier
                .height(48.dp)
                .weight(1f),
            stringResource(StringResources2.uncheckAllText),
            onResetClick,
            disableOnBlank,
            textStyle = WelnoliaTheme.typography.semiBold16(),
        )
        // The spacer also has weight 1f, so the three children split the width equally. For
        // example, 300dp left after the 24dp side padding gives 100dp per button and a 100dp gap.
        Spacer(
            Modifier.weight(1f),
        )
        WelnoliaButtonPrimary(
            Modifier
                .height(48.dp)
                .weight(1f),
            stringResource(StringResources2.tariffSum),
            onSaveClick,
            textStyle = WelnoliaTheme.typography.semiBold16(),
        )
    }
}
