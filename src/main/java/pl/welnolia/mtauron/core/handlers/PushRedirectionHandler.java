/*
 * Declares adding and removing an IntentModel redirection, observing it through an untyped Flow,
 * and setting a boolean read marker.
 */
package pl.welnolia.mtauron.core.handlers;

import kotlinx.coroutines.flow.Flow;

import pl.welnolia.mtauron.domain.model.IntentModel;

public interface PushRedirectionHandler {

    Flow getRedirectionFlow();

    void addRedirection(IntentModel redirection);

    void removeRedirection();

    void markAsRead(boolean markAsRead);
}
