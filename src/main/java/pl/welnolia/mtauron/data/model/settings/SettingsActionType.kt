/*
 * Names the actions of the legal acts list, one per SettingsLicense entry in
 * SettingsConfiguration.
 */
package pl.welnolia.mtauron.data.model.settings

enum class SettingsActionType {
    TERMS_OF_SERVICE,
    OPEN_SOURCE_LICENSES,
    TITILIUM_FONT
}
