/*
 * Holds the data for one row of the contract selection list shown by CollectNumberItem.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList.models

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

import pl.welnolia.mtauron.domain.model.Address
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

/**
 * Each new instance gets a fresh random lazyColumnId, but copy() keeps the existing one, so
 * changing isSelected through copy leaves the row key unchanged.
 */
data class PhoneContract @OptIn(ExperimentalUuidApi::class) constructor(
    val lazyColumnId: String = Uuid.random().toString(),
    val addressData: Address?,
    val customName: String?,
    val customerIdNumbers: CustomerIDNumbers?,
    val id: String?,
    val phoneNumber: String?,
    val type: String?,
    val isSelected: Boolean = false,
    val positionOnList: Int = -1,
)
