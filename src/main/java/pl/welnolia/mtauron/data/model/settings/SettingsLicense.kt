/*
 * One legal acts row: a label string resource paired with its SettingsActionType.
 */
package pl.welnolia.mtauron.data.model.settings

data class SettingsLicense(
        var displayTitleId: Int,
        var settingsActionType: SettingsActionType
)
