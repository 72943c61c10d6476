/*
 * Maps a pager page index to its onboarding card. Each index pairs localized title and description
 * strings with a looping animation and an analytics event name. OnboardingItem logs that event
 * when the card first enters composition. Every branch returns Unit, so the function only emits
 * UI.
 */
package pl.welnolia.mtauron.features.intro.onboarding

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import app.resources.OnboardingStrings
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations

// Content of a single onboarding pager page; pages outside 0..2 stay empty.
@Composable
internal fun PagerScope.horizontalPagerPage(page: Int) = when (page) {
    // Arguments go positionally as title, description and animation, then the named
    // analyticsEvent. The event string is passed unchanged to the Firebase provider.
    0 -> OnboardingItem(
        stringResource(OnboardingStrings.onboardingTitle1.value),
        stringResource(OnboardingStrings.onboardingDescription1.value),
        WelnoliaAnimations.ONBOARDING1,
        analyticsEvent = "Onboarding_Odczyt_licznika"
    )

    1 -> OnboardingItem(
        stringResource(OnboardingStrings.onboardingTitle2.value),
        stringResource(OnboardingStrings.onboardingDescription2.value),
        WelnoliaAnimations.ONBOARDING2,
        analyticsEvent = "Onboarding_Wszytkie_umowy"
    )

    2 -> OnboardingItem(
        stringResource(OnboardingStrings.onboardingTitle3.value),
        stringResource(OnboardingStrings.onboardingDescription3.value),
        WelnoliaAnimations.ONBOARDING3,
        analyticsEvent = "Onboarding_Płatności_koszykowe"
    )

    else -> {}
}
