/*
 * Declares a logout trigger and the flow that delivers logout requests.
 */
package pl.welnolia.mtauron.core.handlers

import kotlinx.coroutines.flow.Flow

interface WelnoliaMainNavigatorHandler {

    val logoutFlow: Flow<Unit>

    fun logout()
}
