/*
 * Renders the placeholder for a ManageOnlineOffersType. It shows a centred Lottie animation above
 * a centred bold title, and both are chosen from the same type. The column fills its parent and
 * scrolls vertically, so the content can still be reached when there is little room.
 */
package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.WelnoliaLottie
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersType
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.manage_online_title
import mtauron.composeapp.generated.resources.offer_title

@Composable
fun ManageOnlineAndOffersEmptyItem(type: ManageOnlineOffersType) {
    // Each when below is used as a value with no else branch, so a new ManageOnlineOffersType
    // constant will not compile until both the animation and the title get a branch for it.
    Column(
        modifier = Modifier.Companion.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // MANAGE_ONLINE maps to the MANAGE_ONLINE animation and OFFERS maps to OFFER. The title
        // below follows the same pairing.
        WelnoliaLottie(
            animation =
                when (type) {
                    ManageOnlineOffersType.MANAGE_ONLINE -> WelnoliaAnimations.MANAGE_ONLINE
                    ManageOnlineOffersType.OFFERS -> WelnoliaAnimations.OFFER
                },
        )
        // The title text comes from a string resource, either manage_online_title or offer_title,
        // drawn in pale purple with bold 16.
        Text(
            text =
                stringResource(
                    when (type) {
                        ManageOnlineOffersType.MANAGE_ONLINE -> Res.string.manage_online_title
                        ManageOnlineOffersType.OFFERS -> Res.string.offer_title
                    },
                ),
            color = WelnoliaTheme.colors.palePurple,
            textAlign = TextAlign.Center,
            style = WelnoliaTheme.typography.bold16(),
        )
    }
}
