/*
 * Keeps the pending push redirection in a MutableStateFlow that MainContent observes:
 * addRedirection sets it, while markAsRead and removeRedirection reset it to null. markAsRead also
 * reports the notification's id as viewed through CMSRepository on a background coroutine.
 */
package pl.welnolia.mtauron.features

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.welnolia.mtauron.data.repository.CMSRepository
import pl.welnolia.mtauron.domain.model.IntentModel
import w9.d_2

class PushRedirectionControllerImpl(
   private val cmsRepository: CMSRepository,
) : PushRedirectionController {
   /**
    * Holds only the latest intent: a second addRedirection before handling overwrites the first.
    */
   override var redirectionFlow: MutableStateFlow<IntentModel?> = MutableStateFlow(null)
   private val coroutineScope = CoroutineScope(Dispatchers.IO)

   override fun addRedirection(intent: IntentModel) {
      redirectionFlow.update { intent }
   }

   override fun markAsRead(notifyBackend: Boolean) {
      // Read before the reset below; with the order swapped the id would always be null.
      val notificationId = redirectionFlow.value?.notificationId
      redirectionFlow.update { null }
      if (notifyBackend) {
         // Launched without waiting, so markAsRead returns at once; a null id skips the request,
         // and any thrown error goes to d_2.a.a instead of propagating.
         coroutineScope.launch {
            try {
               if (notificationId != null) {
                  cmsRepository.markPushNotificationAsViewed(notificationId)
               }
            } catch (ex: Throwable) {
               d_2.a.a(ex)
            }
         }
      }
   }

   /**
    * Clears the flow like markAsRead but never contacts the backend.
    */
   override fun removeRedirection() {
      redirectionFlow.update { null }
   }
}
