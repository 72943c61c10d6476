package pl.welnolia.mtauron.core.providers

import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.tasks.await
import s4.m_2

class WelnoliaGoogleFirebaseProviderImpl(
    context: Context,
    buildConfigProvider: BuildConfigProvider,
) : WelnoliaAndroidFirebaseProvider(context, buildConfigProvider) {

    /**
     * Suspends until the token task finishes; a failed task is rethrown here as its exception.
     */
    override suspend fun getToken(): String = m_2.n().token.await()

    override suspend fun deleteToken() {
        m_2.n().deleteToken().await()
    }

    override fun logServiceEvent(name: String, bundle: Bundle) {

    }
}
