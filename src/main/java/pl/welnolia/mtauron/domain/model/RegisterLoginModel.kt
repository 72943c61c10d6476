/*
 * Wraps a login type; success means either PIN or biometric success.
 */
package pl.welnolia.mtauron.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class RegisterLoginModel(
    val loginType: LogLoginType
){
    fun isSuccess(): Boolean = loginType == LogLoginType.PIN_SUCCESS || loginType == LogLoginType.BIOMETRIC_SUCCESS
}
