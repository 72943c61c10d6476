/*
 * Maps a tapped license entry to a screen by its action type and asks the attached view to open
 * it, choosing the PDF by a fixed type string.
 */
package pl.welnolia.mtauron.ui.settings.license

import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.model.settings.SettingsActionType
import pl.welnolia.mtauron.data.model.settings.SettingsLicense

class LicensePresenter : BasePresenter<LicenseView>() {

    fun handleSettingsLicenseType(settingsType: SettingsLicense?) {
        // A null entry or any other action type falls to the empty branch, so the tap does
        // nothing.
        when (settingsType?.settingsActionType) {
            SettingsActionType.OPEN_SOURCE_LICENSES -> {
                view?.startOpenSourceView()
            }
            SettingsActionType.TERMS_OF_SERVICE -> {
                view?.startPdfView("TERMS_OF_LICENSE")
            }
            SettingsActionType.TITILIUM_FONT -> {
                view?.startPdfView("TITILIUM_FONT_PDF")
            }
            else -> {
            }
        }
    }
}
