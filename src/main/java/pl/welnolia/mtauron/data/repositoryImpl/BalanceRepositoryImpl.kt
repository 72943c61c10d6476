package pl.welnolia.mtauron.data.repositoryImpl

import pl.welnolia.mtauron.data.converters.BalanceConverter
import pl.welnolia.mtauron.data.repository.BalanceRepository
import pl.welnolia.mtauron.data.sources.remote.BalanceService
import pl.welnolia.mtauron.features.main.balanceDetails.models.Balance

/**
 * Implementation of the BalanceRepository that retrieves balance information from the BalanceService.
 */
class BalanceRepositoryImpl(
    private val balanceService: BalanceService,
    private val balanceConverter: BalanceConverter,
) : BalanceRepository {

    /**
     * Retrieves balance information for the specified ID from the BalanceService.
     * Converts the retrieved balance DTO to a domain object before returning.
     *
     * @param id The identifier passed to the BalanceService.
     * @return A domain object representing the balance.
     */
    override suspend fun getBalance(id: String): Balance {
        // Each call goes to the service, and nothing is cached here. Any exception from the
        // service or the converter reaches the caller unchanged.
        return balanceService.getBalance(id).let {
            balanceConverter.toDomain(it)
        }
    }
}
