/*
 * Serves address lookups from the remote address service. Each returned item is converted to a
 * Country by the address converter, and the results are copied into an immutable list. Both
 * lookups follow this same path and keep no state.
 */
package pl.welnolia.mtauron.data.repositoryImpl

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.mtauron.data.converters.AddressConverter
import pl.welnolia.mtauron.data.repository.AddressRepository
import pl.welnolia.mtauron.data.sources.remote.AddressService
import pl.welnolia.mtauron.features.main.contractDetails.changeAddress.models.Country

class AddressRepositoryImpl(
    private val addressService: AddressService,
    private val addressConverter: AddressConverter
) : AddressRepository {

    /**
     * An empty reply from the service yields an empty list rather than null.
     */
    override suspend fun getCityByPostalCode(postalCode: String): ImmutableList<Country> =
        addressService.getCityByPostalCode(postalCode).map(addressConverter::toDomain).toImmutableList()

    /**
     * The street text and the id are forwarded to the service in the same order.
     */
    override suspend fun getStreetById(street: String, id: Int): ImmutableList<Country> =
        addressService.getStreetById(street, id).map(addressConverter::toDomain).toImmutableList()
}
