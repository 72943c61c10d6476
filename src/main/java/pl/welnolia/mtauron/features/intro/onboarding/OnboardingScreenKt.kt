/*
 * Shows the onboarding screen, a three-page swipeable pager with bottom controls that lead to the
 * dashboard. OnboardingContent records that onboarding was shown, reads the Firebase provider and
 * the Voyager navigator from composition locals, and passes them down to renderScaffoldContent.
 * While the pager is not on its last page, the bottom area shows page dots and a skip button; on
 * the last page it shows a start button instead. Both buttons log an analytics event and then
 * clear the navigator stack down to a new DashboardScreen.
 */
package pl.welnolia.mtauron.features.intro.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.coreUi.HorizontalPagerIndicatorIndicator
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonSecondary
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonText
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.LocalFirebaseProvider
import pl.welnolia.mtauron.features.main.dashboard.DashboardScreen
import pl.welnolia.mtauron.settings.local.device.WelnoliaDeviceDataStore
import app.resources.StringResources2
import app.resources.StringResources4

@Composable
internal fun OnboardingContent(welnoliaDeviceStorage: WelnoliaDeviceDataStore = koinInject()) {
    // LaunchedEffect keyed on Unit runs once each time this composable enters composition, not on
    // recomposition. The flag is therefore stored as soon as the screen appears, not when the user
    // finishes or skips.
    LaunchedEffect(Unit) {
        welnoliaDeviceStorage.setIsOnboardingShown(true)
    }
    val provider = LocalFirebaseProvider.current
    // currentOrThrow throws if no Voyager Navigator is provided above this composable, so the
    // screen must be hosted inside a Navigator.
    val navigator = LocalNavigator.currentOrThrow
    // The count lambda returns 3, so valid pages are 0, 1 and 2, and the pager starts on the first
    // one.
    val pagerState = rememberPagerState(initialPage = 0) { getPageCount() }
    WelnoliaScaffold(containerColor = WelnoliaTheme.colors.colorWhite) {
        renderScaffoldContent(pagerState, provider, navigator)
    }
}

@Composable
private fun renderScaffoldContent(
    pagerState: PagerState,
    provider: WelnoliaFirebaseProvider,
    navigator: Navigator
) {
    Column(
        modifier = Modifier.padding(vertical = 24.dp).fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives the pager all the height left over after the bottom controls are
        // measured.
        HorizontalPager(
            modifier = Modifier.weight(1f),
            state = pagerState
        ) { page ->
            horizontalPagerPage(page)
        }
        // The literal 2 below is the last page index only while getPageCount returns 3; changing
        // the page count means changing that check as well.
        Column(
            modifier = Modifier.padding(horizontal = 24.dp).padding(top = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The last page shows the start button instead of the indicator and the skip button
            if (pagerState.currentPage != 2) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Draws one dot per page and marks the dot whose index equals the current
                    // page. For example, on page 1 dots 0, 1 and 2 are drawn and only the middle
                    // one is active.
                    repeat(pagerState.pageCount) { iteration ->
                        HorizontalPagerIndicatorIndicator(iteration == pagerState.currentPage)
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
                WelnoliaButtonText(
                    modifier = Modifier.fillMaxWidth().padding(14.dp),
                    text = stringResource(StringResources2.skipText),
                    textStyle = WelnoliaTheme.typography.semiBold14(),
                    onClick = { onSkipOnboardingClick(provider, navigator) }
                )
            } else {
                WelnoliaButtonSecondary(
                    modifier = Modifier.padding(horizontal = 14.dp).height(height = 42.dp),
                    text = stringResource(StringResources4.startText),
                    textStyle = WelnoliaTheme.typography.semiBold14(),
                    onClick = { onStartOnboardingClick(provider, navigator) }
                )
            }
        }
    }
}

/**
 * Logs the start event before navigating, so the event is sent even though this screen then leaves
 * the stack.
 */
private fun onStartOnboardingClick(provider: WelnoliaFirebaseProvider, navigator: Navigator) {
    provider.logEvent("Start_onboardingu")
    // replaceAll leaves the dashboard as the only screen on the navigator stack.
    navigator.replaceAll(DashboardScreen())
}

/**
 * Read only by the pager state; the bottom controls take their dot count from
 * pagerState.pageCount.
 */
private fun getPageCount() = 3

/**
 * Reaches the same dashboard state as the start button; the two handlers differ only in the logged
 * event name.
 */
private fun onSkipOnboardingClick(provider: WelnoliaFirebaseProvider, navigator: Navigator) {
    provider.logEvent("Pomini\u0119cie_onboardingu")
    navigator.replaceAll(DashboardScreen())
}
