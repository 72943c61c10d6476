/*
 * Declares two read-only reading-history responses and a usage send without parameters that
 * returns an update response.
 */
package pl.welnolia.mtauron.data.source.demo

import pl.welnolia.apimodels.api.ReadingResponse
import pl.welnolia.apimodels.api.UsageReadingUpdateResponse

internal interface UsageDemo {
    val readingHistory: ReadingResponse
    val readingHistoryDefault: ReadingResponse

    fun sendUsage(): UsageReadingUpdateResponse
}
