/*
 * Declares one current-intent slot, a setter for it, and a mark-as-read call with a backend flag.
 */
package pl.welnolia.mtauron.features

import pl.welnolia.mtauron.domain.model.IntentModel

interface IntentController {
    fun addIntent(intent: IntentModel)

    fun markAsRead(notifyBackend: Boolean)

    val intentFlow: IntentModel?
}
