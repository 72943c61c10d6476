/*
 * Converts a server invoice archive record into the display model, replacing each null field with
 * an empty string, 0.0 or false. Both dates go through convertToDdMmYyyyDateFormat. Usage takes
 * only the first consumed-energy entry's amount, and a missing or empty list gives an empty
 * string.
 */
@file:JvmName("InvoiceArchiveKt")

package pl.welnolia.mtauron.ui.invoiceArchive.data

import kotlin.collections.firstOrNull
import pl.welnolia.mtauron.core.utils.convertToDdMmYyyyDateFormat
import pl.welnolia.mtauron.data.model.invoice.InvoiceArchiveDto

fun InvoiceArchiveDto.mapToInvoiceArchive(): InvoiceArchive {
    return InvoiceArchive(
        customerNumber ?: "",
        documentType ?: "",
        documentTypeDescription ?: "",
        documentNumber ?: "",
        documentSignature ?: "",
        amountGross ?: 0.0,
        paymentDate?.convertToDdMmYyyyDateFormat() ?: "",
        consumedEnergy?.firstOrNull()?.amount?.toString() ?: "",
        issueDate?.convertToDdMmYyyyDateFormat() ?: "",
        canDownload ?: false
    )
}
