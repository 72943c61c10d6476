/*
 * Bundles immutable payment details with account information, consent status and whether changing
 * to e-invoice is possible.
 */
package pl.welnolia.mtauron.domain.model

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.features.main.payment.model.PaymentDetails

data class ContractsWithCustomerObjections(
    val paymentDetails: ImmutableList<PaymentDetails>,
    val accountInformation: AccountInformation,
    val consentStatus: ConsentStatus,
    val canChangeToEInvoice: Boolean,
)
