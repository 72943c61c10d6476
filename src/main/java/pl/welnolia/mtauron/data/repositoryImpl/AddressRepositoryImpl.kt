package pl.welnolia.mtauron.data.repositoryImpl

import collectionextensions.toContractList
import collections.ContractList
import pl.welnolia.mtauron.data.converters.AddressConverter
import pl.welnolia.mtauron.data.repository.AddressRepository
import pl.welnolia.mtauron.data.sources.remote.AddressService
import pl.welnolia.mtauron.domain.model.City
import pl.welnolia.mtauron.domain.model.Street

/**
 * Each call maps the service list element by element and keeps its order. An empty service result
 * gives an empty ContractList, and service errors are not caught.
 */
class AddressRepositoryImpl(
    private val addressService: AddressService,
    private val addressConverter: AddressConverter
) : AddressRepository {

    override suspend fun getCityByPostalCode(postalCode: String): ContractList<City> =
        addressService.getCityByPostalCode(postalCode).map(addressConverter::toDomain).toContractList()

    override suspend fun getStreetById(cityId: String, streetId: Int): ContractList<Street> =
        addressService.getStreetById(cityId, streetId).map(addressConverter::toDomain).toContractList()
}
