/*
 * Defines the client operating systems as enum constants whose serial names equal their value
 * strings, so JSON and the encode and decode helpers use one spelling.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ClientOperatingSystem(val value: kotlin.String) {

        @SerialName(value = "IOS") IOS("IOS"),

        @SerialName(value = "Android") ANDROID("Android"),

        @SerialName(value = "Huawei") HUAWEI("Huawei");

        override fun toString(): kotlin.String = value

        companion object {
            /**
             * Returns the value string through toString, or null for any argument that is not this
             * enum.
             */
            fun encode(value: kotlin.Any?): kotlin.String? = if (value is ClientOperatingSystem) "$value" else null

            /**
             * Matches case-insensitively on the argument's string form, so "ios" and "IOS" both
             * give IOS; unknown text yields null instead of throwing.
             */
            fun decode(value: kotlin.Any?): ClientOperatingSystem? = if (value == null) null else when ("$value".lowercase()) {
                "ios" -> ClientOperatingSystem.IOS
                "android" -> ClientOperatingSystem.ANDROID
                "huawei" -> ClientOperatingSystem.HUAWEI
                else -> null
            }
        }
    }
