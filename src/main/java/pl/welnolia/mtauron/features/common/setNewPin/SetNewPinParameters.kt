/*
 * Parcelable and serializable bundle of the navigation type that the new-PIN screen receives.
 */
package pl.welnolia.mtauron.features.common.setNewPin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.features.common.setNewPin.models.SetNewPinNavigationType

@Parcelize
@Serializable
data class SetNewPinParameters(val nextNavigationType: SetNewPinNavigationType) : Parcelable
