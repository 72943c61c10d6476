/*
 * Carries the customer's ID numbers to the e-invoice screen, and can be serialized or parcelled
 * along with that screen.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeToEInvoice

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

@Serializable
@Parcelize
data class ChangeToEInvoiceParameters(val customerIDNumbers: CustomerIDNumbers) : Parcelable
