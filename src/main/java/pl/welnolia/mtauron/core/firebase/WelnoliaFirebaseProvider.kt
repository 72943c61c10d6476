/*
 * Declares the Firebase operations the app depends on: exception reporting, event and screen
 * logging, messaging token access, and typed remote config reads.
 */
package pl.welnolia.mtauron.core.firebase

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import pl.welnolia.mtauron.core.models.ScreenAnalytics

interface WelnoliaFirebaseProvider {
    fun recordException(throwable: Throwable)
    fun initService()
    /**
     * The screenName argument is optional, and any number of string key-value pairs can follow it.
     */
    fun logEvent(
        eventName: String,
        screenName: String? = null,
        vararg params: Pair<String, String>
    )

    suspend fun getToken(): String
    suspend fun deleteToken()
    fun logScreenEvent(screenAnalytics: ScreenAnalytics)
    fun getRemoteConfigBoolean(param: String): Boolean
    fun getRemoteConfigString(param: String): String
    fun getRemoteConfigInt(param: String): Int
    suspend fun fetchAndActivateNow()
    /**
     * Each emission is a set of strings, which the name ties to remote config updates.
     */
    val remoteConfigConfigUpdates: Flow<Set<String>>
}
