/*
 * Supplies the value for one dependency-injection definition. Each ModuleDefinition is fixed to an
 * index, and when Koin invokes it with a scope, the matching branch looks up its dependencies in
 * that scope and passes them to a provider function or constructor. Branches 0 to 28 each build a
 * different kind of object, and every other index falls through to a notification converter.
 * Lookups happen at call time, so every type a branch asks for must be resolvable from the scope
 * it runs in.
 */
package app.di

import android.content.Context

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.welnolia.mtauron.core.AndroidCoreModule
import pl.welnolia.mtauron.core.AndroidServicesModule
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.providers.BuildConfigProvider
import pl.welnolia.mtauron.core.providers.WelnoliaPlatformProvider
import pl.welnolia.mtauron.data.AndroidDataModule
import pl.welnolia.mtauron.data.converters.AddressConverter
import pl.welnolia.mtauron.data.converters.BalanceConverter
import pl.welnolia.mtauron.data.converters.CMSConverter
import pl.welnolia.mtauron.data.converters.CommonConverter
import pl.welnolia.mtauron.data.converters.ConfigurationConverter
import pl.welnolia.mtauron.data.converters.ConnectConverter
import pl.welnolia.mtauron.data.converters.HelpdeskConverter
import pl.welnolia.mtauron.data.converters.InvoiceConverter
import pl.welnolia.mtauron.data.converters.NotificationConverter
import pl.welnolia.mtauron.data.converters.PaymentConverter
import pl.welnolia.mtauron.data.converters.TerminalConverter
import pl.welnolia.mtauron.data.repository.BalanceRepository
import pl.welnolia.mtauron.data.repository.ConfigurationRepository
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.InvoiceRepository
import pl.welnolia.mtauron.data.repository.NotificationRepository
import pl.welnolia.mtauron.data.repository.PaymentRepository
import pl.welnolia.mtauron.domain.AndroidDomainModule
import pl.welnolia.mtauron.features.main.balanceDetails.BalanceParameters
import pl.welnolia.mtauron.features.main.balanceDetails.BalanceViewModel
import pl.welnolia.mtauron.features.main.dashboard.AccountStateHelper
import pl.welnolia.mtauron.settings.local.account.AccountDataStore
import pl.welnolia.mtauron.settings.local.device.WelnoliaDeviceDataStore
import pl.welnolia.mtauron.settings.remote.WelnoliaFirebaseRemoteConfig
import pl.welnolia.mtauron.settings.remote.WelnoliaUpdateManager

