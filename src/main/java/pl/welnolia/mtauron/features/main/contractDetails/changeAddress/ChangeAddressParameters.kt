/*
 * Wraps the customer ID numbers so they can be passed as a Parcelable or serialized with
 * kotlinx.serialization.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeAddress

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

@Parcelize
@Serializable
data class ChangeAddressParameters(
	val customerIDNumbers: CustomerIDNumbers,
) : Parcelable
