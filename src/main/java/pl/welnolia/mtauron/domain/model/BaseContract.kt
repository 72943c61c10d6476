/*
 * Groups a contract's address, custom name, ID numbers and type, all nullable.
 */
package pl.welnolia.mtauron.domain.model

data class BaseContract(
    val addressData: Address?,
    val customName: String?,
    val customerIdNumbers: CustomerIDNumbers?,
    val type: String?,
)
