/*
 * Wraps CustomerIDNumbers so it can be passed as a Parcelable and serialized with
 * kotlinx.serialization.
 */
package pl.welnolia.mtauron.features.main.balanceDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

@Serializable
@Parcelize
data class BalanceParameters(
    val customerIDNumbers: CustomerIDNumbers
) : Parcelable
