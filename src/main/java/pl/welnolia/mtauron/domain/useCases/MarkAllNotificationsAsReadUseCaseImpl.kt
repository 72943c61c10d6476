/*
 * Delegates marking all notifications as read to the worker's scheduling call; invoke is not
 * suspending and returns nothing.
 */
package pl.welnolia.mtauron.domain.useCases

import android.content.Context
import pl.welnolia.mtauron.core.workers.MarkAllNotificationsAsReadWorker

internal class MarkAllNotificationsAsReadUseCaseImpl(
    private val context: Context
) : MarkAllNotificationsAsReadUseCase {
    override fun invoke() {
        MarkAllNotificationsAsReadWorker.scheduleMarkAllNotificationsAsRead(context)
    }
}
