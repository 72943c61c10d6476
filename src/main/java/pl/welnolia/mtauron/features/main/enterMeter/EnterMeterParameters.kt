/*
 * Bundles the read-disabled flag and customer identifiers for the enter-meter view model, storable
 * through Parcelable or kotlinx serialization.
 */
package pl.welnolia.mtauron.features.main.enterMeter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

@Parcelize
@Serializable
internal data class EnterMeterParameters(
    val isMeterReadDisabled: Boolean,
    val customerIdNumbers: CustomerIDNumbers,
) : Parcelable
