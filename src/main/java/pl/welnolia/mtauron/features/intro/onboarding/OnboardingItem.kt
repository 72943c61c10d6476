/*
 * Draws one onboarding card and reports it to analytics. The animation sits on top at full width,
 * with a bold title and a regular description centred below it. The Firebase provider comes from
 * the composition local, so an ancestor must provide it. The event is logged once per entry into
 * composition, not on each recomposition.
 */
package pl.welnolia.mtauron.features.intro.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.coil.WelnoliaGifImage
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.LocalFirebaseProvider

@Composable
fun OnboardingItem(
    primaryText: String,
    secondaryText: String,
    welnoliaAnimations: WelnoliaAnimations,
    analyticsEvent: String
) {
    val firebaseProvider: WelnoliaFirebaseProvider = LocalFirebaseProvider.current
    // The Unit key keeps the effect from restarting on recomposition. If the page leaves
    // composition and comes back, it logs again.
    LaunchedEffect(Unit) {
        firebaseProvider.logEvent(analyticsEvent)
    }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        WelnoliaGifImage(
            Modifier.fillMaxWidth(),
            welnoliaAnimations,
            ContentScale.Fit
        )
        // The weighted spacer takes the height left after the image and texts. This pushes the two
        // texts to the bottom of the column's bounded height.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = primaryText,
            textAlign = TextAlign.Center,
            style = WelnoliaTheme.typography.bold20(),
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = secondaryText,
            textAlign = TextAlign.Center,
            style = WelnoliaTheme.typography.regular16(),
        )
    }
}
