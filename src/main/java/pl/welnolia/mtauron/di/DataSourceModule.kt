/*
 * Wires the app's networking into Koin: each of the five remote services (web, geocoding, auth,
 * main API, CMS) gets its own named OkHttpClient and Retrofit, and its service interface is
 * created from that Retrofit. A call goes from the service through Retrofit into its client, whose
 * interceptors run in list order before the network request. Every client starts from
 * getOkHttpClientBuilder, then gains interceptors and 60-second timeouts. The data-source
 * singletons sit on top and pull the services in through get(). All definitions are lazy
 * singletons, so nothing is built until first resolved.
 */
package pl.welnolia.mtauron.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import pl.welnolia.mtauron.core.RemoteConfigDataSource
import pl.welnolia.mtauron.core.RemoteConfigRepository
import pl.welnolia.mtauron.core.network.OkHttpBuilderSteps
import pl.welnolia.mtauron.core.providers.BuildConfigProviderImpl
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.DemoDataSource
import pl.welnolia.mtauron.data.DemoDataSourceImpl
import pl.welnolia.mtauron.data.GeocodingInterceptor
import pl.welnolia.mtauron.data.GeocodingService
import pl.welnolia.mtauron.data.ProdDataSource
import pl.welnolia.mtauron.data.ProdDataSourceImpl
import pl.welnolia.mtauron.data.api.MWelnoliaApiService
import pl.welnolia.mtauron.data.api.MWelnoliaAuthApiService
import pl.welnolia.mtauron.data.api.MWelnoliaCMSService
import pl.welnolia.mtauron.data.api.MWelnoliaWebService
import pl.welnolia.mtauron.data.api.NoChecksOkHttpBuilder
import pl.welnolia.mtauron.data.api.interceptor.AuthApiInterceptor
import pl.welnolia.mtauron.data.api.interceptor.AuthorizationInterceptor
import pl.welnolia.mtauron.data.api.interceptor.NetworkStatusInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Suppress("MagicNumber")
object DataSourceModule {
    /**
     * The wildcard matches exactly one extra leading label: mobile.app.utility.example is pinned,
     * while app.utility.example itself and maps.googleapis.com are not.
     */
    private const val PROD_PATH = "*.app.utility.example"

    /**
     * Qualifier strings. Several definitions share a type (Retrofit, OkHttpClient, Interceptor),
     * so each is registered and fetched through named(...) with these values, and a name that
     * differs between single and get fails only when Koin resolves it.
     */
    private const val apiHttpClient = "apiHttpClient"
    private const val cmsApiHttpClient = "cmsApiHttpClient"
    private const val authApiHttpClient = "authApiHttpClient"
    private const val apiRetrofit = "apiRetrofit"
    private const val cmsApiRetrofit = "cmsApiRetrofit"
    private const val authRetrofit = "authRetrofit"
    private const val webHttpClient = "webHttpClient"
    private const val httpLoggingInterceptor = "httpLoggingInterceptor"
    private const val geoCodingInterceptor = "geoCodingInterceptor"
    private const val authorizationCmsInterceptor = "authorizationCmsInterceptor"
    private const val authorizationInterceptor = "authorizationInterceptor"
    private const val geoCodingHttpClient = "geoCodingHttpClient"
    private const val networkStatusInterceptor = "networkStatusInterceptor"
    private const val authApiInterceptor = "authApiInterceptor"
    private const val geoCodingRetrofit = "geoCodingRetrofit"
    private const val webRetrofit = "webRetrofit"
    private const val prod = "prod"
    private const val prodDebug = "prodDebug"
    private const val mWelnoliaApi = "mWelnoliaApi"
    private const val mWelnoliaProd = "mWelnoliaProd"

    private const val TIMEOUT_SEC = 60L

