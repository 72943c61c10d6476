/*
 * Builds the HTTP client builders and the remote API services that the data layer calls. The two
 * OkHttp providers both start from BaseOkHttpBuilder.builder(). The server one also passes that
 * builder to the network interceptor and the token authenticator, while the image-loader one
 * returns it unchanged. Each service provider joins a base URL from BuildConfigProvider with a
 * fixed path segment that ends in a slash. It hands that string to WelnoliaKtorfitBuilder.Builder
 * and then calls the matching create extension. The object keeps no state between calls.
 */
package pl.welnolia.mtauron.data.di

import pl.welnolia.mtauron.core.providers.BuildConfigProvider
import pl.welnolia.mtauron.data.network.BaseOkHttpBuilder
import pl.welnolia.mtauron.data.network.NetworkInterceptor
import pl.welnolia.mtauron.data.network.RefreshTokenAuthenticator
import pl.welnolia.mtauron.data.network.WelnoliaKtorfitBuilder
import pl.welnolia.mtauron.data.sources.remote.AccountService
import pl.welnolia.mtauron.data.sources.remote.AddressService
import pl.welnolia.mtauron.data.sources.remote.AgreementService
import pl.welnolia.mtauron.data.sources.remote.BalanceService
import pl.welnolia.mtauron.data.sources.remote.CMSService
import pl.welnolia.mtauron.data.sources.remote.ConfigurationService
import pl.welnolia.mtauron.data.sources.remote.ConnectService
import pl.welnolia.mtauron.data.sources.remote.ContractService
import pl.welnolia.mtauron.data.sources.remote.HelpdeskService
import pl.welnolia.mtauron.data.sources.remote.InvoiceService
import pl.welnolia.mtauron.data.sources.remote.MeterService
import pl.welnolia.mtauron.data.sources.remote.PaymentService
import pl.welnolia.mtauron.data.sources.remote.TerminalService
import pl.welnolia.mtauron.data.sources.remote.TermsOfServiceService
import pl.welnolia.mtauron.data.sources.remote.UsageService
import pl.welnolia.mtauron.data.sources.remote.createAccountService
import pl.welnolia.mtauron.data.sources.remote.createAddressService
import pl.welnolia.mtauron.data.sources.remote.createAgreementService
import pl.welnolia.mtauron.data.sources.remote.createBalanceService
import pl.welnolia.mtauron.data.sources.remote.createCMSService
import pl.welnolia.mtauron.data.sources.remote.createConfigurationService
import pl.welnolia.mtauron.data.sources.remote.createConnectService
import pl.welnolia.mtauron.data.sources.remote.createContractService
import pl.welnolia.mtauron.data.sources.remote.createHelpdeskService
import pl.welnolia.mtauron.data.sources.remote.createInvoiceService
import pl.welnolia.mtauron.data.sources.remote.createMeterService
import pl.welnolia.mtauron.data.sources.remote.createPaymentService
import pl.welnolia.mtauron.data.sources.remote.createTerminalService
import pl.welnolia.mtauron.data.sources.remote.createTermsOfServiceService
import pl.welnolia.mtauron.data.sources.remote.createUsageService

object NetworkModule {
    /**
     * Two string keys that name the two OkHttp builders below. Nothing in this object reads them,
     * so they only matter to code that needs to tell the two builders apart.
     */
    const val IMAGE_LOADER_OK_HTTP = "IMAGE_LOADER_OK_HTTP"
    const val SERVER_OK_HTTP = "SERVER_OK_HTTP"

    /**
     * `also` passes the builder to each function and ignores what it returns, so the result is
     * still the builder from builder(). The interceptor gets it first, then the authenticator.
     * Anything they add must be done to that builder in place, or it is lost.
     */
    fun provideServerOkhttp(
        baseOkHttpBuilder: BaseOkHttpBuilder,
        networkInterceptor: NetworkInterceptor,
        authenticator: RefreshTokenAuthenticator
    ) = baseOkHttpBuilder
        .builder()
        .also(networkInterceptor::intercept)
        .also(authenticator::authenticate)

    /**
     * A separate builder with no interceptor and no authenticator attached, so requests made
     * through it get neither.
     */
    fun provideImageLoaderOkhttp(baseOkHttpBuilder: BaseOkHttpBuilder) = baseOkHttpBuilder
        .builder()

    /**
     * The segment is added straight after serverUrlWithVersion with no separator, so that value
     * must end in '/'. For example, "X/" becomes "X/account/". The trailing slash keeps each
     * service's endpoint paths under its own segment. The providers below repeat this pattern with
     * other segments.
     */
    fun provideAccountService(
        ktorfitBuilder: WelnoliaKtorfitBuilder,
        buildConfigProvider: BuildConfigProvider
    ): AccountService {
        return ktorfitBuilder
            .Builder("${buildConfigProvider.serverUrlWithVersion}account/")
            .createAccountService()
    }

    fun provideAddressService(
        ktorfitBuilder: WelnoliaKtorfitBuilder,
        buildConfigProvider: BuildConfigProvider
    ): AddressService {
        return ktorfitBuilder
            .Builder("${buildConfigProvider.serverUrlWithVersion}address/")
            .createAddressService()
    }

