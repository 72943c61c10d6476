/*
 * Names login outcomes for PIN and biometric attempts plus session expiry; each constant is
 * serialized and printed as its wire string, and the companion helpers convert between constants
 * and strings.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LoginType(val value: String) {

    @SerialName(value = "PinSuccess")
    PIN_SUCCESS("PinSuccess"),

    @SerialName(value = "PinFailure")
    PIN_FAILURE("PinFailure"),

    @SerialName(value = "BiometricSuccess")
    BIOMETRIC_SUCCESS("BiometricSuccess"),

    @SerialName(value = "BiometricFailure")
    BIOMETRIC_FAILURE("BiometricFailure"),

    @SerialName(value = "SessionExpired")
    SESSION_EXPIRED("SessionExpired");


    override fun toString(): String = value

    companion object {
        /**
         * Returns the wire string, for example "PinFailure", only for a LoginType; any other input
         * yields null.
         */
        fun encode(value: kotlin.Any?): kotlin.String? = if (value is LoginType) "$value" else null

        /**
         * Decoding lowercases both sides, so "sessionexpired" returns SESSION_EXPIRED;
         * unrecognized strings return null rather than throwing.
         */
        fun decode(value: kotlin.Any?): pl.welnolia.apimodels.api.LoginType? = value?.let { data -> val normalized = "$data".lowercase(); entries.firstOrNull { data == it || normalized == "$it".lowercase() } }
    }
}
