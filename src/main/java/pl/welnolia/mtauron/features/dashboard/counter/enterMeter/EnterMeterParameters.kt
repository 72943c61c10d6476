/*
 * Bundles the values needed to open the meter-entry screen so they can travel in a Parcelable
 * screen.
 */
package pl.welnolia.mtauron.features.dashboard.counter.enterMeter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

@Parcelize
data class EnterMeterParameters(
  val isMeterReadDisabled: Boolean,
  val customerIdNumbers: CustomerIDNumbers
) : Parcelable
