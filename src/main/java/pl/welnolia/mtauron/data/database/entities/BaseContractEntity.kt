/*
 * Groups a contract's address, custom name, customer numbers and type; id defaults to a random
 * UUID.
 */
package pl.welnolia.mtauron.data.database.entities

import java.util.UUID

data class BaseContractEntity(
    val id: String = UUID.randomUUID().toString(),
    val addressData: AddressEntity?,
    val customName: String?,
    val customerIdNumbers: CustomerIDNumbersEntity?,
    val type: String?
)
