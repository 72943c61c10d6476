/*
 * Parcelable bundle of the current phone number and the flow type, passed into the
 * change-phone-number view model.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangePhoneNumberParameters(val currentPhoneNumber: String, val type: ChangePhoneNumberType) : Parcelable
