/*
 * Keeps the state of the app-version screen: the installed version name, read once at
 * construction, and the outcome of a remote version check. initialize starts the check through the
 * update manager and stores its result in state. showAppVersionInfoDialog later reads that result
 * to either push an in-app update event or queue the newest-version dialog.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.appVersion

import pl.welnolia.mtauron.core.handlers.PlatformEventHandler
import pl.welnolia.mtauron.core.handlers.models.PlatformEvent
import pl.welnolia.mtauron.core.providers.BuildConfigProvider
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.appVersion.components.NewestAppVersionDialog
import pl.welnolia.mtauron.features.update.UpdateAvailableDialog
import pl.welnolia.mtauron.settings.remote.WelnoliaCurrentVersion
import pl.welnolia.mtauron.settings.remote.WelnoliaUpdateManager

class AppVersionViewModel(
    private val welnoliaUpdateManager: WelnoliaUpdateManager,
    private val platformEventHandler: PlatformEventHandler,
    buildConfigProvider: BuildConfigProvider
) : BaseViewModel<AppVersionViewModel.AppVersionState, Unit>(AppVersionViewModel.AppVersionState(currentVersionname = buildConfigProvider.versionName)) {

    /**
     * Only delegates, so each call starts a fresh version check.
     */
    fun initialize() {
        getAppInformation()
    }

    fun showAppVersionInfoDialog() = intent {
        // Only a confirmed true opens the in-app update. A version not loaded yet or a false flag
        // shows the newest-version dialog.
        if (currentState.version()?.isUpdateAvailable == true) {
            platformEventHandler.pushEvent(PlatformEvent.OpenInAppUpdate)
        }else{
            addDialog(NewestAppVersionDialog)
        }
    }

    /**
     * Queues the update dialog without looking at the loaded version.
     */
    fun showUpdateDialogAvailable() = addDialog(UpdateAvailableDialog)

    fun getAppInformation() =
        intent {
            async {
                welnoliaUpdateManager.checkCurrentVersion()
            }.execute {
                // Each outcome that execute passes in replaces version, while currentVersionname
                // is left as it was.
                state.copy(
                    version = it
                )
            }
        }

    data class AppVersionState(val version: Async<WelnoliaCurrentVersion> = Uninitialized, val currentVersionname: String)
}
