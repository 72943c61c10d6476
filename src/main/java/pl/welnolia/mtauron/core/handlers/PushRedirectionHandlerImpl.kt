/*
 * Holds at most one pending push-notification redirection in a state flow for observers to read.
 * addRedirection replaces any pending one and removeRedirection clears it. markAsRead also clears
 * it and, when read is true, reports the cleared notification id to the CMS repository on an IO
 * coroutine.
 */
package pl.welnolia.mtauron.core.handlers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import pl.welnolia.mtauron.data.repository.CMSRepository
import pl.welnolia.mtauron.domain.model.IntentModel

class PushRedirectionHandlerImpl(private val cmsRepository: CMSRepository) : PushRedirectionHandler {
    override var redirectionFlow: MutableStateFlow<IntentModel?> = MutableStateFlow(null)
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    override fun addRedirection(intent: IntentModel) {
        redirectionFlow.update { intent }
    }

    override fun markAsRead(read: Boolean) {
        // The id must be read before the flow is cleared on the next line, or it would be lost.
        val notificationId = redirectionFlow.value?.notificationId
        redirectionFlow.update { null }
        if (read) {
            coroutineScope.launch {
                // Failures while reporting the notification as viewed are ignored
                runCatching { notificationId?.let { cmsRepository.markPushNotificationAsViewed(it) } }
            }
        }
    }

    override fun removeRedirection() {
        redirectionFlow.update { null }
    }
}
