/*
 * Holds a contract's details as a serializable data class in which every field, nested parts
 * included, is nullable.
 */
package pl.welnolia.mtauron.features.main.contractDetails.models

import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.domain.model.Address
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

/**
 * Only id lacks a default, so decoding with default Json settings requires its key, though its
 * value may be null.
 */
@Serializable
data class ContractDetails(
    val id: String?,
    val customName: String? = null,
    val type: String? = null,
    val addressData: Address? = null,
    val correspondenceAddressData: Address? = null,
    val contractData: ContractData? = null,
    val customerIdNumbers: CustomerIDNumbers? = null,
    val customerData: CustomerData? = null
)
