package pl.welnolia.mtauron.core.providers

import android.content.Context
import android.os.Bundle
import pushtoken.PushTokenStandIn

class WelnoliaGoogleFirebaseProviderImpl(
    private val context: Context,
    buildConfigProvider: BuildConfigProvider,
) : WelnoliaAndroidFirebaseProvider(context, buildConfigProvider) {

    /**
     * The device's push token, from the registration server's stand-in (stubs/libs/pushtoken): no
     * Firebase registration server here.
     */
    override suspend fun getToken(): String = PushTokenStandIn.getToken(context)

    override suspend fun deleteToken() {
        PushTokenStandIn.deleteToken(context)
    }

    override fun logServiceEvent(name: String, bundle: Bundle) {

    }
}