    /**
     * Constructor arguments are matched by type from the whole graph when a data source is first
     * requested, so they can come from any module in dataModules.
     */
    private val dataSourceModule = module {
        single { DataSourceProvider(get(), get(), androidApplication()) }
        single<RemoteConfigDataSource> { RemoteConfigRepository() }
        // bind also registers this instance under ProdDataSource, so callers asking for the
        // interface or the implementation get the same object.
        single {
            ProdDataSourceImpl(
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        } bind ProdDataSource::class
        single { DemoDataSourceImpl(get(), get(), get(), get(), get()) } bind DemoDataSource::class
    }

    private val networkModule = module {
        // One Gson instance backs the converter of every Retrofit below.
        single<Gson> {
            provideGson()
        }
    }

    private val webModule = module {
        single<Retrofit>(named(webRetrofit)) {
            buildRetrofit(
                gson = get(),
                client = get(named(webHttpClient)),
                endPoint = endPoint()
            )
        }
        // Unqualified on purpose: consumers ask for MWelnoliaWebService by type alone, and only
        // the Retrofit underneath is named.
        single<MWelnoliaWebService> { get<Retrofit>(named(webRetrofit)).create(MWelnoliaWebService::class.java) }
        // The web client only has the network-status interceptor and carries no authorization
        // step.
        single<OkHttpClient>(named(webHttpClient)) {
            getOkHttpClient(
                interceptors = listOf(
                    get(
                        named(
                            networkStatusInterceptor
                        )
                    )
                ),
                loggingInterceptor = get(named(httpLoggingInterceptor))
            )
        }
    }

    private val geoCodingApiModule = module {
        single<Retrofit>(named(geoCodingRetrofit)) {
            buildRetrofit(get(), get(named(geoCodingHttpClient)), endPoint("https://maps.googleapis.com/") + "maps/api/geocode/")
        }
        single<GeocodingService> { get<Retrofit>(named(geoCodingRetrofit)).create(GeocodingService::class.java) }
        single<OkHttpClient>(named(geoCodingHttpClient)) {
            getOkHttpClient(
                listOf(
                    get<Interceptor>(named(geoCodingInterceptor))
                ),
                get(named(httpLoggingInterceptor))
            )
        }
        single<Interceptor>(named(geoCodingInterceptor)) {
            GeocodingInterceptor(androidContext())
        }
    }

    private val interceptorsModule = module {
        single(named(httpLoggingInterceptor)) {
            provideHttpLoggingInterceptor()
        }
        // A single instance is shared by the web, auth, API and CMS clients.
        single<Interceptor>(named(networkStatusInterceptor)) {
            NetworkStatusInterceptor(androidApplication())
        }
    }

    private val authApiModule = module {
        single<Retrofit>(named(authRetrofit)) {
            buildRetrofit(
                gson = get(),
                client = get(named(authApiHttpClient)),
                endPoint = endPoint()
            )
        }
        single<MWelnoliaAuthApiService> { get<Retrofit>(named(authRetrofit)).create(MWelnoliaAuthApiService::class.java) }
        // The auth interceptor is listed first, so it sees each request before the network-status
        // check does.
        single<OkHttpClient>(named(authApiHttpClient)) {
            getOkHttpClient(
                interceptors = listOf(
                    get(
                        named(
                            authApiInterceptor
                        )
                    ),
                    get(named(networkStatusInterceptor))
                ),
                loggingInterceptor = get(named(httpLoggingInterceptor))
            )
        }
        single<Interceptor>(named(authApiInterceptor)) {
            AuthApiInterceptor()
        }
    }

    private val dataApiModule = module {
        single<Retrofit>(named(apiRetrofit)) {
            buildRetrofit(
                gson = get(),
                client = get(named(apiHttpClient)),
                endPoint = endPoint()
            )
        }
        single<MWelnoliaApiService> { get<Retrofit>(named(apiRetrofit)).create(MWelnoliaApiService::class.java) }
        // OkHttp runs application interceptors in the order they were added, so authorization
        // handles each request before the network-status check.
        single<OkHttpClient>(named(apiHttpClient)) {
            getOkHttpClient(
                listOf(
                    get<Interceptor>(
                        named(authorizationInterceptor)
                    ),
                    get(named(networkStatusInterceptor))
                ),
                get(named(httpLoggingInterceptor))
            )
        }
        // This interceptor needs MWelnoliaAuthApiService, which is built on authApiHttpClient rather
        // than apiHttpClient, so resolving it does not loop back into this client.
        single<Interceptor>(named(authorizationInterceptor)) {
            AuthorizationInterceptor(
                appContext = androidContext(),
                userSession = get(),
                authApiService = get(),
                welnoliaPinCrypt = get()
            )
        }
    }

    private val cmsApiModule = module {
        single<Retrofit>(named(cmsApiRetrofit)) {
            buildRetrofit(
                gson = get(),
                client = get(named(cmsApiHttpClient)),
                endPoint = endPoint()
            )
        }
        single<MWelnoliaCMSService> { get<Retrofit>(named(cmsApiRetrofit)).create(MWelnoliaCMSService::class.java) }
        single<OkHttpClient>(named(cmsApiHttpClient)) {
            getOkHttpClient(
                listOf(
                    get(named(authorizationCmsInterceptor)),
                    get(named(networkStatusInterceptor))
                ),
                get(named(httpLoggingInterceptor))
            )
        }
        // Registered apart from authorizationInterceptor, so the CMS client gets its own
        // AuthorizationInterceptor instance built from the same dependencies, and any state inside
        // one is not shared with the other.
        single<Interceptor>(named(authorizationCmsInterceptor)) {
            AuthorizationInterceptor(
                appContext = androidContext(),
                userSession = get(),
                authApiService = get(),
                welnoliaPinCrypt = get()
            )
        }
    }

    /**
     * No two definitions share both type and qualifier, so the order here does not change what any
     * get() resolves to.
     */
    val dataModules = listOf(
        geoCodingApiModule,
        interceptorsModule,
        dataApiModule,
        authApiModule,
        dataSourceModule,
        networkModule,
        webModule,
        cmsApiModule
    )

    /**
     * The fixed host, or in a dynamic build the server URL setting its BuildConfigProviderImpl reads.
     */
    private fun Scope.endPoint(fixedHost: String = "https://mobile.app.utility.example/") =
        BuildConfigProviderImpl(androidContext()).takeIf { it.isDynamicTest }?.serverUrl ?: fixedHost

    /**
     * Retrofit rejects a base URL whose path does not end in '/', so a dynamic serverUrl must end
     * with one. The RxJava2 adapter lets service methods return Rx types.
     */
    private fun buildRetrofit(gson: Gson, client: OkHttpClient, endPoint: String): Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(endPoint)
        .client(client)
        .build()

    /**
     * Interceptors are added as application interceptors in list order, on a builder that already
     * has pinning and OkHttpBuilderSteps applied.
     */
    private fun getOkHttpClient(interceptors: List<Interceptor>, loggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        val okHttpClientBuilder = getOkHttpClientBuilder()
        interceptors.forEach {
            okHttpClientBuilder.addInterceptor(it)
        }
        okHttpClientBuilder.apply {
            // Only the read and connect timeouts are set here, and any other timeouts stay as the
            // builder has them.
            readTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
            connectTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
        }

        return okHttpClientBuilder.build()
    }

    /**
     * Lenient parsing accepts JSON that strict mode rejects, such as unquoted names.
     */
    private fun provideGson(): Gson = GsonBuilder().setLenient().create()

    // The build environment is fixed to the production flavor
    private fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        // prod holds "prod", so this condition is false and level keeps the interceptor's default.
        if (!"prod".contains(prod)) {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    /**
     * Evaluates to true because prod holds "prod", so getOkHttpClientBuilder takes the pinned
     * branch.
     */
    private fun shouldUseCaCertificates() = "prod".contains(prod)

    /**
     * Returns a new builder on each call, so clients never share builder state.
     */
    fun getOkHttpClientBuilder(): OkHttpClient.Builder {
        val builder = if (shouldUseCaCertificates()) {
            OkHttpClient.Builder().also {
                // Both pins cover the same pattern. A handshake to a matching host passes if any
                // certificate in its chain matches either hash, and hosts outside the pattern are
                // not pinned.
                it.certificatePinner(
                    CertificatePinner.Builder()
                        .add(
                            PROD_PATH,
                            "sha256/ey9m3VYSUC+3Gd60Ox6MJsBWyOaXuVphJwcZBxMbrAI="
                        )
                        .add(
                            PROD_PATH,
                            "sha256/kps5ay260VSXoVVYqaYNRP91teV2pZBxYxNIoOSYfpc="
                        )
                        .build()
                )
            }
        } else {
            // Reached only when shouldUseCaCertificates returns false.
            NoChecksOkHttpBuilder()
                .okHttpBuilder
        }
        // Runs on whichever builder was chosen, after pinning and before getOkHttpClient adds
        // interceptors and timeouts.
        OkHttpBuilderSteps.applySteps(builder)
        return builder
    }
}
