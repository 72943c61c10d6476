/*
 * Demo invoice source that returns current and archived invoices as lists parsed from two separate
 * JSON assets by the injected parser.
 */
package pl.welnolia.mtauron.data.demo

import pl.welnolia.apimodels.api.InvoiceDto
import pl.welnolia.apimodels.api.InvoiceHistoryItemDto
import pl.welnolia.mtauron.core.helpers.JsonParser
import pl.welnolia.mtauron.data.source.demo.InvoiceDemo

class InvoiceDemoImpl(
    private val jsonParser: JsonParser
) : InvoiceDemo {


    override fun getAllInvoices(): List<InvoiceDto> {
        return jsonParser.readListFromAssets(
            "Invoice/getAllInvoices.json",
            InvoiceDto::class.java
        )
    }

    /**
     * Archive entries use a different DTO type and file than getAllInvoices.
     */
    override fun getArchiveInvoice(): List<InvoiceHistoryItemDto> {
        return jsonParser.readListFromAssets(
            "Invoice/getArchiveInvoices.json",
            InvoiceHistoryItemDto::class.java
        )
    }
}
