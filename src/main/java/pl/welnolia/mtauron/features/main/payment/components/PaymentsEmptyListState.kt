/*
 * Shows the payments screen's empty state: a padded card whose scrollable, centred column holds a
 * lamp animation above a message and a primary button. The caller supplies the button action.
 * Apart from the scroll position, the composable keeps no state of its own.
 */
package pl.welnolia.mtauron.features.main.payment.components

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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.WelnoliaLottie
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.core_u_i_go_to_home
import mtauron.composeapp.generated.resources.payments_empty_list

@Composable
fun PaymentsEmptyListState(onButtonClick: () -> Unit) =
    WelnoliaCard(modifier = Modifier.padding(14.dp).fillMaxSize()) {
        // verticalScroll comes before padding, so the 14dp inset scrolls with the content. The
        // scroll keeps the button reachable when the card is shorter than the animation, text and
        // button together.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(14.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The Box only centres the animation and adds no size of its own.
            Box(contentAlignment = Alignment.Center) {
                WelnoliaLottie(animation = WelnoliaAnimations.LAMP)
            }
            // Equal 24dp gaps separate the animation from the text and the text from the button.
            Spacer(modifier = Modifier.height(24.dp))
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Centre alignment centres each wrapped line of the message, not only the text
                // block as a whole.
                Text(
                    text = stringResource(Res.string.payments_empty_list),
                    style = WelnoliaTheme.typography.regular18(),
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(24.dp))

                val buttonLabel = stringResource(Res.string.core_u_i_go_to_home)

                // The button has a fixed size of 155 by 58dp whatever the label length.
                // onButtonClick is passed through unchanged.
                WelnoliaButtonPrimary(
                    Modifier.width(155.dp).height(58.dp),
                    text = buttonLabel,
                    onClick = onButtonClick,
                )
            }
        }
    }
