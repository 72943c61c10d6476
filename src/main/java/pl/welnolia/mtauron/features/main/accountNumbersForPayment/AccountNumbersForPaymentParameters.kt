/*
 * Bundles the customer identifiers into one value that is both serializable and parcelable, used
 * as this screen's arguments.
 */
package pl.welnolia.mtauron.features.main.accountNumbersForPayment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

@Serializable
@Parcelize
data class AccountNumbersForPaymentParameters(val customerIDNumbers: CustomerIDNumbers) : Parcelable
