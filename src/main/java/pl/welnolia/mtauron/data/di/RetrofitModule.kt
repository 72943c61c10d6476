/*
 * Registers with Koin the HTTP clients, the Retrofit instances and the remote service interfaces
 * built on them. A service lookup asks the retrofits module for a named Retrofit and passes a base
 * URL. That factory then pulls the matching named OkHttpClient from the okhttps module. Clients
 * and services are singletons, while Retrofit definitions are factories, so each service gets its
 * own Retrofit built once with its own base URL. The three modules resolve each other only by
 * qualifier, so they must be loaded together.
 */
package pl.welnolia.mtauron.data.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.welnolia.mtauron.BuildConfig
import pl.welnolia.mtauron.core.network.AuthServiceInterceptor
import pl.welnolia.mtauron.core.network.BaseOkHttpBuilder
import pl.welnolia.mtauron.core.network.CmsAndServerInterceptor
import pl.welnolia.mtauron.core.network.OkHttpBuilderSteps
import pl.welnolia.mtauron.core.network.RefreshTokenAuthenticator
import pl.welnolia.mtauron.core.network.WelnoliaRetrofit
import pl.welnolia.mtauron.data.source.remote.AccountService
import pl.welnolia.mtauron.data.source.remote.AddressService
import pl.welnolia.mtauron.data.source.remote.AgreementService
import pl.welnolia.mtauron.data.source.remote.BalanceService
import pl.welnolia.mtauron.data.source.remote.CMSService
import pl.welnolia.mtauron.data.source.remote.ConfigurationService
import pl.welnolia.mtauron.data.source.remote.ConnectService
import pl.welnolia.mtauron.data.source.remote.ContractService
import pl.welnolia.mtauron.data.source.remote.HelpdeskService
import pl.welnolia.mtauron.data.source.remote.InvoiceService
import pl.welnolia.mtauron.data.source.remote.MeterService
import pl.welnolia.mtauron.data.source.remote.PaymentService
import pl.welnolia.mtauron.data.source.remote.TerminalService
import pl.welnolia.mtauron.data.source.remote.TermsOfServiceService
import pl.welnolia.mtauron.data.source.remote.UsageService
import retrofit2.Retrofit

private const val NEW_SERVER_OK_HTTP = "NEW_SERVER_OK_HTTP"

private const val NEW_AUTH_OK_HTTP = "NEW_AUTH_OK_HTTP"

private const val HELPDESK_OK_HTTP = "HELPDESK_OK_HTTP"

/**
 * Qualifier of the image loader client, registered separately from the helpdesk client.
 */
const val IMAGE_LOADER_OK_HTTP = "IMAGE_LOADER_OK_HTTP"

private const val SERVER_NEW_RETROFIT = "SERVER_NEW_RETROFIT"

private const val AUTH_NEW_RETROFIT = "AUTH_NEW_RETROFIT"

private const val HELPDESK_RETROFIT = "HELPDESK_RETROFIT"

/**
 * Each service appends its own path segment ending in a slash, because Retrofit rejects a base URL
 * that does not end in "/".
 */
private const val SERVER_URL =
    "https://mobile.energy-portal.example/api/v2/"

private val okhttps = module {
    // The main API client adds the CMS/server interceptor and a refresh-token authenticator, which
    // OkHttp consults when a response is 401 Unauthorized.
    single<OkHttpClient>(named(NEW_SERVER_OK_HTTP)) {
        val builder = get<BaseOkHttpBuilder>().builder()
        // Shared steps run before the client-specific interceptor is added. OkHttp runs
        // application interceptors in the order they were added.
        OkHttpBuilderSteps.INSTANCE.applySteps(builder)
        builder.addInterceptor(get<CmsAndServerInterceptor>())
        builder.authenticator(get<RefreshTokenAuthenticator>())
        builder.build()
    }

    // The helpdesk client gets no extra interceptor and no authenticator, so its requests skip
    // whatever the server interceptor adds and are not retried through the token refresh.
    single<OkHttpClient>(named(HELPDESK_OK_HTTP)) {
        val builder = get<BaseOkHttpBuilder>().builder()
        OkHttpBuilderSteps.INSTANCE.applySteps(builder)
        builder.build()
    }

    // The auth client gets the auth interceptor but no authenticator, so a 401 from the auth
    // endpoints is returned as is rather than triggering a refresh.
    single<OkHttpClient>(named(NEW_AUTH_OK_HTTP)) {
        val builder = get<BaseOkHttpBuilder>().builder()
        OkHttpBuilderSteps.INSTANCE.applySteps(builder)
        builder.addInterceptor(get<AuthServiceInterceptor>())
        builder.build()
    }

    // Image loader client, with the shared builder steps and no extra interceptor
    single<OkHttpClient>(named(IMAGE_LOADER_OK_HTTP)) {
        val builder = get<BaseOkHttpBuilder>().builder()
        OkHttpBuilderSteps.INSTANCE.applySteps(builder)
        builder.build()
    }
}

