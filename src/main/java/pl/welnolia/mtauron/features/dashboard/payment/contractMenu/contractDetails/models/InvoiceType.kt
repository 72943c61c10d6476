/*
 * Invoice delivery kinds, each carrying a fixed string label in type.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.models

enum class InvoiceType(
    val type: String
) {
    ELECTRONIC("Electronic"),
    PAPER("Paper")
}
