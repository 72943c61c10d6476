/*
 * One main settings row: an activity class, its SettingsType and its label string resource.
 */
package pl.welnolia.mtauron.data.model.settings

data class SettingsObject(
        var activityClassName: Class<*>,
        var settingsType: SettingsType,
        var displayedNameStringId: Int)
