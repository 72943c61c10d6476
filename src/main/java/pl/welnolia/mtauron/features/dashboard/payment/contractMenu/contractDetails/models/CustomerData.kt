/*
 * Parcelable holder of customer contact data; fullName defaults to both names joined by one space,
 * so two null names give a single space.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomerData(
    val firstName: String? = null,
    val lastName: String? = null,
    val contactNumber: String?  = null,
    val email: String? = null,
    val isContactNumberTemporary: Boolean? = null,
    val fullName: String = "${firstName.orEmpty()} ${lastName.orEmpty()}"
): Parcelable
