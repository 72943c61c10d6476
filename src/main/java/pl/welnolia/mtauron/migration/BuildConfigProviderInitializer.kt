/*
 * Lets App Startup build the BuildConfigProvider from the application context. It lists no
 * dependencies, so App Startup can create it on its own.
 */
package pl.welnolia.mtauron.migration

import android.content.Context
import androidx.startup.Initializer
import pl.welnolia.mtauron.core.providers.BuildConfigProvider
import pl.welnolia.mtauron.core.providers.BuildConfigProviderImpl

class BuildConfigProviderInitializer : Initializer<BuildConfigProvider> {

    override fun create(context: Context): BuildConfigProvider = BuildConfigProviderImpl(context)

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
