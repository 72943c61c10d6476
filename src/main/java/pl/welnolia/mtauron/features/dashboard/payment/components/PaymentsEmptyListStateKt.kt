/*
 * Shows the empty state for the payments list: a card with a small margin, holding a centred,
 * scrollable column with an animation on top, a message below it, and a primary button. The
 * composable keeps no state of its own beyond the remembered scroll position. The button's action
 * is passed in as onButtonClick, so the caller decides what the button does.
 */
package pl.welnolia.mtauron.features.dashboard.payment.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaCard
import pl.welnolia.mtauron.composeUi.WelnoliaLottie
import pl.welnolia.mtauron.composeUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations

@Composable
fun PaymentsEmptyListState(onButtonClick: () -> Unit) {
    // Padding comes before fillMaxSize, so the card fills the space left inside a 14dp margin
    // rather than the whole parent.
    WelnoliaCard(Modifier.padding(14.dp).fillMaxSize()) {

        // The vertical scroll lets the content move when it is taller than the card. The padding
        // is applied after the scroll, so the 14dp inset scrolls along with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(14.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box {
                // The illustration is chosen only by this constant, so it can be swapped without
                // changing the layout.
                WelnoliaLottie(animation = WelnoliaAnimations.LAMP)
            }
            Spacer(Modifier.height(24.dp))
            // The text and the button are grouped in an inner column and centred together, with a
            // 24dp gap between them.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // TextAlign.Center centres each wrapped line of the message. The column's
                // alignment only centres the Text box as a whole.
                Text(

                    stringResource(R.string.noActiveContractsCheckOfferText),
                    textAlign = TextAlign.Center,
                    style = WelnoliaTheme.typography.regular18
                )
                Spacer(Modifier.height(24.dp))
                // The button has a fixed size of 155 by 58dp, so any translated label must fit
                // that width. onButtonClick is passed through unchanged.
                WelnoliaButtonPrimary(
                    Modifier
                        .width(155.dp)
                        .height(58.dp),
                    stringResource(R.string.offerButtonText),
                    onButtonClick
                )
            }
        }
    }
}
