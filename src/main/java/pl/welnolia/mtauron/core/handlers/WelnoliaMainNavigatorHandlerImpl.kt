package pl.welnolia.mtauron.core.handlers

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class WelnoliaMainNavigatorHandlerImpl : WelnoliaMainNavigatorHandler {

    private val logoutEvent = Channel<Unit>(Channel.CONFLATED)
    override val logoutFlow: Flow<Unit> = logoutEvent.receiveAsFlow()

    override fun logout() {
        // The channel is conflated, so a pending event is kept until a collector receives it.
        logoutEvent.trySend(Unit)
    }
}
