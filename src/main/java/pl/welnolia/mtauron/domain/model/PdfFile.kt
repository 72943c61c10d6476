/*
 * Pairs a file's contents string with an optional file name.
 */
package pl.welnolia.mtauron.domain.model

data class PdfFile(
    val contents: String,
    val fileName: String?
)
