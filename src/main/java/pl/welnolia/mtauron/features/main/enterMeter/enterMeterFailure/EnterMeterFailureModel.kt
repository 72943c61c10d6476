/*
 * Nullable code and message passed to the failure screen, which displays only the message.
 */
package pl.welnolia.mtauron.features.main.enterMeter.enterMeterFailure

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class EnterMeterFailureModel(
    val code: Int?,
    val message: String?
) : Parcelable
