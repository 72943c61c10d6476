/*
 * Declares pushing a PlatformEvent in and reading events back out through an untyped Flow.
 */
package pl.welnolia.mtauron.core.handlers;

import kotlinx.coroutines.flow.Flow;

import pl.welnolia.mtauron.core.handlers.models.PlatformEvent;

public interface PlatformEventHandler {

    Flow getEventFlow();

    void pushEvent(PlatformEvent event);
}
