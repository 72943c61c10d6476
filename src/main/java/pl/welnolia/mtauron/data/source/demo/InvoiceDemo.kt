/*
 * Declares two read-only invoice lists: archive history items and full invoice DTOs.
 */
package pl.welnolia.mtauron.data.source.demo

import pl.welnolia.apimodels.api.InvoiceDto
import pl.welnolia.apimodels.api.InvoiceHistoryItemDto

internal interface InvoiceDemo{

    val archiveInvoice: List<InvoiceHistoryItemDto>
    val allInvoices: List<InvoiceDto>
}
