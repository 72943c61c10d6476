/*
 * Describes one phone contract with its address and customer identifiers.
 */
package pl.welnolia.mtauron.data.model.contract

data class PhoneContractDto(
    var addressData: AddressData?,
    var customName: String?,
    var customerIdNumbers: CustomerIDNumbers?,
    var id: String?,
    var phoneNumber: String?,
    var type: String?
) {
    /**
     * These are declared in the body, so equals, hashCode, copy and toString leave them out.
     */
    var isSelected: Boolean = false
    var positionOnList: Int = -1
    var status: UpdateStatus = UpdateStatus.Undefined
}
