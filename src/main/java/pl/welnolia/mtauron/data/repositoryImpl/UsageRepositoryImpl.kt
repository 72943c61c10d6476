/*
 * Sends meter usage readings for a customer and returns the converted response. Customer numbers
 * and readings are converted separately, combined into one request, sent together with the
 * customer's record number, and the reply is mapped back to a domain object.
 */
package pl.welnolia.mtauron.data.repositoryImpl

import pl.welnolia.apimodels.api.CustomerIdNumbersDto
import pl.welnolia.apimodels.api.UsageReadingUpdateRequest
import pl.welnolia.apimodels.api.UsageReadingUpdateRequestReading
import pl.welnolia.mtauron.data.converters.CommonConverter
import pl.welnolia.mtauron.data.converters.UsageConverter
import pl.welnolia.mtauron.data.repository.UsageRepository
import pl.welnolia.mtauron.data.sources.remote.UsageService
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.meterDetails.Reading
import pl.welnolia.mtauron.domain.model.meterDetails.UsageReadingUpdateResponse
import kotlinx.collections.immutable.ImmutableList

class UsageRepositoryImpl(
    private val usageService: UsageService,
    private val usageConverter: UsageConverter,
    private val commonConverter: CommonConverter
) : UsageRepository {
    override suspend fun sendUsage(
        numbers: CustomerIDNumbers,
        readingList: ImmutableList<Reading>
    ): UsageReadingUpdateResponse {
        val customer: CustomerIdNumbersDto = commonConverter.toDto(numbers)
        // The whole list becomes a single reading object rather than one object per reading.
        val readings: UsageReadingUpdateRequestReading = usageConverter.toDto(readingList)
        val request = UsageReadingUpdateRequest(readings, customer)
        // A null record number becomes an empty string here, so the service is still called rather
        // than the method failing early.
        return usageService.sendUsage(numbers.recordNumber.orEmpty(), request)
            .let(usageConverter::toDomain)
    }
}
