/*
 * Immutable contract record with a nullable address, name, identifiers and type; if no id is
 * given, a fresh random UUID string is assigned.
 */
package pl.welnolia.mtauron.data.entities

import com.benasher44.uuid.uuid4

data class BaseContractEntity(
    val id: String = uuid4().toString(),
    val addressData: AddressEntity?,
    val customName: String?,
    val customerIdNumbers: CustomerIDNumbersEntity?,
    val type: String?,
)
