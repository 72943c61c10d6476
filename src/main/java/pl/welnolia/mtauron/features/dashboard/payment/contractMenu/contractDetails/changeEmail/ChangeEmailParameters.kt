/*
 * Carries the customer identifiers, the current address and whether the address may be removed
 * into the change-email screen; @Parcelize generates its parcel code.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeEmail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

@Parcelize
data class ChangeEmailParameters(
    val customerIDNumbers: CustomerIDNumbers,
    val currentEmail: String,
    val isEmailAddressRemovable: Boolean,
) : Parcelable
