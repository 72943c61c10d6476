/*
 * Starts Koin, applying the optional caller configuration before registering network, data, common
 * and platform modules.
 */
package pl.welnolia.mtauron

import org.koin.core.context.startKoin
import org.koin.dsl.KoinAppDeclaration
import org.koin.ksp.generated.module
import pl.welnolia.mtauron.data.DataModule
import pl.welnolia.mtauron.data.di.NetworkModule

fun initKoin(appDeclaration: KoinAppDeclaration? = null) {
    startKoin { appDeclaration?.invoke(this); modules(NetworkModule.module, DataModule.module, CommonModule.module, *platformModules()); }
}