// Shared body of several Koin definitions; index selects which one is built
internal class ModuleDefinition(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Every lookup passes null for both the qualifier and the parameters, so each one resolves the
     * unqualified definition of its class. If no such definition exists, scope.get throws, and the
     * exception leaves invoke because nothing here catches it.
     */
    override fun invoke(scopeSrc: Scope, paramsSrc: ParametersHolder): Any {
        // Index is a val set at construction, so one instance always builds the same kind of
        // object. For example, index 19 always yields a CMSConverter, and this code constructs a
        // fresh one on each call.
        return when(index) {
            0 -> {
                // The logout handler needs ten collaborators, all resolved in argument order
                // before the provider runs. The AccountDataStore definition is what fills the
                // logoutStateObserver parameter.
                AndroidCoreModule.provideLogoutHandler(
                    configurationRepository = scopeSrc.get(ConfigurationRepository::class, null, null),
                    paymentRepository = scopeSrc.get(PaymentRepository::class, null, null),
                    welnoliaDeviceDataStore = scopeSrc.get(WelnoliaDeviceDataStore::class, null, null),
                    notificationRepository = scopeSrc.get(NotificationRepository::class, null, null),
                    contractRepository = scopeSrc.get(ContractRepository::class, null, null),
                    invoiceRepository = scopeSrc.get(InvoiceRepository::class, null, null),
                    applicationContext = scopeSrc.get(Context::class, null, null),
                    accountStateHelper = scopeSrc.get(AccountStateHelper::class, null, null),
                    welnoliaFirebaseProvider = scopeSrc.get(WelnoliaFirebaseProvider::class, null, null),
                    logoutStateObserver = scopeSrc.get(AccountDataStore::class, null, null),
                )
            }

            1 -> {
                // Context is resolved by class, so the data store receives whatever Context
                // definition the scope holds.
                AndroidCoreModule.provideDeviceDataStore(
                    applicationContext = scopeSrc.get(Context::class, null, null),
                )
            }

            2 -> {
                AndroidCoreModule.provideAccountDataStore(
                    applicationContext = scopeSrc.get(Context::class, null, null),
                )
            }

            3 -> {
                AndroidCoreModule.provideBuildConfigProvider(
                    applicationContext = scopeSrc.get(Context::class, null, null),
                )
            }

            4 -> {
                AndroidCoreModule.provideBiometricHelper(
                    applicationContext = scopeSrc.get(Context::class, null, null),
                )
            }

            5 -> {
                AndroidCoreModule.provideFileDownloader(
                    welnoliaFirebaseProvider = scopeSrc.get(WelnoliaFirebaseProvider::class, null, null),
                )
            }

            6 -> {
                AndroidCoreModule.provideFlashlightHelper(
                    applicationContext = scopeSrc.get(Context::class, null, null),
                    welnoliaFirebaseProvider = scopeSrc.get(WelnoliaFirebaseProvider::class, null, null),
                )
            }

            7 -> {
                // This provider names its parameter context rather than applicationContext, but it
                // receives the same Context lookup that the other branches use.
                AndroidCoreModule.provideWelnoliaNotificationManager(
                    context = scopeSrc.get(Context::class, null, null),
                    buildConfigProvider = scopeSrc.get(BuildConfigProvider::class, null, null),
                )
            }

            8 -> {
                AndroidCoreModule.provideSystemOperations(
                    applicationContext = scopeSrc.get(Context::class, null, null),
                )
            }

            9 -> {
                AndroidCoreModule.provideDataStoreCreator(
                    applicationContext = scopeSrc.get(Context::class, null, null),
                )
            }

            10 -> {
                AndroidDataModule.provideDatabase(
                    applicationContext = scopeSrc.get(Context::class, null, null),
                )
            }

            11 -> {
                // The HTTP client provider needs a BuildConfigProvider from the scope. Branch 3 is
                // the branch that calls provideBuildConfigProvider.
                AndroidDataModule.provideHttpClientProvider(
                    buildConfigProvider = scopeSrc.get(BuildConfigProvider::class, null, null),
                )
            }

            12 -> {
                AndroidDomainModule.provideLogFailureLoginEventUseCase(
                    context = scopeSrc.get(Context::class, null, null),
                )
            }

            13 -> {
                AndroidDomainModule.provideMarkAllNotificationsAsReadUseCase(
                    context = scopeSrc.get(Context::class, null, null),
                )
            }

            14 -> {
                AndroidDomainModule.provideRegisterNewFirebaseTokenUseCase(
                    context = scopeSrc.get(Context::class, null, null),
                )
            }

            15 -> {
                AndroidServicesModule.provideAndroidServiceProvider(
                    context = scopeSrc.get(Context::class, null, null),
                )
            }

            16 -> {
                AndroidServicesModule.provideFirebaseProvider(
                    context = scopeSrc.get(Context::class, null, null),
                    buildConfigProvider = scopeSrc.get(BuildConfigProvider::class, null, null),
                )
            }

            17 -> {
                // This is the only provider call that takes no arguments, so this branch does no
                // scope lookups.
                AndroidServicesModule.provideWelnoliaPlatformProvider()
            }

            18 -> {
                // BalanceParameters is resolved from the scope like every other dependency here,
                // so a definition of that type must be visible where the view model is built.
                BalanceViewModel(
                    balanceRepository = scopeSrc.get(BalanceRepository::class, null, null),
                    balanceParameters = scopeSrc.get(BalanceParameters::class, null, null),
                )
            }

            19 -> {
                // The converters in branches 19 to 22, 24 to 26 and the fallback take no
                // constructor arguments and never touch the scope.
                CMSConverter()
            }

            20 -> {
                BalanceConverter()
            }

            21 -> {
                HelpdeskConverter()
            }

            22 -> {
                ConnectConverter()
            }

            23 -> {
                // All four lookups must succeed before the update manager is constructed.
                WelnoliaUpdateManager(
                    welnoliaFirebaseRemoteConfig = scopeSrc.get(WelnoliaFirebaseRemoteConfig::class, null, null),
                    welnoliaPlatformProvider = scopeSrc.get(WelnoliaPlatformProvider::class, null, null),
                    buildConfigProvider = scopeSrc.get(BuildConfigProvider::class, null, null),
                    welnoliaFirebaseProvider = scopeSrc.get(WelnoliaFirebaseProvider::class, null, null),
                )
            }

            24 -> {
                AddressConverter()
            }

            25 -> {
                ConfigurationConverter()
            }

            26 -> {
                PaymentConverter()
            }

            27 -> {
                // The terminal and invoice converters are the only converters here with a
                // dependency: both need a CommonConverter from the scope.
                TerminalConverter(commonConverter = scopeSrc.get(CommonConverter::class, null, null))
            }

            28 -> {
                // Index 28 is the last explicit case. Indexes 29, 100 and -1 all reach the else
                // branch and produce a NotificationConverter, so no index makes the when fail.
                InvoiceConverter(commonConverter = scopeSrc.get(CommonConverter::class, null, null))
            }

            else -> NotificationConverter()
        }
    }
}
