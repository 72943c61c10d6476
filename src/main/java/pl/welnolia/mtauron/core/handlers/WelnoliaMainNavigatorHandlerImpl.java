/*
 * Implements the logout trigger with one shared field: logout() hands Unit.INSTANCE to
 * logoutEvent, and the exposed logoutFlow is derived from that same field once, at construction.
 */
package pl.welnolia.mtauron.core.handlers;

import kotlin.Unit;

import kotlinx.coroutines.channels.c_2;
import kotlinx.coroutines.channels.f_2;
import kotlinx.coroutines.channels.k_2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.i_2;

public final class WelnoliaMainNavigatorHandlerImpl implements WelnoliaMainNavigatorHandler {

    public static final int $stable = 8;

    private final f_2 logoutEvent = k_2.a(0, 7, null);

    /**
     * Initialized from logoutEvent, which must stay declared above it: field initializers run in
     * textual order, so swapping the two would pass null here.
     */
    private final Flow logoutFlow = i_2.r((c_2) logoutEvent);

    @Override
    public Flow getLogoutFlow() {
        return this.logoutFlow;
    }

    @Override
    public void logout() {
        // The value sent is always Unit, so the event carries nothing beyond the fact that logout
        // was requested.
        this.logoutEvent.o(Unit.INSTANCE);
    }
}