    fun provideAgreementService(
        ktorfitBuilder: WelnoliaKtorfitBuilder,
        buildConfigProvider: BuildConfigProvider
    ): AgreementService {
        return ktorfitBuilder
            .Builder("${buildConfigProvider.serverUrlWithVersion}agreement/")
            .createAgreementService()
    }

    fun provideBalanceService(
        ktorfitBuilder: WelnoliaKtorfitBuilder,
        buildConfigProvider: BuildConfigProvider
    ): BalanceService {
        return ktorfitBuilder
            .Builder("${buildConfigProvider.serverUrlWithVersion}balance/")
            .createBalanceService()
    }

    /**
     * Unlike most providers here, this one does not use the versioned server URL; its base comes
     * from cmsUrl.
     */
    fun provideCMSService(
        ktorfitBuilder: WelnoliaKtorfitBuilder,
        buildConfigProvider: BuildConfigProvider
    ): CMSService {
        // The path depends on the build: when isProd is true the base is cmsUrl + "data/api/",
        // otherwise it is cmsUrl + "api/". cmsUrl must end in '/' for either case to join
        // correctly.
        val path = if (buildConfigProvider.isProd) "data/api/" else "api/"
        return ktorfitBuilder
            .Builder("${buildConfigProvider.cmsUrl}$path")
            .createCMSService()
    }

    fun provideConfigurationService(
        ktorfitBuilder: WelnoliaKtorfitBuilder,
        buildConfigProvider: BuildConfigProvider
    ): ConfigurationService {
        return ktorfitBuilder
            .Builder("${buildConfigProvider.serverUrlWithVersion}configuration/")
            .createConfigurationService()
    }

    /**
     * The only provider built on authUrl rather than the API server, so connect calls go to a
     * different host path than the other services.
     */
    fun provideConnectService(
        ktorfitBuilder: WelnoliaKtorfitBuilder,
        buildConfigProvider: BuildConfigProvider
    ): ConnectService {
        // Gives authUrl + "connect/", so authUrl also needs a trailing slash.
        return ktorfitBuilder
            .Builder("${buildConfigProvider.authUrl}connect/")
            .createConnectService()
    }

    /**
     * Same pattern, with the "contract/" segment under serverUrlWithVersion.
     */
    fun provideContractService(
        ktorfitBuilder: WelnoliaKtorfitBuilder,
        buildConfigProvider: BuildConfigProvider
    ): ContractService {
        return ktorfitBuilder
            .Builder("${buildConfigProvider.serverUrlWithVersion}contract/")
            .createContractService()
    }

    fun provideHelpdeskService(
        ktorfitBuilder: WelnoliaKtorfitBuilder,
        buildConfigProvider: BuildConfigProvider
    ): HelpdeskService {
        return ktorfitBuilder
            .Builder("${buildConfigProvider.serverUrlWithVersion}helpdesk/")
            .createHelpdeskService()
    }

    /**
     * Same pattern, with the "invoice/" segment under serverUrlWithVersion.
     */
    fun provideInvoiceService(
        ktorfitBuilder: WelnoliaKtorfitBuilder,
        buildConfigProvider: BuildConfigProvider
    ): InvoiceService {
        return ktorfitBuilder
            .Builder("${buildConfigProvider.serverUrlWithVersion}invoice/")
            .createInvoiceService()
    }

    fun provideMeterService(
        ktorfitBuilder: WelnoliaKtorfitBuilder,
        buildConfigProvider: BuildConfigProvider
    ): MeterService {
        return ktorfitBuilder
            .Builder("${buildConfigProvider.serverUrlWithVersion}meter/")
            .createMeterService()
    }

    fun providePaymentService(
        ktorfitBuilder: WelnoliaKtorfitBuilder,
        buildConfigProvider: BuildConfigProvider
    ): PaymentService {
        return ktorfitBuilder
            .Builder("${buildConfigProvider.serverUrlWithVersion}payment/")
            .createPaymentService()
    }

    fun provideTerminalService(
        ktorfitBuilder: WelnoliaKtorfitBuilder,
        buildConfigProvider: BuildConfigProvider
    ): TerminalService {
        return ktorfitBuilder
            .Builder("${buildConfigProvider.serverUrlWithVersion}terminal/")
            .createTerminalService()
    }

    /**
     * The URL segment is hyphenated ("terms-of-service/"), which differs from the service type's
     * name. Changing either one does not change the other.
     */
    fun provideTermsOfServiceService(
        ktorfitBuilder: WelnoliaKtorfitBuilder,
        buildConfigProvider: BuildConfigProvider
    ): TermsOfServiceService {
        return ktorfitBuilder
            .Builder("${buildConfigProvider.serverUrlWithVersion}terms-of-service/")
            .createTermsOfServiceService()
    }

    /**
     * Last of the versioned-server providers; its base is serverUrlWithVersion + "usage/".
     */
    fun provideUsageService(
        ktorfitBuilder: WelnoliaKtorfitBuilder,
        buildConfigProvider: BuildConfigProvider
    ): UsageService {
        return ktorfitBuilder
            .Builder("${buildConfigProvider.serverUrlWithVersion}usage/")
            .createUsageService()
    }
}
