/*
 * Holds one contract's payment data: id, optional name, contract type, optional customer numbers,
 * address, an energy-assistant display flag, and the payments that the auto-pay extension
 * flattens.
 */
package pl.welnolia.mtauron.features.dashboard.payment.model

import Z7.b_2
import pl.welnolia.mtauron.domain.model.Address
import pl.welnolia.mtauron.domain.model.ContractType
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.PaymentModel

data class PaymentDetails(
	val id: String,
	val name: String?,
	val contractType: ContractType,
	val customerIDNumbers: CustomerIDNumbers?,
	val address: Address,
	val displayEnergyAssistant: Boolean,
	val payments: b_2<PaymentModel>,
)
