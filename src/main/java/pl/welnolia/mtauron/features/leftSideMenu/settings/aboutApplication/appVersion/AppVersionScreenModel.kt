/*
 * Loads the app's current-version information through the update manager into screen state, then
 * uses it to choose which dialog to show. The state holds that information as an Async value that
 * starts Uninitialized. getAppInformation fills it in, and showAppVersionInfoDialog reads it, so
 * the dialog choice depends on what has been loaded by then.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.appVersion

import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.domain.handlers.WelnoliaCurrentVersion
import pl.welnolia.mtauron.domain.handlers.WelnoliaUpdateManager
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.appVersion.components.NewestAppVersionDialog
import pl.welnolia.mtauron.features.update.UpdateAvailableDialog

class AppVersionScreenModel(
    callInit: Boolean = true,
    private val welnoliaUpdateManager: WelnoliaUpdateManager,
) : BaseScreenModel<AppVersionScreenModel.AppVersionState, AppVersionScreenModel.AppVersionSideEffect>(
    initialState = AppVersionScreenModel.AppVersionState(),
) {
    init {
        // With callInit false nothing is loaded until getAppInformation is called, and version
        // stays Uninitialized.
        if (callInit) {
            getAppInformation()
        }
    }

    fun getAppInformation() {
        intent(save = true) {
            async {
                welnoliaUpdateManager.checkCurrentVersion()
            }.execute(reducer = {
                state.copy(version = it)
            })
        }
    }

    fun showAppVersionInfoDialog() {
        intent(save = true) {
            // A null version() result fails the == true check and, like a version without an
            // update, leads to NewestAppVersionDialog.
            if (currentState.version()?.isUpdateAvailable() == true) {
                postSideEffect(AppVersionSideEffect.ShowInAppUpdateAvailable)
            } else {
                addDialog(dialog = NewestAppVersionDialog)
            }
        }
    }

    fun showUpdateDialogAvailable() {
        // Adds the dialog directly, outside intent, without reading the version state.
        addDialog(dialog = UpdateAvailableDialog)
    }

    data class AppVersionState(
        val version: Async<WelnoliaCurrentVersion> = Uninitialized,
    )

    sealed class AppVersionSideEffect {
        data object ShowInAppUpdateAvailable : AppVersionSideEffect()
    }
}
