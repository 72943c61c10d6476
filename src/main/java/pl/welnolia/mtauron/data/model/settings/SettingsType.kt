/*
 * Tags main settings rows. SettingsConfiguration uses every value except AGREEMENTS_SETTINGS.
 */
package pl.welnolia.mtauron.data.model.settings

enum class SettingsType {
    NOTIFICATION_SETTINGS,
    FASTLOGIN_SETTINGS,
    AGREEMENTS_SETTINGS,
    LEGAL_ACTS_SETTING,
    ABOUT_APP
}
