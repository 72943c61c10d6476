/*
 * Maps each contract status constant to its string form, Active or Deactivated.
 */
package pl.welnolia.mtauron.data.model.contract

enum class ContractStatus(val type: String?) {
    ACTIVE("Active"),
    DEACTIVATED("Deactivated")
}
