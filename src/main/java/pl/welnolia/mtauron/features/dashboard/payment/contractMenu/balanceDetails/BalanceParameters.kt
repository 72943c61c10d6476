/*
 * Carries the customer's ID numbers as a Parcelable value that seeds the balance view model's
 * initial state.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.balanceDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

@Parcelize
data class BalanceParameters(
    val customerIDNumbers: CustomerIDNumbers
): Parcelable
