/*
 * Supplies the Android-bound data dependencies: an HttpClientProvider built from the build
 * configuration, and the WelnoliaDatabase taken from the androidx.startup DatabaseInitializer.
 */
package pl.welnolia.mtauron.data

import android.content.Context
import androidx.startup.AppInitializer
import pl.welnolia.mtauron.core.providers.BuildConfigProvider
import pl.welnolia.mtauron.data.network.HttpClientProvider
import pl.welnolia.mtauron.data.network.HttpClientProviderImpl
import pl.welnolia.mtauron.initializers.DatabaseInitializer

public object AndroidDataModule {

    /**
     * Builds a new HttpClientProviderImpl on each call, so sharing one provider is up to the
     * caller.
     */
    public fun provideHttpClientProvider(
        buildConfigProvider: BuildConfigProvider
    ): HttpClientProvider = HttpClientProviderImpl(buildConfigProvider)

    // The database instance is created by the app startup initializer.
    public fun provideDatabase(context: Context): WelnoliaDatabase =
        AppInitializer.getInstance(context)
            .initializeComponent(DatabaseInitializer::class.java)
}
