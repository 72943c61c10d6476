/*
 * Holds one pending push redirection as a flow and clears it, optionally reporting it as viewed.
 */
package pl.welnolia.mtauron.features

import kotlinx.coroutines.flow.Flow
import pl.welnolia.mtauron.domain.model.IntentModel

interface PushRedirectionController {
   val redirectionFlow: Flow<IntentModel?>

   fun addRedirection(intent: IntentModel)

   fun markAsRead(notifyBackend: Boolean)

   fun removeRedirection()
}
