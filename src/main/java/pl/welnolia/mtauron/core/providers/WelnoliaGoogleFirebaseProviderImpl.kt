/*
 * Supplies Firebase Cloud Messaging token fetch and removal to the Android provider base,
 * suspending on each messaging task, while service event logging does nothing.
 */
package pl.welnolia.mtauron.core.providers

import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.tasks.await
import com.google.firebase.messaging.FirebaseMessaging

class WelnoliaGoogleFirebaseProviderImpl(
    context: Context,
    buildConfigProvider: BuildConfigProvider,
) : WelnoliaAndroidFirebaseProvider(context, buildConfigProvider) {

    /**
     * Suspends until the token task finishes, and a failed task rethrows its exception here.
     */
    override suspend fun getToken(): String = FirebaseMessaging.getInstance().token.await()

    override suspend fun deleteToken() {
        FirebaseMessaging.getInstance().deleteToken().await()
    }

    override fun logServiceEvent(name: String, bundle: Bundle) {

    }
}
