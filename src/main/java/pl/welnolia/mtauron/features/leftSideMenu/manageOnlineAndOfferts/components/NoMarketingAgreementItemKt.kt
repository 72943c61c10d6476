/*
 * Renders a card whose text is picked by the given ConsentStatus. For REVOKED it stacks an intro,
 * a gap, and then two pairs of a bold line followed by a regular paragraph. For NO_INFORMATION it
 * shows a single regular message. All text is centred inside the card, and the outer box scrolls
 * vertically.
 */
package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.domain.model.ConsentStatus
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.no_information_text
import mtauron.composeapp.generated.resources.revoked_body_one
import mtauron.composeapp.generated.resources.revoked_body_two
import mtauron.composeapp.generated.resources.revoked_bold_title
import mtauron.composeapp.generated.resources.revoked_bold_two
import mtauron.composeapp.generated.resources.revoked_text

@Composable
fun NoMarketingAgreementItem(consentStatus: ConsentStatus) {
    // verticalScroll comes before padding in the chain, so the 24 dp outer margin sits inside the
    // scrolling content and moves with the card instead of staying fixed at the edges.
    Box(
        modifier =
            Modifier.Companion
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
                .padding(24.dp),
    ) {
        WelnoliaCard {
            // This inner 24 dp padding spaces the text from the card's own edge, separately from
            // the outer box margin.
            Column(
                modifier = Modifier.Companion.padding(24.dp).fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                when (consentStatus) {
                    ConsentStatus.GRANTED -> TODO()
                    // Each paragraph is its own string resource, so the bold and regular parts can
                    // use different text styles while staying centred.
                    ConsentStatus.REVOKED -> {
                        Text(
                            text = stringResource(Res.string.revoked_text),
                            textAlign = TextAlign.Center,
                            style = WelnoliaTheme.typography.regular18(),
                        )
                        // This 24 dp gap is the only spacer in the REVOKED layout. The bold lines
                        // and body paragraphs that follow sit directly under one another.
                        Spacer(
                            modifier = Modifier.Companion.height(24.dp),
                        )
                        Text(
                            text = stringResource(Res.string.revoked_bold_title),
                            textAlign = TextAlign.Center,
                            style = WelnoliaTheme.typography.bold18(),
                        )
                        Text(
                            text = stringResource(Res.string.revoked_body_one),
                            textAlign = TextAlign.Center,
                            style = WelnoliaTheme.typography.regular18(),
                        )
                        // The second bold and regular pair repeats the title-then-body pattern
                        // with revoked_bold_two and revoked_body_two.
                        Text(
                            text = stringResource(Res.string.revoked_bold_two),
                            textAlign = TextAlign.Center,
                            style = WelnoliaTheme.typography.bold18(),
                        )
                        Text(
                            text = stringResource(Res.string.revoked_body_two),
                            textAlign = TextAlign.Center,
                            style = WelnoliaTheme.typography.regular18(),
                        )
                    }
                    // The no-information case shows one regular paragraph, with no spacer and no
                    // bold heading.
                    ConsentStatus.NO_INFORMATION ->
                        Text(
                            text = stringResource(Res.string.no_information_text),
                            textAlign = TextAlign.Center,
                            style = WelnoliaTheme.typography.regular18(),
                        )
                }
            }
        }
    }
}
