/*
 * Builds the platform-facing providers, each returning a new Google-based implementation behind an
 * app interface, so callers depend only on AndroidServiceProvider, WelnoliaFirebaseProvider and
 * WelnoliaPlatformProvider.
 */
package pl.welnolia.mtauron.core

import android.content.Context
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.providers.AndroidServiceProvider
import pl.welnolia.mtauron.core.providers.BuildConfigProvider
import pl.welnolia.mtauron.core.providers.GoogleServiceProvider
import pl.welnolia.mtauron.core.providers.WelnoliaGoogleFirebaseProviderImpl
import pl.welnolia.mtauron.core.providers.WelnoliaGooglePlatformProviderImpl
import pl.welnolia.mtauron.core.providers.WelnoliaPlatformProvider

object AndroidServicesModule {
    fun provideAndroidServiceProvider(context: Context): AndroidServiceProvider {
        return GoogleServiceProvider(context)
    }

    /**
     * Needs a BuildConfigProvider, so AndroidCoreModule.provideBuildConfigProvider has to run
     * first. The provider returned here is in turn required by the file downloader, the flashlight
     * helper and the logout handler.
     */
    fun provideFirebaseProvider(
        context: Context,
        buildConfigProvider: BuildConfigProvider,
    ): WelnoliaFirebaseProvider {
        return WelnoliaGoogleFirebaseProviderImpl(
            context = context,
            buildConfigProvider = buildConfigProvider,
        )
    }

    fun provideWelnoliaPlatformProvider(): WelnoliaPlatformProvider {
        return WelnoliaGooglePlatformProviderImpl()
    }
}
