/*
 * Shows a centred title and description when the archival list has no entries. The content fills
 * whatever space the caller's modifier allows and sits in the middle both ways.
 */
package pl.welnolia.mtauron.features.main.archival.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.archival_list_empty_result_description
import mtauron.composeapp.generated.resources.archival_list_empty_result_title

import org.jetbrains.compose.resources.stringResource

import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun EmptyArchivalListItem(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one after the texts have equal weight, so they share the free height
        // evenly. That keeps the two texts in the vertical centre however tall the parent is.
        Spacer(Modifier.weight(1f))
        Text(
            text = stringResource(Res.string.archival_list_empty_result_title),
            style = WelnoliaTheme.typography.bold16(),
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(Res.string.archival_list_empty_result_description),
            style = WelnoliaTheme.typography.regular14(),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.weight(1f))
    }
}
