/*
 * Demo usage source whose two reading-history getters parse the same JSON asset, while sending a
 * usage reading always throws DemoException.
 */
package pl.welnolia.mtauron.data.demo

import pl.welnolia.apimodels.api.ReadingResponse
import pl.welnolia.apimodels.api.UsageReadingUpdateResponse
import pl.welnolia.mtauron.core.exceptions.DemoException
import pl.welnolia.mtauron.core.helpers.JsonParser
import pl.welnolia.mtauron.data.source.demo.UsageDemo

class UsageDemoImpl(
    private val jsonParser: JsonParser
) : UsageDemo {
    /**
     * Unlike most demo getters here, returns the parser result directly, so a null parse reaches
     * the caller as null.
     */
    override fun getReadingHistory(): ReadingResponse? {
        return jsonParser.readFromAssets("Meter/getMeter.json", ReadingResponse::class.java)
    }

    override fun getReadingHistoryDefault(): ReadingResponse? {
        return jsonParser.readFromAssets("Meter/getMeter.json", ReadingResponse::class.java)
    }

    override fun sendUsage(): UsageReadingUpdateResponse {
        throw DemoException()
    }
}
