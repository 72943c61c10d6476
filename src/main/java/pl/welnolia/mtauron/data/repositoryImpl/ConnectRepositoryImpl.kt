/*
 * Turns a username and password into domain authorization tokens by calling the connect service
 * and converting its reply, holding no state and catching no errors.
 */
package pl.welnolia.mtauron.data.repositoryImpl

import pl.welnolia.mtauron.data.converters.ConnectConverter
import pl.welnolia.mtauron.data.repository.ConnectRepository
import pl.welnolia.mtauron.data.sources.remote.ConnectService
import pl.welnolia.mtauron.domain.model.AuthorizationTokens

public class ConnectRepositoryImpl public constructor(
    private val connectService: ConnectService,
    private val connectConverter: ConnectConverter,
) : ConnectRepository {
    /**
     * The credentials go to the service unchanged, with no checks here.
     */
    override suspend fun authenticate(username: String, password: String): AuthorizationTokens =
        connectService
            .authenticate(username, password)
            .let {
                connectConverter.toDomain(it)
            }
}
