/*
 * Wraps a CustomerIDNumbers in a Parcelable data class, with the parcel code generated by the
 * Parcelize plugin.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

@Parcelize
data class ContractDetailsParameters(val customerIDNumbers: CustomerIDNumbers) : Parcelable
