/*
 * Wraps the customer ID numbers that ContractDetailsScreen carries and passes to its view model
 * through Koin.
 */
package pl.welnolia.mtauron.features.main.contractDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

@Parcelize
@Serializable
data class ContractDetailsParameters(
    val customerIDNumbers: CustomerIDNumbers
) : Parcelable
