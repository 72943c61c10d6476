/*
 * Enum of link action kinds. Each constant's serial name, toString result and encoded string all
 * equal the value it carries.
 */
package pl.welnolia.apimodels.cms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ActionType(val value: String) {
    
    @SerialName(value = "NativeBrowser") NATIVE_BROWSER("NativeBrowser"),

    @SerialName(value = "InAppWebview") IN_APP_WEBVIEW("InAppWebview"),

    @SerialName(value = "Event") EVENT("Event");

    override fun toString(): String {
        return value
    }

    companion object {

        /**
         * Returns the constant equal to the input, or the first whose value matches the input's
         * string form ignoring case: "event" gives EVENT. Null or unmatched input gives null.
         */
        fun decode(value: kotlin.Any?): ActionType? = value?.let {

            val parsedValue = it.toString().lowercase()
            return ActionType.values().firstOrNull { value -> it == value || value.toString().lowercase() == parsedValue }
        }

        /**
         * Any input that is not an ActionType gives null, not its string.
         */
        fun encode(value: kotlin.Any?): kotlin.String? = if (value is ActionType) "$value" else null
    }
}
