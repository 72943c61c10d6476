package org.koin.ksp.generated

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.welnolia.mtauron.data.di.NetworkModule
import pl.welnolia.mtauron.data.network.BaseOkHttpBuilder
import pl.welnolia.mtauron.data.network.NetworkInterceptor
import pl.welnolia.mtauron.data.network.WelnoliaKtorfitBuilder

/**
 * What Koin Annotations would generate for NetworkModule: its two HTTP clients and fifteen
 * services, with the network classes they are built from. Every service is one Ktorfit instance
 * on the SERVER_OK_HTTP client.
 */
private val networkModuleGen: Module = module {
    single<HttpClient>(named(NetworkModule.SERVER_OK_HTTP)) { NetworkModule.provideServerOkhttp(get(), get(), get()) }
    single<HttpClient>(named(NetworkModule.IMAGE_LOADER_OK_HTTP)) { NetworkModule.provideImageLoaderOkhttp(get()) }
    single { WelnoliaKtorfitBuilder(get(named(NetworkModule.SERVER_OK_HTTP))) }
    singleOf(::NetworkInterceptor)
    // A factory, so each client is configured on its own builder.
    factoryOf(::BaseOkHttpBuilder)
    single { NetworkModule.provideAccountService(get(), get()) }
    single { NetworkModule.provideAddressService(get(), get()) }
    single { NetworkModule.provideAgreementService(get(), get()) }
    single { NetworkModule.provideBalanceService(get(), get()) }
    single { NetworkModule.provideCMSService(get(), get()) }
    single { NetworkModule.provideConfigurationService(get(), get()) }
    single { NetworkModule.provideConnectService(get(), get()) }
    single { NetworkModule.provideContractService(get(), get()) }
    single { NetworkModule.provideHelpdeskService(get(), get()) }
    single { NetworkModule.provideInvoiceService(get(), get()) }
    single { NetworkModule.provideMeterService(get(), get()) }
    single { NetworkModule.providePaymentService(get(), get()) }
    single { NetworkModule.provideTerminalService(get(), get()) }
    single { NetworkModule.provideTermsOfServiceService(get(), get()) }
    single { NetworkModule.provideUsageService(get(), get()) }
}

val NetworkModule.module: Module get() = networkModuleGen
