/*
 * Holds a password check result; either flag may be null.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin.models

data class PasswordCheck(
    val isValid: Boolean?,
    val isBlocked: Boolean?,
)
