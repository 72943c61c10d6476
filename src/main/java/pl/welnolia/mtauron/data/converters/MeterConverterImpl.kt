/*
 * Converts meter, meter-details, status-bar, reading and customer-ID DTOs from the API into domain
 * models. The two meter mappings reuse this class's StatusBarDto and ReadingDto overloads for
 * nested values. Addresses and customer IDs go to new ContractConverterImpl and UsageConverterImpl
 * instances. No state is kept, so the calls do not depend on their order.
 */
package pl.welnolia.mtauron.data.converters

import U6.t_2

import pl.welnolia.apimodels.api.CustomerIdNumbersDto
import pl.welnolia.apimodels.api.MeterDetailsDto
import pl.welnolia.apimodels.api.MeterDto
import pl.welnolia.apimodels.api.ReadingDto
import pl.welnolia.apimodels.api.ReadingType
import pl.welnolia.apimodels.api.StatusBarDto
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.meterDetails.Meter
import pl.welnolia.mtauron.domain.model.meterDetails.MeterDetails
import pl.welnolia.mtauron.domain.model.meterDetails.Reading
import pl.welnolia.mtauron.domain.model.meterDetails.ReadingZone
import pl.welnolia.mtauron.domain.model.meterDetails.StatusBar

class MeterConverterImpl : MeterConverter {

    /**
     * canSendReading is the only required field here, and a null one throws NullPointerException.
     * Each other nullable part is wrapped in let or copied, so a missing value simply maps to
     * null.
     */
    override fun fromDto(dto: MeterDto): Meter = Meter(
        customName = dto.customName,
        readingType = dto.readingType?.let {
            // The domain ReadingType is written with its full package because the simple name
            // refers to the imported API enum.
            when (it) {
                ReadingType.SETTLEMENT -> pl.welnolia.mtauron.domain.model.meterDetails.ReadingType.SETTLEMENT
                ReadingType.CONTROL -> pl.welnolia.mtauron.domain.model.meterDetails.ReadingType.CONTROL
            }
        },
        statusBar = dto.statusBar?.let { fromDto(it) },
        addressData = dto.addressData?.let { ContractConverterImpl().fromDto(it) },
        canSendReading = dto.canSendReading!!,
        isReadDisabled = dto.isMeterReadDisabled,
        customerIdNumbers = dto.customerIdNumbers?.let { dtoId -> UsageConverterImpl().fromDto(dtoId) },
    )

    /**
     * Unlike the Meter mapping, this passes canSendReading through without !!, so a missing value
     * is not forced. Each reading goes through the ReadingDto overload. The mapped list is handed
     * to t_2.O only when readings is non-null; otherwise readings stays null.
     */
    override fun fromDto(dto: MeterDetailsDto): MeterDetails = MeterDetails(
        address = dto.addressData?.let { ContractConverterImpl().fromDto(it) },
        canSendReading = dto.canSendReading,
        customName = dto.customName,
        customerIDNumbers = dto.customerIdNumbers?.let { UsageConverterImpl().fromDto(it) },
        readingType = dto.readingType?.let {
            when (it) {
                ReadingType.SETTLEMENT -> pl.welnolia.mtauron.domain.model.meterDetails.ReadingType.SETTLEMENT
                ReadingType.CONTROL -> pl.welnolia.mtauron.domain.model.meterDetails.ReadingType.CONTROL
            }
        },
        readings = dto.readings?.map { fromDto(it) }?.let { t_2.O(it) },
        tariff = dto.tariff,
    )

    /**
     * Renames two fields: daysUntilCanSendReading becomes daysToCanSend and periodLength becomes
     * daysInCanSendPeriod. daysToSendReading keeps its name.
     */
    override fun fromDto(dto: StatusBarDto): StatusBar =
        with(dto) {
            StatusBar(
                daysToSendReading = daysToSendReading,
                daysToCanSend = daysUntilCanSendReading,
                daysInCanSendPeriod = periodLength
            )
        }

    /**
     * Inside with, the bare names resolve to the DTO's properties. This is the inverse of
     * InvoiceConverterImpl.toDto for customer ID numbers.
     */
    override fun fromDto(domain: CustomerIdNumbersDto): CustomerIDNumbers =
        with(domain) {
            CustomerIDNumbers(
                customerNumber = customerNumber,
                recordNumber = recordNumber,
                area = area,
                settlementUnit = settlementUnit,
                fullRecordNumber = fullRecordNumber,
            )
        }

    /**
     * PaymentConverterImpl turns value into a BigDecimal after it is converted to Double. A null
     * value stays null, as the let is skipped.
     */
    override fun fromDto(domain: ReadingDto): Reading =
        with(domain) {
            Reading(
                date = date,
                value = value?.toDouble()?.let { PaymentConverterImpl().toBigDecimal(it) },
                zone = when (zone) {
                    // ReadingZone here means the domain enum, so the API constants carry their
                    // full package. The when needs a branch for each API constant plus null. A
                    // null zone gives a null domain zone.
                    pl.welnolia.apimodels.api.ReadingZone.ALL_DAY -> ReadingZone.ALL_DAY
                    pl.welnolia.apimodels.api.ReadingZone.PEAK -> ReadingZone.PEAK
                    pl.welnolia.apimodels.api.ReadingZone.OFF_PEAK -> ReadingZone.OFF_PEAK
                    pl.welnolia.apimodels.api.ReadingZone.DAY -> ReadingZone.DAY
                    pl.welnolia.apimodels.api.ReadingZone.NIGHT -> ReadingZone.NIGHT
                    pl.welnolia.apimodels.api.ReadingZone.BEFORE_NOON_PEAK -> ReadingZone.BEFORE_NOON_PEAK
                    pl.welnolia.apimodels.api.ReadingZone.AFTER_NOON_PEAK -> ReadingZone.AFTER_NOON_PEAK
                    pl.welnolia.apimodels.api.ReadingZone.NOT_AFTER_BEFORE_NOON_PEAK -> ReadingZone.NOT_AFTER_BEFORE_NOON_PEAK
                    pl.welnolia.apimodels.api.ReadingZone.SUM -> ReadingZone.SUM
                    null -> null
                }
            )
        }
}
