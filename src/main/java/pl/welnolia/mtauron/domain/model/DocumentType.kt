/*
 * Maps document type codes to enum values, each carrying a Compose string resource used as its
 * label.
 */
package pl.welnolia.mtauron.domain.model

import org.jetbrains.compose.resources.StringResource

enum class DocumentType(val res: StringResource) {
    INVOICE(app.resources.StringResources4.invoice), CORRECTION(app.resources.StringResources3.correction), INTEREST(
        app.resources.StringResources4.interest
    ),
    OTHER(app.resources.CollectNumberStringsA.other);

    companion object {
        private const val INVOICE_STRING = "INVOICE"
        private const val CORRECTION_STRING = "CORRECTION"
        private const val INTEREST_STRING = "INTEREST"

        /**
         * Matching is exact and case-sensitive, so null, unknown or differently cased input such
         * as "invoice" yields OTHER instead of throwing.
         */
        fun fromString(s: String?): DocumentType {
            return when (s) {
                INVOICE_STRING -> INVOICE
                INTEREST_STRING -> INTEREST
                CORRECTION_STRING -> CORRECTION
                else -> OTHER
            }
        }
    }
}
