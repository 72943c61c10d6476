/*
 * Holds password rules for registration, serializable with kotlinx serialization and parcelable,
 * so it can pass between Android components.
 */
package pl.welnolia.mtauron.features.intro.registration.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class RegistrationPasswordValidationParameters(
    val information: String,
    val lengthMin: Int,
    val regex: String,
    val regexMessage: String,
    val regexMinGroup: Int
) : Parcelable
