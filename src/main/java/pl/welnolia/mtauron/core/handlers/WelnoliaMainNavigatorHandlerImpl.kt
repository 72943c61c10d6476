package pl.welnolia.mtauron.core.handlers

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class WelnoliaMainNavigatorHandlerImpl : WelnoliaMainNavigatorHandler {

    private val logoutEvent = Channel<Unit>()
    override val logoutFlow: Flow<Unit> = logoutEvent.receiveAsFlow()

    override fun logout() {
        // The channel is a rendezvous one, so trySend drops the event unless a collector is
        // already waiting.
        logoutEvent.trySend(Unit)
    }
}
