/*
 * Passes PlatformEvent values from pushEvent to eventFlow collectors over a rendezvous channel, so
 * each event reaches only one collector.
 */
package pl.welnolia.mtauron.core.handlers

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

import pl.welnolia.mtauron.core.handlers.models.PlatformEvent

class PlatformEventHandlerImpl : PlatformEventHandler {
    private val channel = Channel<PlatformEvent>()
    override val eventFlow: Flow<PlatformEvent> = channel.receiveAsFlow()

    override fun pushEvent(event: PlatformEvent) {
        // With no collector waiting, trySend fails and the event is dropped; the result is not
        // checked.
        channel.trySend(event)
    }
}
