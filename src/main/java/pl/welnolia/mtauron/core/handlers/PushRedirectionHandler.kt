package pl.welnolia.mtauron.core.handlers

import kotlinx.coroutines.flow.Flow
import pl.welnolia.mtauron.domain.model.IntentModel

/**
 * Holds the redirection a tapped push asks for until the navigator handles it.
 */
interface PushRedirectionHandler {
    val redirectionFlow: Flow<IntentModel?>

    fun addRedirection(redirection: IntentModel)

    fun removeRedirection()

    fun markAsRead(markAsRead: Boolean)
}
