package pl.welnolia.mtauron.core.providers

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.UUID

/**
 * Stand-in for Firebase Cloud Messaging's registration token: FirebaseMessaging gets it from Google's
 * registration server, which a Robolectric run lacks. The test host answers the app's token calls
 * (WelnoliaGoogleFirebaseProviderImpl) with one token per application (each test's app initialises its own
 * Firebase app, which has its own FirebaseMessaging) until it is deleted, then a new one. Registered for every
 * test in robolectric.properties.
 */
@Implements(FirebaseMessaging::class, isInAndroidSdk = false)
class ShadowFirebaseMessaging {
    private var token: String? = null

    @Implementation
    @Synchronized
    protected fun getToken(): Task<String> = Tasks.forResult(token ?: UUID.randomUUID().toString().also { token = it })

    @Implementation
    @Synchronized
    protected fun deleteToken(): Task<Void> {
        token = null
        return Tasks.forResult(null)
    }
}
