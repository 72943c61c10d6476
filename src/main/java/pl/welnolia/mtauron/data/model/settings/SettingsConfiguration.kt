/*
 * Holds the two fixed lists that describe the settings UI. The main list pairs each activity class
 * with a SettingsType and a string resource for its label. The legal acts list pairs a label
 * resource with a SettingsActionType. Both lists are declared with var, so any code can reassign
 * them after the object is initialised.
 */
package pl.welnolia.mtauron.data.model.settings

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.ui.aboutApplication.AboutApplicationActivity
import pl.welnolia.mtauron.ui.settings.easyLoginSettings.EasyLoginSettingsActivity
import pl.welnolia.mtauron.ui.settings.license.LicenseActivity
import pl.welnolia.mtauron.ui.settings.notificationSettings.NotificationSettingsActivity

/**
 * Uses SettingsObject list for main settings screen creation.
 */

object SettingsConfiguration {
    /**
     * The four entries keep the order written here. AGREEMENTS_SETTINGS has no entry, and the
     * LicenseActivity row is the one tagged LEGAL_ACTS_SETTING.
     */
    var configuration = listOf(
            SettingsObject(
                    NotificationSettingsActivity::class.java,
                    SettingsType.NOTIFICATION_SETTINGS,
                    R.string.notificationOptionText),
            SettingsObject(
                    EasyLoginSettingsActivity::class.java,
                    SettingsType.FASTLOGIN_SETTINGS,
                    R.string.fastLoginConfigOptionText),
            SettingsObject(
                    LicenseActivity::class.java,
                    SettingsType.LEGAL_ACTS_SETTING,
                    R.string.agreementsViewLegalActs),
            SettingsObject(
                    AboutApplicationActivity::class.java,
                    SettingsType.ABOUT_APP,
                    R.string.aboutApplicationText)
    )

    /**
     * Used for legal action screen creation
     */
    var legalActsItem = listOf(
            SettingsLicense(
                    R.string.agreementsViewRegulations,
                    SettingsActionType.TERMS_OF_SERVICE
            ),
            SettingsLicense(
                    R.string.openSourceText,
                    SettingsActionType.OPEN_SOURCE_LICENSES
            ),
            SettingsLicense(
                    R.string.titilliumWebText,
                    SettingsActionType.TITILIUM_FONT
            )
    )

}
