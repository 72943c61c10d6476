package pl.welnolia.mtauron.features.leftSideMenu.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.stringResource
import app.resources.FastLoginStrings
import app.resources.NotificationSettingStrings
import app.resources.SettingsStrings
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.menuItem.WelnoliaMenuItemNavigation
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.AboutApplicationScreen
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.FastLoginSettingScreen
import pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting.NotificationSettingScreen
import pl.welnolia.mtauron.features.leftSideMenu.settings.termsOfServiceAndLicences.TermsOfServiceAndLicencesScreen

@Composable
internal fun SettingsContent() {
    // currentOrThrow throws when no Voyager Navigator encloses this composition, so
    // SettingsContent must be shown from a Navigator-hosted screen.
    val navigator = LocalNavigator.currentOrThrow
    // The empty topBar lambda leaves this scaffold without a top bar of its own.
    WelnoliaScaffold(
        topBar = {},
        content = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Items render top to bottom in call order. Each tap pushes a freshly constructed
                // screen onto the same navigator taken above.
                WelnoliaMenuItemNavigation(
                    text = stringResource(NotificationSettingStrings.notificationSettings()),
                    onClick = { navigator.push(NotificationSettingScreen()) },
                )
                // The 14.dp gaps equal the column padding, keeping spacing even around and between
                // items.
                Spacer(modifier = Modifier.height(14.dp))
                WelnoliaMenuItemNavigation(
                    text = stringResource(FastLoginStrings.fastLoginSetting),
                    onClick = { navigator.push(FastLoginSettingScreen()) },
                )
                Spacer(modifier = Modifier.height(14.dp))
                WelnoliaMenuItemNavigation(
                    text = stringResource(SettingsStrings.termsOfServiceAndLicences),
                    onClick = { navigator.push(TermsOfServiceAndLicencesScreen()) },
                )
                Spacer(modifier = Modifier.height(14.dp))
                WelnoliaMenuItemNavigation(
                    text = stringResource(SettingsStrings.aboutApplication),
                    onClick = { navigator.push(AboutApplicationScreen()) },
                )
            }
        },
    )
}
