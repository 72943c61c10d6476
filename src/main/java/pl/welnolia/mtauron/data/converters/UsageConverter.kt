/*
 * Converts meter readings between the API models and the domain. Reading results arrive as a DTO
 * holding one nullable field per tariff zone and become a list with only the zones that have a
 * value. Outgoing readings go the other way: a list of Reading objects or a map from zone to
 * integer is turned into a single request with one field per zone. Customer identifiers are
 * delegated to the shared CommonConverter.
 */
package pl.welnolia.mtauron.data.converters

import com.ionspin.kotlin.bignum.decimal.toBigDecimal
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.apimodels.api.UsageReadingUpdateRequestReading
import pl.welnolia.mtauron.domain.model.meterDetails.Reading
import pl.welnolia.mtauron.domain.model.meterDetails.ReadingModel
import pl.welnolia.mtauron.domain.model.meterDetails.ReadingModelType
import pl.welnolia.mtauron.domain.model.meterDetails.ReadingZone
import pl.welnolia.mtauron.domain.model.meterDetails.UsageReadingUpdateResponse

class UsageConverter(private val commonConverter: CommonConverter) {
    /**
     * Throws IllegalArgumentException when customerIdNumbers or reading is missing. A missing
     * amountToPay stays null, and the reading is split into per-zone models by the overload below.
     */
    fun toDomain(dto: pl.welnolia.apimodels.api.UsageReadingUpdateResponse): pl.welnolia.mtauron.domain.model.meterDetails.UsageReadingUpdateResponse {
        return pl.welnolia.mtauron.domain.model.meterDetails.UsageReadingUpdateResponse(
            amountToPay = dto.amountToPay?.toBigDecimal(),
            tariff = dto.tariff,
            message = dto.message,
            customerIdNumbers = commonConverter.toDomain(
                domain = requireNotNull(
                    dto.customerIdNumbers
                )
            ),
            reading = toDomain(dto = requireNotNull(dto.reading))
        )
    }

    /**
     * Example: allDay 120.0, peak null, offPeak 80.0 gives the ALL_DAY and OFF_PEAK models, and
     * day 100.0 with night 50.0 gives DAY and NIGHT. The order below is the order shown.
     */
    fun toDomain(dto: UsageReadingUpdateRequestReading): ImmutableList<ReadingModel> {
        // Zones without a value are left out
        return persistentListOf(
            ReadingModel(type = ReadingModelType.ALL_DAY, value = dto.allDay),
            ReadingModel(type = ReadingModelType.PEAK, value = dto.peak),
            ReadingModel(type = ReadingModelType.OFF_PEAK, value = dto.offPeak),
            ReadingModel(type = ReadingModelType.DAY, value = dto.day),
            ReadingModel(type = ReadingModelType.NIGHT, value = dto.night),
            ReadingModel(type = ReadingModelType.BEFORE_NOON_PEAK, value = dto.beforeNoonPeak),
            ReadingModel(type = ReadingModelType.AFTER_NOON_PEAK, value = dto.afterNoonPeak),
            ReadingModel(
                type = ReadingModelType.NOT_AFTER_BEFORE_NOON_PEAK,
                value = dto.notAfterBeforeNoonPeak
            ),
            ReadingModel(type = ReadingModelType.SUM, value = dto.sum)
        ).filter { it.value != null }.let {
            // filter returns a plain List, so it is converted to match the declared return
            // type.
            it.toImmutableList()
        }
    }

    /**
     * Folds the readings into one request, replacing the model with a copy for each reading. When
     * two readings share a zone the later one wins, so ALL_DAY 120 then ALL_DAY 130 gives allDay
     * 130.0. Any zone not named in the when leaves the request unchanged. An empty list returns
     * the request exactly as the no-argument constructor builds it.
     */
    fun toDto(domain: ImmutableList<Reading>): UsageReadingUpdateRequestReading {
        var model = UsageReadingUpdateRequestReading()
        domain.forEach { reading ->
            model = when (reading.zone) {
                ReadingZone.ALL_DAY -> model.copy(
                    allDay = reading.meterInput.value.toDouble(),
                )
                ReadingZone.PEAK -> model.copy(
                    peak = reading.meterInput.value.toDouble(),
                )
                ReadingZone.OFF_PEAK -> model.copy(
                    offPeak = reading.meterInput.value.toDouble(),
                )
                ReadingZone.DAY -> model.copy(
                    day = reading.meterInput.value.toDouble(),
                )
                ReadingZone.NIGHT -> model.copy(
                    night = reading.meterInput.value.toDouble(),
                )
                ReadingZone.BEFORE_NOON_PEAK -> model.copy(
                    beforeNoonPeak = reading.meterInput.value.toDouble(),
                )
                ReadingZone.AFTER_NOON_PEAK -> model.copy(
                    afterNoonPeak = reading.meterInput.value.toDouble(),
                )
                ReadingZone.NOT_AFTER_BEFORE_NOON_PEAK -> model.copy(
                    notAfterBeforeNoonPeak = reading.meterInput.value.toDouble(),
                )
                ReadingZone.SUM -> model.copy(
                    sum = reading.meterInput.value.toDouble(),
                )
                else -> model
            }
        }
        return model
    }

    /**
     * Zones missing from the map stay null, and the Int values become Doubles. For example,
     * {DAY=100, NIGHT=50} gives day 100.0 and night 50.0, with every other field null.
     */
    fun toDto(domain: Map<ReadingZone, Int>): UsageReadingUpdateRequestReading {
        return UsageReadingUpdateRequestReading(
            allDay = domain[ReadingZone.ALL_DAY]?.toDouble(),
            peak = domain[ReadingZone.PEAK]?.toDouble(),
            offPeak = domain[ReadingZone.OFF_PEAK]?.toDouble(),
            day = domain[ReadingZone.DAY]?.toDouble(),
            night = domain[ReadingZone.NIGHT]?.toDouble(),
            beforeNoonPeak = domain[ReadingZone.BEFORE_NOON_PEAK]?.toDouble(),
            afterNoonPeak = domain[ReadingZone.AFTER_NOON_PEAK]?.toDouble(),
            sum = domain[ReadingZone.SUM]?.toDouble(),
            notAfterBeforeNoonPeak = domain[ReadingZone.NOT_AFTER_BEFORE_NOON_PEAK]?.toDouble(),
        )
    }
}
