/*
 * Defines notification kinds whose value string is both the serial name and the toString output,
 * with companion helpers converting entries to and from it.
 */
package pl.welnolia.apimodels.cms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class NotificationKind(val value: String) {
    @SerialName("Maintenance") MAINTENANCE("Maintenance"),
    @SerialName("Sales") SALES("Sales");

    override fun toString(): String = value

    companion object {
        fun encode(value: Any?): String? = if (value is NotificationKind) "$value" else null

        /**
         * Matches the entry itself or its string case-insensitively, so "sales" gives SALES; null
         * or unknown input gives null.
         */
        fun decode(value: Any?): NotificationKind? = entries.firstOrNull { value == it || value.toString().lowercase() == "$it".lowercase() }
    }
}
