package pl.welnolia.mtauron.core.handlers

import kotlinx.coroutines.flow.Flow
import pl.welnolia.mtauron.core.handlers.models.PlatformEvent

/**
 * Screens push platform events; the activity collects eventFlow and performs them.
 */
interface PlatformEventHandler {
    val eventFlow: Flow<PlatformEvent>

    fun pushEvent(event: PlatformEvent)
}
