package pl.welnolia.mtauron.data.repository

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.features.main.contractDetails.changeAddress.models.Country

/** Kotlin form of the decompiled AddressRepository.java, callable as suspend functions. */
interface AddressRepository {
    suspend fun getCityByPostalCode(postalCode: String): ImmutableList<Country>

    suspend fun getStreetById(street: String, id: Int): ImmutableList<Country>
}