private val retrofits = module {
    // The destructured parameter means every lookup must supply exactly one String through
    // parametersOf. Being a factory, each lookup builds a new Retrofit on the named client, and
    // the unqualified get() is resolved from another module.
    factory<Retrofit>(named(AUTH_NEW_RETROFIT)) { (url: String) ->
        WelnoliaRetrofit
            .Builder(
                get(named(NEW_AUTH_OK_HTTP)),
                url,
                get()
            ).build()
    }
    factory<Retrofit>(named(SERVER_NEW_RETROFIT)) { (url: String) ->
        WelnoliaRetrofit
            .Builder(
                get(named(NEW_SERVER_OK_HTTP)),
                url,
                get()
            ).build()
    }

    factory<Retrofit>(named(HELPDESK_RETROFIT)) { (url: String) ->
        WelnoliaRetrofit
            .Builder(
                get(named(HELPDESK_OK_HTTP)),
                url,
                get()
            ).build()
    }
}

private val services = module {
    // As a single, the Retrofit factory runs once, on the first injection of this service, and the
    // created proxy is reused afterwards.
    single {
        get<Retrofit>(named(SERVER_NEW_RETROFIT)) {
            parametersOf(
                "${SERVER_URL}account/"
            )
        }.create(AccountService::class.java)
    }
    single {
        get<Retrofit>(named(SERVER_NEW_RETROFIT)) {
            parametersOf(
                "${SERVER_URL}address/"
            )
        }.create(AddressService::class.java)
    }
    single {
        get<Retrofit>(named(SERVER_NEW_RETROFIT)) {
            parametersOf(
                "${SERVER_URL}agreement/"
            )
        }.create(AgreementService::class.java)
    }
    single {
        // The flavor name picks the path. For example "clientProd" or "PROD" ends with prod and
        // gives "data/api/", while "staging" gives "api/". The resulting base URL does not build
        // on SERVER_URL.
        val apiPath = if (BuildConfig.FLAVOR.endsWith("prod", ignoreCase = true)) "data/api/" else "api/"
        get<Retrofit>(named(SERVER_NEW_RETROFIT)) {
            parametersOf("https://mobile.energy-portal.example/$apiPath")
        }.create(CMSService::class.java)
    }
    single {
        get<Retrofit>(named(SERVER_NEW_RETROFIT)) {
            parametersOf(
                "${SERVER_URL}balance/"
            )
        }.create(BalanceService::class.java)
    }

    single {
        get<Retrofit>(named(SERVER_NEW_RETROFIT)) {
            parametersOf(
                "${SERVER_URL}configuration/"
            )
        }.create(ConfigurationService::class.java)
    }

    single {
        // ConnectService is the only service on the auth Retrofit, and its base URL sits outside
        // SERVER_URL.
        get<Retrofit>(named(AUTH_NEW_RETROFIT)) {
            parametersOf(
                "https://mobile.energy-portal.example/connect/"
            )
        }.create(ConnectService::class.java)
    }

    single {
        get<Retrofit>(named(SERVER_NEW_RETROFIT)) {
            parametersOf(
                "${SERVER_URL}contract/"
            )
        }.create(ContractService::class.java)
    }

    single {
        // Helpdesk shares the SERVER_URL prefix but uses the helpdesk Retrofit, so it runs on the
        // client without the server interceptor or token refresh.
        get<Retrofit>(named(HELPDESK_RETROFIT)) {
            parametersOf(
                "${SERVER_URL}helpdesk/"
            )
        }.create(HelpdeskService::class.java)
    }

    single {
        get<Retrofit>(named(SERVER_NEW_RETROFIT)) {
            parametersOf(
                "${SERVER_URL}invoice/"
            )
        }.create(InvoiceService::class.java)
    }

    single {
        get<Retrofit>(named(SERVER_NEW_RETROFIT)) {
            parametersOf(
                "${SERVER_URL}meter/"
            )
        }.create(MeterService::class.java)
    }

    single {
        get<Retrofit>(named(SERVER_NEW_RETROFIT)) {
            parametersOf(
                "${SERVER_URL}payment/"
            )
        }.create(PaymentService::class.java)
    }

    single {
        get<Retrofit>(named(SERVER_NEW_RETROFIT)) {
            parametersOf(
                "${SERVER_URL}terminal/"
            )
        }.create(TerminalService::class.java)
    }

    single {
        get<Retrofit>(named(SERVER_NEW_RETROFIT)) {
            parametersOf(
                "${SERVER_URL}terms-of-service/"
            )
        }.create(TermsOfServiceService::class.java)
    }

    single {
        get<Retrofit>(named(SERVER_NEW_RETROFIT)) {
            parametersOf(
                "${SERVER_URL}usage/"
            )
        }.create(UsageService::class.java)
    }
}

/**
 * Exposed as one list so callers load all three modules together. Dropping any one of them leaves
 * the named lookups in the others unresolved.
 */
val retrofitModule = listOf(retrofits, services, okhttps)
