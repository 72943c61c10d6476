/*
 * Declares authentication that exchanges a username and a password for AuthorizationTokens.
 */
package pl.welnolia.mtauron.data.repository;

import coroutines.Continuation;

import pl.welnolia.mtauron.domain.model.AuthorizationTokens;

public interface ConnectRepository {

    Object authenticate(String username, String password, Continuation<? super AuthorizationTokens> continuation);
}
