/*
 * Builds the scrollable side drawer content: a logo header followed by a sequence of menu rows,
 * two of which appear only when their flags are set. Most rows hand a screen object to onNavigate,
 * while help and logout call their own callbacks, and several rows log an analytics event through
 * the composition-local provider before acting. The drawer-open flag drives the logo's entrance
 * animation, is passed to every row, and triggers a reset of the scroll position to the top
 * whenever the drawer closes. Each row also gets a position number, shifted down by the count of
 * hidden optional rows computed near the top.
 */
package pl.welnolia.mtauron.features.leftSideMenu

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.LocalFirebaseProvider
import pl.welnolia.mtauron.features.common.inAppWebView.InAppWebViewScreen
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersScreen
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersType
import pl.welnolia.mtauron.features.leftSideMenu.notifications.NotificationsScreen
import pl.welnolia.mtauron.features.leftSideMenu.prescribe.PrescribeScreen
import pl.welnolia.mtauron.features.leftSideMenu.renewal.RenewalScreen
import pl.welnolia.mtauron.features.leftSideMenu.settings.SettingsScreen
import pl.welnolia.mtauron.features.main.energyAdvisorSelector.EnergyAdvisorSelectorScreen
import app.resources.CollectNumberStringsA
import app.resources.DrawableResources
import app.resources.IconRegistry
import app.resources.StringResources2
import app.resources.StringResources3
import app.resources.StringResources4
import app.resources.Strings
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.manage_online
import mtauron.composeapp.generated.resources.renew_contract

/**
 * The two URLs are handed unchanged to the in-app web view rows, and showAlternateIcon only
 * switches which icon the notifications row uses.
 */
