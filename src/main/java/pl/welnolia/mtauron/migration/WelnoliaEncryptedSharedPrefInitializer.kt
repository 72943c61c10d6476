/*
 * Supplies the encrypted shared preferences creator to androidx.startup. It builds the creator
 * from the build-config provider obtained through AppInitializer, which creates each component
 * once and caches it.
 */
package pl.welnolia.mtauron.migration

import android.content.Context
import androidx.startup.AppInitializer
import androidx.startup.Initializer
import pl.welnolia.mtauron.core.helpers.BuildConfigProvider
import pl.welnolia.mtauron.core.helpers.WelnoliaEncryptedSharedPrefCreator

class WelnoliaEncryptedSharedPrefInitializer: Initializer<WelnoliaEncryptedSharedPrefCreator> {
    override fun create(context: Context): WelnoliaEncryptedSharedPrefCreator {
        return WelnoliaEncryptedSharedPrefCreator(
            AppInitializer.getInstance(context)
            .initializeComponent(BuildConfigProviderInitializer::class.java)
        )
    }

    /**
     * No dependencies are declared because create pulls in the build-config provider itself.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
