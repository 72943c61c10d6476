/*
 * Lists electronic and paper invoice kinds, each carrying a fixed type string.
 */
package pl.welnolia.mtauron.data.model.invoice

enum class InvoiceType(val type: String) {
    ELECTRONIC("Electronic"), PAPER("Paper")
}
