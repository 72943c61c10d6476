/*
 * Maps an archived invoice's type string to the string resource for its label. Matching is exact
 * against the enum's value strings, so an unknown string such as "invoice" in lower case falls
 * back to OTHER.
 */
package pl.welnolia.mtauron.ui.invoiceArchive.data

import pl.welnolia.mtauron.R

enum class InvoiceArchiveType(val value: String) {
    INVOICE("Invoice"), CORRECTION("Correction"), INTEREST(
            "Interest"), OTHER("Other");

    companion object {
        private val map = InvoiceArchiveType.values().associateBy(
                InvoiceArchiveType::value)

        /**
         * Any string not in the map resolves to OTHER, so the result is never null.
         */
        private fun fromValue(value: String) = map[value] ?: OTHER

        fun getResourceIdForValue(value: String): Int {
            return when (fromValue(value)) {
                INVOICE -> R.string.invoiceTitle
                CORRECTION -> R.string.correctionText
                INTEREST -> R.string.interestText
                else -> R.string.otherText
            }
        }
    }
}
