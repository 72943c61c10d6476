/*
 * Declares a logout trigger and an untyped Flow through which logout requests can be observed.
 */
package pl.welnolia.mtauron.core.handlers;

import kotlinx.coroutines.flow.Flow;

public interface WelnoliaMainNavigatorHandler {

    Flow getLogoutFlow();

    void logout();
}
