/*
 * Holds one contract's data for the payments screen: its type, address, optional name and customer
 * numbers, and its payments as a read-only list.
 */
package pl.welnolia.mtauron.features.main.payment.model

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.domain.model.Address
import pl.welnolia.mtauron.domain.model.ContractType
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.PaymentModel

/**
 * getPaymentsForAutoPay uses customerIDNumbers to fill in the customer number of any payment that
 * has none.
 */
data class PaymentDetails(
    val id: String,
    val name: String?,
    val contractType: ContractType,
    val customerIDNumbers: CustomerIDNumbers?,
    val address: Address,
    val displayEnergyAssistant: Boolean,
    val payments: ImmutableList<PaymentModel>,
)
