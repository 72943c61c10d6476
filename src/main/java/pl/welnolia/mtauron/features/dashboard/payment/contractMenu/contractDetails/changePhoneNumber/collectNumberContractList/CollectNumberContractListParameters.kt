/*
 * Wraps the phone number as a Parcelable value that the screen hands to its view model.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber.collectNumberContractList

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CollectNumberContractListParameters(val phoneNumber: String) : Parcelable
