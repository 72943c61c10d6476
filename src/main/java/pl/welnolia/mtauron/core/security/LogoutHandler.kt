package pl.welnolia.mtauron.core.security

/**
 * Both operations suspend, so callers must invoke them from a coroutine.
 */
interface LogoutHandler {
    suspend fun onAccountChange()

    /**
     * Logs the user out of the application.
     * @param unregisterFirebaseToken - whether the Firebase token is unregistered as well.
     * */
    suspend fun logout(unregisterFirebaseToken: Boolean)
}
