/*
 * Demo meter source that parses one JSON asset twice, as a meter list entry and as meter details.
 */
package pl.welnolia.mtauron.data.demo

import pl.welnolia.apimodels.api.MeterDetailsDto
import pl.welnolia.apimodels.api.MeterDto
import pl.welnolia.mtauron.core.helpers.JsonParser
import pl.welnolia.mtauron.data.source.demo.MeterDemo

class MeterDemoImpl(
    private val jsonParser: JsonParser
) : MeterDemo {

    override fun getMeters(): List<MeterDto> {
        // Wraps the single parsed meter in a one-element list; a null parse result throws
        // IllegalArgumentException.
        return listOf(requireNotNull(jsonParser.readFromAssets("Meter/getMeter.json", MeterDto::class.java)))
    }

    override fun getMeterDetails(): MeterDetailsDto {
        return requireNotNull(
            jsonParser.readFromAssets("Meter/getMeter.json", MeterDetailsDto::class.java)
        )
    }
}
