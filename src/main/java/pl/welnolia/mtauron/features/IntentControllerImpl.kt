/*
 * Keeps the current intent in Compose state, so readers of intentFlow recompose on change.
 * addIntent replaces any earlier intent; markAsRead clears it and, if asked, tells the CMS
 * repository on an IO coroutine that its notification was viewed.
 */
package pl.welnolia.mtauron.features

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import W3.e_2
import pl.welnolia.mtauron.data.repository.CMSRepository
import pl.welnolia.mtauron.domain.model.IntentModel

class IntentControllerImpl internal constructor(
    private val cmsRepository: CMSRepository
) : IntentController {

    override var intentFlow: IntentModel? by mutableStateOf(null)

    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    override fun addIntent(intent: IntentModel) {
        intentFlow = intent
    }

    override fun markAsRead(notifyBackend: Boolean) {
        if (notifyBackend) {
            // Read before launching because intentFlow is set to null right after; a null id skips
            // the backend call.
            val notificationId = intentFlow?.notificationId
            coroutineScope.launch {
                try {
                    notificationId?.let { id ->
                        cmsRepository.markPushNotificationAsViewed(id)
                    }
                } catch (e: Throwable) {
                    e_2.o()
                }
            }
        }
        intentFlow = null
    }
}
