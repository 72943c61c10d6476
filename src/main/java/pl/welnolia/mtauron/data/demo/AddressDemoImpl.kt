/*
 * Serves demo address data from a JSON asset, wrapping each single parsed object in a one-element
 * list.
 */
package pl.welnolia.mtauron.data.demo

import pl.welnolia.apimodels.api.CityDto
import pl.welnolia.apimodels.api.StreetDto
import pl.welnolia.mtauron.core.helpers.JsonParser
import pl.welnolia.mtauron.data.source.demo.AddressDemo

class AddressDemoImpl(
    private val jsonParser: JsonParser
) : AddressDemo {
    override fun getCityByPostalCode(): List<CityDto> {
        // A null parse result throws IllegalArgumentException; the same asset is also parsed as
        // StreetDto below.
        return listOf(requireNotNull(jsonParser.readFromAssets("Meter/getMeter.json", CityDto::class.java)))
    }

    override fun getStreetById(): List<StreetDto> {
        return listOf(requireNotNull(jsonParser.readFromAssets("Meter/getMeter.json", StreetDto::class.java)))
    }
}
