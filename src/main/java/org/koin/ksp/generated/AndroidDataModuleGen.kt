package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.dsl.module
import pl.welnolia.mtauron.data.AndroidDataModule
import pl.welnolia.mtauron.data.WelnoliaDatabase
import pl.welnolia.mtauron.data.network.HttpClientProvider

/**
 * What Koin Annotations would generate for AndroidDataModule: one shared database, and an HTTP
 * client provider built for each injection.
 */
private val androidDataModuleGen: Module = module {
    single<WelnoliaDatabase> { AndroidDataModule.provideDatabase(get()) }
    factory<HttpClientProvider> { AndroidDataModule.provideHttpClientProvider(get()) }
}

val AndroidDataModule.module: Module get() = androidDataModuleGen
