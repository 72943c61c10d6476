/*
 * Parcelable navigation parameter that carries the customer ID numbers to the change-address
 * screen.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeAddress

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

@Parcelize
data class ChangeAddressParameters(
    val customerIDNumbers: CustomerIDNumbers,
) : Parcelable
