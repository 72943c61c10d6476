/*
 * Separates the two flows of the phone-number form: Change carries customer ID numbers, Update a
 * contract count.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

sealed class ChangePhoneNumberType : Parcelable {
    /**
     * True only for Update above one contract: 2 gives true, 1 gives false; Change is always
     * false.
     */
    val hasMultipleContracts: Boolean
        get() = when (this) {
            is Change -> false
            is Update -> numberOfContracts > 1
        }

    @Parcelize
    data class Change(val customerIDNumbers: CustomerIDNumbers) : ChangePhoneNumberType()

    @Parcelize
    data class Update(val numberOfContracts: Int) : ChangePhoneNumberType()
}
