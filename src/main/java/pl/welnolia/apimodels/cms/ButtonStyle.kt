/*
 * Enum of button display styles. Each style's serial name and toString result are the value string
 * it holds.
 */
package pl.welnolia.apimodels.cms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ButtonStyle(val value: String) {
    
    @SerialName(value = "Button") BUTTON("Button"),

    @SerialName(value = "Link") LINK("Link");

    override fun toString(): String {
        return value
    }

    companion object {

        /**
         * Matches case-insensitively against each constant's value, so "LINK" yields LINK. A
         * ButtonStyle passed in returns itself, and null yields null.
         */
        fun decode(value: kotlin.Any?): ButtonStyle? = value?.let {

            val parsedValue = it.toString().lowercase()
            return ButtonStyle.values().firstOrNull { value -> it == value || value.toString().lowercase() == parsedValue }
        }

        /**
         * Returns null for anything other than a ButtonStyle.
         */
        fun encode(value: kotlin.Any?): kotlin.String? = if (value is ButtonStyle) "$value" else null
    }
}
