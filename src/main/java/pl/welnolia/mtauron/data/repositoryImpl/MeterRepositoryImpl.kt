/*
 * Reads meters from the meter service and converts each reply to domain models with the meter
 * converter. The details call takes customer identifiers that may be null, and the list call needs
 * no input.
 */
package pl.welnolia.mtauron.data.repositoryImpl

import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.mtauron.data.converters.MeterConverter
import pl.welnolia.mtauron.data.repository.MeterRepository
import pl.welnolia.mtauron.data.sources.remote.MeterService
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.meterDetails.MeterDetails

public class MeterRepositoryImpl(
    private val meterService: MeterService,
    private val meterConverter: MeterConverter,
) : MeterRepository {
    /**
     * Missing identifier parts become empty strings, so the service always receives non-null
     * values. For example, a null area is sent as "".
     */
    override suspend fun getMeterDetails(numbers: CustomerIDNumbers): MeterDetails =
        meterService
            .getMeterDetails(
                recordNumber = numbers.recordNumber.orEmpty(),
                area = numbers.area.orEmpty(),
                settlementUnit = numbers.settlementUnit.orEmpty(),
            ).let(meterConverter::toDomain)

    /**
     * The return type is inferred as an immutable list. Each contract is converted in order, and
     * an empty reply gives an empty list.
     */
    override suspend fun getMeters() =
        meterService
            .getMeters()
            .let { contractDtos ->
                contractDtos.map { meterConverter.toDomain(it) }.toImmutableList()
            }
}
