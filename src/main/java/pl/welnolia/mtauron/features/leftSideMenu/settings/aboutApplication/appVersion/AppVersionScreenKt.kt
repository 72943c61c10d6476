/*
 * Draws the app version page from an Orbit view model. It collects the container state and a
 * separate dialog flow, starts loading through initialize, and shows two info rows and a check
 * button once the version value has loaded. User actions call back into the view model: retry
 * reloads the app information, the button asks for the newest-version dialog, and dismissing calls
 * removeDialog. JvmName keeps the JVM facade class named AppVersionScreenKt.
 */
@file:JvmName("AppVersionScreenKt")

package pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.appVersion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import app.resources.Strings
import mtauron.composeapp.generated.resources.*
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaAlertDialog
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.coreUi.state.WelnoliaLoading
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.appVersion.components.AboutAppItem
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.appVersion.components.NewestAppVersionDialog

@Composable
internal fun AppVersionContent(viewModel: AppVersionViewModel) {
  // Delegated Orbit state, so each new state emitted by the view model recomposes this function.
  val state by viewModel.collectAsState()

  WelnoliaSingleTimeEffect {
    viewModel.initialize()
  }

  // The dialog comes from its own flow, collected apart from the Orbit state, and its current
  // value is read on each recomposition.
  val dialogState = viewModel.dialogState.collectAsState()
  // The handler's dismiss and the dialog's close button both call removeDialog, so every way of
  // closing clears the same dialog state.
  WelnoliaDialogHandler(dialogState.value, viewModel::removeDialog) {
    // Only NewestAppVersionDialog is drawn here; any other dialog value renders nothing.
    when (it) {
      is NewestAppVersionDialog -> WelnoliaAlertDialog(viewModel::removeDialog) {
        NewestAppVersionDialog(viewModel::removeDialog)
      }
      else -> {}
    }
  }

  WelnoliaScaffold(topBar = { WelnoliaAppBar(title = stringResource(Strings.aboutApplicationTitle.value)) }) {
    val version = state.version

    // The column renders only once the version async value has loaded, and `this` is that loaded
    // value. Retry calls getAppInformation, not initialize.
    FullscreenAsyncHandler(
      state = version,
      onReload = viewModel::getAppInformation,
      loading = { WelnoliaLoading() },
    ) {
      Column(
        modifier = Modifier.fillMaxSize()
          .padding(14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // The version shown comes from the Orbit state field, not from the loaded async value.
        AboutAppItem(
          title = stringResource(Res.string.now_installed_version_title),
          subtitle = stringResource(Res.string.application_number),
          value = state.currentVersionname,
          icon = Res.drawable.icon_device_mobile
        )

        Spacer(modifier = Modifier.height(14.dp))

        AboutAppItem(
          title = stringResource(Res.string.bezpiecze_stwo_title),
          subtitle = date,
          icon = Res.drawable.IconInfoPrimary
        )

        Spacer(modifier = Modifier.height(28.dp))

        Row(
          modifier = Modifier,
          verticalAlignment = Alignment.Top
        ) {
          // This weighted spacer takes all the free width in the Row, which pushes the button to
          // the right edge.
          Spacer(modifier = Modifier.weight(1f))

          // Tapping only asks the view model for the dialog; the dialog then appears through the
          // dialogState handler above.
          WelnoliaButtonPrimary(
            modifier = Modifier.padding(12.dp),
            text = stringResource(Res.string.app_version_checker_newest_version),
            onClick = viewModel::showAppVersionInfoDialog
          )
        }
      }
    }
  }
}
