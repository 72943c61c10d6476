/*
 * Carries one archived invoice record with every field nullable, including the lists of consumed
 * energy and terminals, so readers must check each value before use.
 */
package pl.welnolia.mtauron.data.model.invoice

data class InvoiceArchiveDto(
    val customerNumber: String?,
    val documentNumber: String?,
    val documentSignature: String?,
    val documentType: String?,
    val documentTypeDescription: String?,
    val amountGross: Double?,
    val documentKind: String?,
    val issueDate: String?,
    val paymentDate: String?,
    val reportingUnit: String?,
    val canDownload: Boolean?,
    val consumedEnergy: List<ConsumedEnergyDto>?,
    val terminals: List<ArchiveTerminalDto>?
)
