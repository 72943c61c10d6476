/*
 * Lists three contexts for setting a new PIN, and can be serialized with kotlinx.serialization.
 */
package pl.welnolia.mtauron.features.common.setNewPin.models

import kotlinx.serialization.Serializable

@Serializable
enum class SetNewPinNavigationType {
    ON_ONBOARDING,
    ON_SETTINGS_CHANGE,
    ON_SETTINGS_NEW
}
