/*
 * Shows a placeholder for when there are no meters: a centred lamp animation above a centred
 * message, inside a white block. There is no state and there are no callbacks, so the block is
 * purely for display and does not react to input.
 */
package pl.welnolia.mtauron.features.main.counter.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import app.resources.CollectNumberStringsA

@Composable
fun EmptyCounterItem() {
    // The order of the modifiers matters. The first 14dp padding is applied before the background,
    // so it stays an uncoloured outer margin. fillMaxWidth then covers the width inside that
    // margin. The final 24dp padding insets the content within the white area.
    Column(
        modifier = Modifier.padding(14.dp).background(
            WelnoliaTheme.colors.colorWhite,
        ).fillMaxWidth().padding(
            24.dp,
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Box centres the animation on both axes, whatever size the Lottie view takes.
        Box(
            contentAlignment = Alignment.Center,
        ) {
            WelnoliaLottie(
                animation = WelnoliaAnimations.LAMP,
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // TextAlign.Center centres each wrapped line of the message. The column's horizontal
        // alignment only centres the text block as a whole.
        Text(
            text = stringResource(CollectNumberStringsA.emptyCounterMessage),
            style = WelnoliaTheme.typography.regular18(),
            textAlign = TextAlign.Center,
        )
    }
}
