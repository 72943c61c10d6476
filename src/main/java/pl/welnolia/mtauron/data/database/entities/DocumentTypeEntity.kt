/*
 * Document kinds, with a parser that maps the exact uppercase strings to kinds and everything else
 * to OTHER.
 */
package pl.welnolia.mtauron.data.database.entities

enum class DocumentTypeEntity {
    INVOICE,
    CORRECTION,
    INTEREST,
    OTHER;

    companion object {
        private const val INVOICE_STRING = "INVOICE"
        private const val CORRECTION_STRING = "CORRECTION"
        private const val INTEREST_STRING = "INTEREST"

        /**
         * Matching is case-sensitive, so null, empty or lowercase "invoice" all yield OTHER.
         */
        fun fromString(value: String?): DocumentTypeEntity = when (value) {
            INVOICE_STRING -> INVOICE
            CORRECTION_STRING -> CORRECTION
            INTEREST_STRING -> INTEREST
            else -> OTHER
        }
    }
}
