/*
 * Holds a failure code and message, and is parcelable so a screen can carry it.
 */
package pl.welnolia.mtauron.features.dashboard.counter.enterMeter.enterMeterFailure

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnterMeterFailureModel(
    val code: Int?,
    val message: String?
) : Parcelable
