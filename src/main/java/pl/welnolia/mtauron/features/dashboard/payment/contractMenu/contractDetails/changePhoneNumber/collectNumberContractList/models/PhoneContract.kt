/*
 * One row of the phone-number contract list: nullable domain fields plus list-only values. Each
 * instance gets a fresh random lazyColumnId, isSelected defaults to false and positionOnList to
 * -1.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber.collectNumberContractList.models

import java.util.UUID

import pl.welnolia.mtauron.domain.model.Address
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

data class PhoneContract(
    val lazyColumnId: String = UUID.randomUUID().toString(),
    val addressData: Address?,
    val customName: String?,
    val customerIdNumbers: CustomerIDNumbers?,
    val id: String?,
    val phoneNumber: String?,
    val type: String?,
    val isSelected: Boolean = false,
    val positionOnList: Int = -1,
)
