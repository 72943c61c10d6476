package pl.welnolia.mtauron.data.repository

import pl.welnolia.mtauron.domain.model.AuthorizationTokens

/** Kotlin form of the decompiled ConnectRepository.java, callable as suspend functions. */
interface ConnectRepository {
    suspend fun authenticate(username: String, password: String): AuthorizationTokens
}
