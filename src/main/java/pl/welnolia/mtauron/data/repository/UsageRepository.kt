package pl.welnolia.mtauron.data.repository

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.meterDetails.Reading
import pl.welnolia.mtauron.domain.model.meterDetails.UsageReadingUpdateResponse

/** Kotlin form of the decompiled UsageRepository.java, callable as suspend functions. */
interface UsageRepository {
    suspend fun sendUsage(numbers: CustomerIDNumbers, readings: ImmutableList<Reading>): UsageReadingUpdateResponse
}
