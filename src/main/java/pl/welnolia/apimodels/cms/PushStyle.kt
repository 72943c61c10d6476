/*
 * Push styles serialize under their wire value, which toString also returns, so encode and decode
 * both work through that string.
 */
package pl.welnolia.apimodels.cms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PushStyle(val value: String) {
    @SerialName("Text") TEXT("Text"),
    @SerialName("TextWithImage") TEXT_WITH_IMAGE("TextWithImage");

    override fun toString(): String = value

    companion object {
        fun encode(value: kotlin.Any?): kotlin.String? = if (value is PushStyle) "$value" else null

        /**
         * Matches the entry itself or its value case-insensitively, so "textwithimage" yields
         * TEXT_WITH_IMAGE, while null becomes "null" and yields null.
         */
        fun decode(value: kotlin.Any?): PushStyle? = entries.firstOrNull { value == it || it.toString().lowercase() == "$value".lowercase() }
    }
}
