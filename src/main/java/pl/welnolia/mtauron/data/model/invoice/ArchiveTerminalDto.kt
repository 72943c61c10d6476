/*
 * Holds one terminal's address and number from an archived invoice; both may be null.
 */
package pl.welnolia.mtauron.data.model.invoice

data class ArchiveTerminalDto(
    val address: String?,
    val number: String?
)
