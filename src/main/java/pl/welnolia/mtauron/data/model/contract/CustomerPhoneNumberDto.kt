/*
 * Holds a phone number, its change permission and contract count, all nullable.
 */
package pl.welnolia.mtauron.data.model.contract

data class CustomerPhoneNumberDto(
    var canChange: Boolean?,
    var lastUpdateDate: String?,
    var numberOfContracts: Int?,
    var phoneNumber: String?
)
