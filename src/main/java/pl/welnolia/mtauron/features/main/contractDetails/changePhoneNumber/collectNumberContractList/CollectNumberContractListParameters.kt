/*
 * Carries the phone number into the contract-list screen, and can be parcelled or serialized with
 * it.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CollectNumberContractListParameters(
    val phoneNumber: String,
) : Parcelable
