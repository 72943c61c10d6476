/*
 * Defines consent states as enum constants whose wire names equal their value strings; encode and
 * decode convert between those strings and the constants.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ConsentStatus(val value: kotlin.String) {

        @SerialName(value = "NoInformation") NO_INFORMATION("NoInformation"),

        @SerialName(value = "Granted") GRANTED("Granted"),

        @SerialName(value = "Revoked") REVOKED("Revoked");

        override fun toString(): kotlin.String = value

        companion object {
            /**
             * Gives the value string, for example "NoInformation", only for ConsentStatus
             * arguments; anything else gives null.
             */
            fun encode(value: kotlin.Any?): kotlin.String? = if (value is ConsentStatus) "$value" else null

            /**
             * Lowercases the input before matching, so "NOINFORMATION" becomes "noinformation" and
             * decodes to NO_INFORMATION; null or unrecognised input returns null.
             */
            fun decode(value: kotlin.Any?): ConsentStatus? = if (value == null) null else when ("$value".lowercase()) {
                "noinformation" -> ConsentStatus.NO_INFORMATION
                "granted" -> ConsentStatus.GRANTED
                "revoked" -> ConsentStatus.REVOKED
                else -> null
            }
        }
    }
