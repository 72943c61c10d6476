/*
 * Maps each reading type to its display string resource; every constant sets textId even though
 * its type is nullable.
 */
package pl.welnolia.mtauron.data.model.archive

import pl.welnolia.mtauron.R

enum class ReadingHistoryReadingType(val textId: Int?) {
    New(R.string.newText),
    Estimated(R.string.estimatedText),
    Settlement(R.string.accountingText),
    Final(R.string.endText),
    Intermediate(R.string.indirectText)
}
