// Stand-in for Firebase Cloud Messaging's registration token: FirebaseMessaging gets it from Google's
// registration server, which a Robolectric run lacks. WelnoliaGoogleFirebaseProviderImpl takes the
// token from here instead: one token per application until it is deleted, then a new one.
package pushtoken

import android.content.Context
import java.util.UUID
import java.util.WeakHashMap

object PushTokenStandIn {
    private val tokens = WeakHashMap<Context, String>()

    @Synchronized
    fun getToken(context: Context): String = tokens.getOrPut(context.applicationContext) { UUID.randomUUID().toString() }

    @Synchronized
    fun deleteToken(context: Context) {
        tokens.remove(context.applicationContext)
    }
}
