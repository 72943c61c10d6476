package pl.welnolia.mtauron.data.repository

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.meterDetails.Meter
import pl.welnolia.mtauron.domain.model.meterDetails.MeterDetails

/** Kotlin form of the decompiled MeterRepository.java, callable as suspend functions. */
interface MeterRepository {
    suspend fun getMeters(): ImmutableList<Meter>

    suspend fun getMeterDetails(numbers: CustomerIDNumbers): MeterDetails
}
