/*
 * Converts meter API DTOs (meter, meter details, status bar, readings) into meter domain models.
 * The two meter mappers call this class's overloads for reading type, status bar and readings, and
 * hand address data and customer id numbers to the injected CommonConverter, treating both as
 * optional. The class holds no state of its own, and no call order is needed.
 */
package pl.welnolia.mtauron.data.converters

import kotlinx.collections.immutable.toImmutableList
import com.ionspin.kotlin.bignum.decimal.toBigDecimal
import pl.welnolia.apimodels.api.MeterDetailsDto
import pl.welnolia.apimodels.api.MeterDto
import pl.welnolia.apimodels.api.ReadingDto
import pl.welnolia.apimodels.api.ReadingZone
import pl.welnolia.apimodels.api.StatusBarDto
import pl.welnolia.mtauron.domain.model.meterDetails.Meter
import pl.welnolia.mtauron.domain.model.meterDetails.MeterDetails
import pl.welnolia.mtauron.domain.model.meterDetails.Reading
import pl.welnolia.mtauron.domain.model.meterDetails.StatusBar

class MeterConverter(private val commonConverter: CommonConverter) {

    /**
     * canSendReading is the only required field and throws IllegalArgumentException when null;
     * every other nested value is converted only when present.
     */
    fun toDomain(dto: MeterDto): Meter =
        Meter(
            customName = dto.customName,
            readingType = dto.readingType?.let { toDomain(it) },
            statusBar = dto.statusBar?.let { toDomain(it) },
            addressData = dto.addressData?.let { commonConverter.toDomain(it) },
            canSendReading = requireNotNull(dto.canSendReading),
            isMeterReadDisabled = dto.isMeterReadDisabled,
            customerIdNumbers = dto.customerIdNumbers?.let { commonConverter.toDomain(it) }
        )

    /**
     * Fully qualified names are needed because the API and domain enums are both named
     * ReadingType. The when has no else branch, so a new API constant must be mapped here.
     */
    fun toDomain(dto: pl.welnolia.apimodels.api.ReadingType) = when (dto) {
        pl.welnolia.apimodels.api.ReadingType.SETTLEMENT -> pl.welnolia.mtauron.domain.model.meterDetails.ReadingType.SETTLEMENT
        pl.welnolia.apimodels.api.ReadingType.CONTROL -> pl.welnolia.mtauron.domain.model.meterDetails.ReadingType.CONTROL
    }

    /**
     * Readings are converted one by one before they become an immutable list. A missing readings
     * list gives null readings, but an empty one still becomes an empty list.
     */
    fun toDomain(dto: MeterDetailsDto): MeterDetails =
        MeterDetails(
            addressData = dto.addressData?.let { commonConverter.toDomain(it) },
            canSendReading = dto.canSendReading,
            customName = dto.customName,
            customerIdNumbers = dto.customerIdNumbers?.let { commonConverter.toDomain(it) },
            readingType = dto.readingType?.let { toDomain(it) },
            readings = dto.readings?.map { toDomain(it) }?.let {
                // Readings keep the order they had in the DTO.
                it.toImmutableList()
            },
            tariff = dto.tariff
        )

    /**
     * Copies the three day and period values unchanged, with no check of null or range.
     */
    fun toDomain(dto: StatusBarDto) =
        StatusBar(
            daysToSendReading = dto.daysToSendReading,
            daysUntilCanSendReading = dto.daysUntilCanSendReading,
            periodLength = dto.periodLength
        )

    /**
     * The parameter is the API reading despite its name. The value becomes a BigDecimal only when
     * present, and a missing zone stays null.
     */
    fun toDomain(domain: ReadingDto): Reading {
        return Reading(
            date = domain.date,
            value = domain.value?.toBigDecimal(),
            zone = domain.zone?.let { toDomain(it) }
        )
    }

    /**
     * Maps each API zone to the domain zone of the same name; the when has no else branch, so a
     * new zone must be added here.
     */
    fun toDomain(dto: ReadingZone): pl.welnolia.mtauron.domain.model.meterDetails.ReadingZone {
        return when (dto) {
            ReadingZone.ALL_DAY -> pl.welnolia.mtauron.domain.model.meterDetails.ReadingZone.ALL_DAY
            ReadingZone.PEAK -> pl.welnolia.mtauron.domain.model.meterDetails.ReadingZone.PEAK
            ReadingZone.OFF_PEAK -> pl.welnolia.mtauron.domain.model.meterDetails.ReadingZone.OFF_PEAK
            ReadingZone.DAY -> pl.welnolia.mtauron.domain.model.meterDetails.ReadingZone.DAY
            ReadingZone.NIGHT -> pl.welnolia.mtauron.domain.model.meterDetails.ReadingZone.NIGHT
            ReadingZone.BEFORE_NOON_PEAK -> pl.welnolia.mtauron.domain.model.meterDetails.ReadingZone.BEFORE_NOON_PEAK
            ReadingZone.AFTER_NOON_PEAK -> pl.welnolia.mtauron.domain.model.meterDetails.ReadingZone.AFTER_NOON_PEAK
            ReadingZone.NOT_AFTER_BEFORE_NOON_PEAK -> pl.welnolia.mtauron.domain.model.meterDetails.ReadingZone.NOT_AFTER_BEFORE_NOON_PEAK
            ReadingZone.SUM -> pl.welnolia.mtauron.domain.model.meterDetails.ReadingZone.SUM
        }
    }
}
