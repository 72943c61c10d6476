package pl.welnolia.apimodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class InvoiceHistoryDocumentType(val value: String) {
    @SerialName("Invoice") INVOICE("Invoice"),
    @SerialName("Correction") CORRECTION("Correction"),
    @SerialName("Interest") INTEREST("Interest"),
    @SerialName("Other") OTHER("Other");

    /**
     * Returns the wire value, which both encode and decode depend on.
     */
    override fun toString(): String = value

    companion object {
        fun encode(v: Any?): String? = (v as? InvoiceHistoryDocumentType)?.toString()

        /**
         * Matches the wire value ignoring case. Null or unknown input returns null and never
         * throws.
         */
        fun decode(v: Any?): InvoiceHistoryDocumentType? {
            if (v == null) return null
            val src = v.toString().lowercase()
            entries.forEach { if (v == it || it.toString().lowercase() == src) return it }
            return null
        }
    }
}
