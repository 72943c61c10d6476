/*
 * Loads electric terminals from the remote TerminalService and converts each one to a domain
 * model.
 */
package pl.welnolia.mtauron.data.repositoryImpl

import pl.welnolia.mtauron.data.converters.TerminalConverter
import pl.welnolia.mtauron.data.repository.TerminalRepository
import pl.welnolia.mtauron.data.sources.remote.TerminalService
import kotlinx.collections.immutable.toImmutableList

class TerminalRepositoryImpl(
    private val terminalService: TerminalService,
    private val terminalConverter: TerminalConverter,
) : TerminalRepository {
    /**
     * There is no local cache, so each call goes to the service.
     */
    override suspend fun getElectricTerminals() =
        terminalService.getElectricTerminals().map { terminalConverter.toDomain(it) }.toImmutableList()
}
