/*
 * Handles push messages and token refreshes from Firebase Cloud Messaging. Each incoming message
 * is turned into an Intent and mapped to a domain notification. That notification is stored on a
 * background coroutine and also shown in the system tray when the message has a notification
 * payload. New tokens are registered only while an account is logged in. Both paths share one IO
 * scope bound to a Job.
 */
package pl.welnolia.mtauron.core.firebase

import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.core.extensions.mapPushToDomain
import pl.welnolia.mtauron.core.helpers.WelnoliaNotificationManager
import pl.welnolia.mtauron.data.repository.NotificationRepository
import pl.welnolia.mtauron.domain.useCases.RegisterNewFirebaseTokenUseCase
import pl.welnolia.mtauron.settings.local.account.AccountDataStore

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    private val notificationManager: WelnoliaNotificationManager by inject()
    private val registerNewFirebaseTokenUseCase: RegisterNewFirebaseTokenUseCase by inject()
    private val accountDataStore: AccountDataStore by inject()

    private val job = Job()
    private val coroutineScope = CoroutineScope(
        context = Dispatchers.IO + job
    )
    private val notificationRepository: NotificationRepository by inject()

    override fun onDestroy() {
        // Cancelling the shared Job stops any pending inserts or token registrations once the
        // service is destroyed.
        job.cancel()
        super.onDestroy()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val intent = remoteMessage.toIntent()
        // A message that maps to null is neither stored nor shown.
        intent.mapPushToDomain(false)?.let {
            coroutineScope.launch {
                notificationRepository.insert(it)
            }
            // Display does not wait for the insert to finish, because the insert runs in the
            // coroutine launched above.
            remoteMessage.notification?.let { notification ->
                notificationManager.showSimpleNotification(it, notification.imageUrl?.toString())
            }
        }
    }

    override fun onNewToken(token: String) {
        coroutineScope.launch {
            if (accountDataStore.isLoggedIn())
                registerNewFirebaseTokenUseCase.invoke(token)
        }
    }
}
