/*
 * Declares read-only meter data: one details DTO and a list of meters.
 */
package pl.welnolia.mtauron.data.source.demo

import pl.welnolia.apimodels.api.MeterDetailsDto
import pl.welnolia.apimodels.api.MeterDto

internal interface MeterDemo {
    val meterDetails: MeterDetailsDto
    val meters: List<MeterDto>
}
