/*
 * Maps each contract kind to its string code, NaturalGas or Electricity.
 */
package pl.welnolia.mtauron.data.model.contract

enum class ContractType(val type: String?) {
    GAS("NaturalGas"),
    ELECTRIC("Electricity")
}
