/*
 * Converts usage-reading and customer-ID data between the API and domain models. The
 * reading-update reply is assembled from nested conversions of its amount, customer IDs and
 * reading.
 */
package pl.welnolia.mtauron.data.converters

import pl.welnolia.apimodels.api.CustomerIdNumbersDto
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.meterDetails.UsageReadingUpdateResponse

class UsageConverterImpl : UsageConverter {
    override fun fromDto(dto: pl.welnolia.apimodels.api.UsageReadingUpdateResponse): UsageReadingUpdateResponse =
        UsageReadingUpdateResponse(
            amountToPay = dto.amountToPay?.let { PaymentConverterImpl().toBigDecimal(it.toDouble()) },
            tariff = dto.tariff,
            message = dto.message,
            customerIdNumbers = dto.customerIdNumbers?.let { fromDto(it) }!!,
            reading = dto.reading?.let { fromDto(it) }!!,
        )

    /**
     * Copies the same five fields that fromDto below reads, so the two conversions mirror each
     * other.
     */
    override fun toDto(domain: CustomerIDNumbers): CustomerIdNumbersDto =
        CustomerIdNumbersDto(
            customerNumber = domain.customerNumber,
            recordNumber = domain.recordNumber,
            area = domain.area,
            settlementUnit = domain.settlementUnit,
            fullRecordNumber = domain.fullRecordNumber
        )

    override fun fromDto(domain: CustomerIdNumbersDto): CustomerIDNumbers =
        CustomerIDNumbers(
            customerNumber = domain.customerNumber,
            recordNumber = domain.recordNumber,
            area = domain.area,
            settlementUnit = domain.settlementUnit,
            fullRecordNumber = domain.fullRecordNumber
        )
}