@Composable
fun LeftSideMenu(
    onHelpClick: () -> Unit,
    onNavigate: (Any) -> Unit,
    onLogout: () -> Unit,
    showAlternateIcon: Boolean,
    showEnergyAdvisor: Boolean,
    showRenewal: Boolean,
    isDrawerOpen: Boolean,
    reportAccidentUrl: String,
    plannedOffAndAccidentsUrl: String,
) {
    // Read once per composition and captured by the click lambdas of the renewal, energy advisor,
    // outages, accident and logout rows.
    val firebaseProvider = LocalFirebaseProvider.current
    // One scroll state is shared by the verticalScroll modifier and the reset effect below, so the
    // effect moves the same list the user scrolls.
    val scrollState = rememberScrollState()

    // The effect restarts whenever isDrawerOpen changes and also runs on first composition, but it
    // acts only in the closed case, so a reopened drawer starts at the top.
    LaunchedEffect(isDrawerOpen) {
        if (!isDrawerOpen) {
            // Scrolling by the negative of the current offset returns to zero in one step; for
            // example, a value of 320 gives scrollBy(-320f), which ends at 0.
            scrollState.scrollBy((0 - scrollState.value).toFloat())
        }
    }

    // Item positions move up by one for every optional entry that is hidden.
    val secondOptionalHidden = if (!showEnergyAdvisor) 1 else 0
    // This counter follows showRenewal, which gates the renewal item at position 2.
    // secondOptionalHidden follows showEnergyAdvisor, which gates the item after the offers entry.
    val firstOptionalHidden = if (!showRenewal) 1 else 0

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(color = WelnoliaTheme.colors.colorWhite),
    ) {
        // systemBarsPadding comes after verticalScroll, so the insets pad the scrolled content and
        // scroll away with it instead of staying fixed.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header keeps its fixed 100dp height while the logo is hidden, so the rows below
            // do not jump when the logo animates in.
            Column(
                modifier =
                    Modifier
                        .height(100.dp)
                        .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
            ) {
                // On open the logo slides in from one full width to the left over 250ms while
                // fading in; ExitTransition.None removes it at once when the drawer closes.
                AnimatedVisibility(
                    visible = isDrawerOpen,
                    enter = slideInHorizontally(animationSpec = tween(250)) { -it } + fadeIn(),
                    exit = ExitTransition.None,
                ) {
                    Image(painter = painterResource(IconRegistry.logo), contentDescription = null)
                }
            }
            // The second argument is the row's position; this row is always shown, so its position
            // stays at 1.
            LeftSideMenuItem(isDrawerOpen, 1, icon = IconRegistry.prescribeIcon, text = stringResource(StringResources2.prescribeTitle)) { onNavigate(PrescribeScreen()) }
            if (showRenewal) {
                LeftSideMenuItem(isDrawerOpen, 2, icon = IconRegistry.renewalIcon, text = stringResource(Res.string.renew_contract)) {
                    // The analytics event is logged before navigation, so it is recorded even if
                    // navigation then changes the screen.
                    firebaseProvider.logEvent("Klik_przycisk_odnowienie_umowy_menu")

                    onNavigate(RenewalScreen())
                }
            }
            // The 45dp spacer indents the divider from the left edge instead of running it full
            // width.
            Row {
                Spacer(modifier = Modifier.width(45.dp))
                WelnoliaDivider()
            }
            // With showRenewal false this row gets 3 - 1 = 2, directly after the prescribe row.
            LeftSideMenuItem(
                isDrawerOpen,
                3 - firstOptionalHidden,
                icon = if (showAlternateIcon) IconRegistry.notificationsAlternateIcon else IconRegistry.notificationsIcon,
                stringResource(StringResources2.notificationsTitle),
            ) {
                onNavigate(NotificationsScreen())
            }
            // This is 4 when the position-2 item is shown and 3 when it is hidden. The showEnergyAdvisor
            // item below is given this same value.
            val offersIndex = 4 - firstOptionalHidden
            // The OFFERS and MANAGE_ONLINE types open the same screen in two modes; the manage
            // online row further down uses the other type.
            LeftSideMenuItem(isDrawerOpen, offersIndex, icon = DrawableResources.offersIcon, text = stringResource(CollectNumberStringsA.manageOffersTitle)) { onNavigate(ManageOnlineAndOffersScreen.create(ManageOnlineOffersType.OFFERS)) }
            if (showEnergyAdvisor) {
                LeftSideMenuItem(isDrawerOpen, offersIndex, icon = IconRegistry.energyAdvisorIcon, text = stringResource(StringResources3.renewalTileTitle), subtitleText = stringResource(Strings.compareYourOffer), hasNotification = true) {
                    firebaseProvider.logEvent("Klik_przycisk_kalkulator_menu_boczne")

                    onNavigate(EnergyAdvisorSelectorScreen())
                }
            }
            // When both optional rows are hidden this is 2, so manage online gets 5 - 2 = 3 and
            // logout gets 10 - 2 = 8; when both are shown it is 0 and those rows keep 5 and 10.
            val hiddenCount = firstOptionalHidden + secondOptionalHidden
            LeftSideMenuItem(isDrawerOpen, 5 - hiddenCount, icon = IconRegistry.manageOnlineIcon, text = stringResource(Res.string.manage_online)) { onNavigate(ManageOnlineAndOffersScreen.create(ManageOnlineOffersType.MANAGE_ONLINE)) }
            LeftSideMenuItem(isDrawerOpen, 6 - hiddenCount, icon = IconRegistry.plannedOutagesIcon, text = stringResource(StringResources2.plannedOutagesTitle)) {
                // The event is logged first, then plannedOffAndAccidentsUrl opens in the in-app
                // web view.
                firebaseProvider.logEvent("Klik_szukaj_planowanych_wy\u0142_awarii")
                onNavigate(
                    InAppWebViewScreen.create(true, plannedOffAndAccidentsUrl),
                )
            }
            LeftSideMenuItem(isDrawerOpen, 7 - hiddenCount, icon = IconRegistry.reportAccidentIcon, text = stringResource(StringResources2.accidentReportTitle)) {
                // This row follows the same log-then-open pattern as the outages row above, but
                // with reportAccidentUrl.
                firebaseProvider.logEvent("Klik_zglo\u015b_awari\u0119")
                onNavigate(InAppWebViewScreen.create(true, reportAccidentUrl))
            }
            // Help does not go through onNavigate; onHelpClick is passed unchanged as the row's
            // click handler.
            LeftSideMenuItem(isDrawerOpen, 8 - hiddenCount, icon = IconRegistry.helpIcon, text = stringResource(StringResources4.helpTitle), onClick = onHelpClick)
            LeftSideMenuItem(isDrawerOpen, 9 - hiddenCount, icon = IconRegistry.settingsIcon, text = stringResource(StringResources4.settingsTitle)) { onNavigate(SettingsScreen()) }
            // Logout logs its event and then calls onLogout; no screen object is passed to
            // onNavigate.
            LeftSideMenuItem(isDrawerOpen, 10 - hiddenCount, icon = IconRegistry.logoutIcon, text = stringResource(StringResources4.logoutTitle)) {
                firebaseProvider.logEvent("Wylogowanie")

                onLogout()
            }
            // The 80dp spacer leaves blank space below the last row at the end of the scroll.
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}
