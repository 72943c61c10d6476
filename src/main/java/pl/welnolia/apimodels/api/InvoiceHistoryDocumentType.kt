/*
 * Lists invoice history document kinds, serialized as their exact names, with helpers mapping
 * entries to and from those strings.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class InvoiceHistoryDocumentType(val value: String) {
    @SerialName("Invoice") INVOICE("Invoice"),
    @SerialName("Correction") CORRECTION("Correction"),
    @SerialName("Interest") INTEREST("Interest"),
    @SerialName("Other") OTHER("Other");

    override fun toString(): String = value

    companion object {
        /**
         * Anything that is not an entry gives null.
         */
        fun encode(data: Any?): String? = (data as? InvoiceHistoryDocumentType)?.toString()

        fun decode(data: Any?): InvoiceHistoryDocumentType? {
            if (data == null) return null
            val normalizedData = data.toString().lowercase()
            // Accepts the entry itself or its string in any letter case, so "invoice" gives
            // INVOICE; no match returns null.
            entries.forEach { if (data == it || it.toString().lowercase() == normalizedData) return it }
            return null
        }
    }
}
