/*
 * Builds the objects behind a set of Koin definitions from one function class. Each
 * ModuleDefinitions instance is fixed to an integer id when it is constructed. When Koin calls it
 * with a scope, the when expression picks the matching constructor and fills every argument by
 * resolving its type from that same scope. Services, converters, data stores, repositories and
 * helpers thus flow in through scope lookups, and a newly built repository, converter, use case,
 * handler or view model comes out, typed as Any. Some branches build types that other branches
 * request, such as the CommonConverter of id 14, which ids 0, 1 and 7 ask for.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.core.biometric.BiometricHelper
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.handlers.LogoutHandler
import pl.welnolia.mtauron.core.handlers.PlatformEventHandler
import pl.welnolia.mtauron.core.handlers.WelnoliaMainNavigatorHandlerImpl
import pl.welnolia.mtauron.core.providers.BuildConfigProvider
import pl.welnolia.mtauron.data.converters.AccountConverter
import pl.welnolia.mtauron.data.converters.AgreementConverter
import pl.welnolia.mtauron.data.converters.BalanceConverter
import pl.welnolia.mtauron.data.converters.CommonConverter
import pl.welnolia.mtauron.data.converters.ConfigurationConverter
import pl.welnolia.mtauron.data.converters.ConnectConverter
import pl.welnolia.mtauron.data.converters.InvoiceConverter
import pl.welnolia.mtauron.data.converters.MeterConverter
import pl.welnolia.mtauron.data.converters.TerminalConverter
import pl.welnolia.mtauron.data.converters.TermsOfServiceConverter
import pl.welnolia.mtauron.data.repository.AccountRepository
import pl.welnolia.mtauron.data.repository.ConfigurationRepository
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.HelpdeskRepository
import pl.welnolia.mtauron.data.repository.NotificationRepository
import pl.welnolia.mtauron.data.repository.TerminalRepository
import pl.welnolia.mtauron.data.repository.TermsOfServiceRepository
import pl.welnolia.mtauron.data.repositoryImpl.AgreementRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.BalanceRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.ConfigurationRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.ConnectRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.InvoiceRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.MeterRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.TerminalRepositoryImpl
import pl.welnolia.mtauron.data.sources.local.ArchivalInvoicesDao
import pl.welnolia.mtauron.data.sources.remote.AgreementService
import pl.welnolia.mtauron.data.sources.remote.BalanceService
import pl.welnolia.mtauron.data.sources.remote.ConfigurationService
import pl.welnolia.mtauron.data.sources.remote.ConnectService
import pl.welnolia.mtauron.data.sources.remote.InvoiceService
import pl.welnolia.mtauron.data.sources.remote.MeterService
import pl.welnolia.mtauron.data.sources.remote.TerminalService
import pl.welnolia.mtauron.domain.useCases.FastLoginUseCase
import pl.welnolia.mtauron.domain.useCases.FastLoginUseCaseImpl
import pl.welnolia.mtauron.domain.useCases.LogFailureLoginEventUseCase
import pl.welnolia.mtauron.features.fab.call.CallHelpParameters
import pl.welnolia.mtauron.features.fab.call.CallHelpViewModel
import pl.welnolia.mtauron.features.fab.orderPhone.OrderPhoneParameters
import pl.welnolia.mtauron.features.fab.orderPhone.OrderPhoneViewModel
import pl.welnolia.mtauron.features.intro.agreements.AgreementsParameters
import pl.welnolia.mtauron.features.intro.agreements.AgreementsViewModel
import pl.welnolia.mtauron.features.intro.fastLoginConfiguration.FastLoginConfigurationViewModel
import pl.welnolia.mtauron.features.intro.landing.LandingViewModel
import pl.welnolia.mtauron.features.intro.login.LoginUseCase
import pl.welnolia.mtauron.features.intro.login.LoginViewModel
import pl.welnolia.mtauron.features.intro.pinFastLogin.PinFastLoginUseCase
import pl.welnolia.mtauron.features.intro.pinFastLogin.PinFastLoginViewModel
import pl.welnolia.mtauron.features.intro.registration.RegistrationUseCase
import pl.welnolia.mtauron.features.intro.registration.RegistrationViewModel
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationPasswordValidationParameters
import pl.welnolia.mtauron.features.intro.registrationInfo.RegistrationInfoViewModel
import pl.welnolia.mtauron.features.leftSideMenu.MainViewModel
import pl.welnolia.mtauron.features.leftSideMenu.prescribe.PrescribeViewModel
import pl.welnolia.mtauron.features.leftSideMenu.renewal.RenewalViewModel
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.AboutApplicationViewModel
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.appVersion.AppVersionViewModel
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.FastLoginSettingViewModel
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin.ChangePinViewModel
import pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting.NotificationSettingViewModel
import pl.welnolia.mtauron.features.main.dashboard.AccountStateHelperImpl
import pl.welnolia.mtauron.settings.local.account.AccountDataStore
import pl.welnolia.mtauron.settings.local.device.WelnoliaDeviceDataStore
import pl.welnolia.mtauron.settings.remote.WelnoliaFirebaseRemoteConfig
import pl.welnolia.mtauron.settings.remote.WelnoliaUpdateManager

// Koin definition body; definitionId selects which instance the definition builds.
class ModuleDefinitions(private val definitionId: Int) : (Scope, ParametersHolder) -> Any {

    /**
     * Arguments are passed by position, so the order of the scope.get calls in each branch must
     * follow the constructor's parameter order. scope.get throws when the scope has no definition
     * for a requested type, so one missing dependency makes the whole construction fail. Because
     * the result is typed Any, nothing here checks that the id matches the type the definition was
     * registered for.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (definitionId) {
        // Id 0 builds the invoice repository from four lookups, in this order: a remote service, a
        // local archival DAO, then the invoice-specific converter and the common converter.
        0 -> {
            InvoiceRepositoryImpl(
                scope.get<InvoiceService>(),
                scope.get<ArchivalInvoicesDao>(),
                scope.get<InvoiceConverter>(),
                scope.get<CommonConverter>()
            )
        }
        // Id 1 takes the same CommonConverter type as ids 0 and 7, alongside its own service and
        // configuration converter.
        1 -> {
            ConfigurationRepositoryImpl(
                scope.get<ConfigurationService>(),
                scope.get<ConfigurationConverter>(),
                scope.get<CommonConverter>()
            )
        }
        // Id 2 pairs the balance service with its converter and needs no common converter.
        2 -> {
            BalanceRepositoryImpl(
                scope.get<BalanceService>(),
                scope.get<BalanceConverter>()
            )
        }
        // Ids 3, 11, 14, 23 and 25 call constructors with no arguments, so they do no scope
        // lookups at all.
        3 -> {
            TermsOfServiceConverter()
        }
        // Ids 4, 5 and 6 share one two-argument shape: the remote service first, then its matching
        // converter.
        4 -> {
            ConnectRepositoryImpl(
                scope.get<ConnectService>(),
                scope.get<ConnectConverter>()
            )
        }
        5 -> {
            MeterRepositoryImpl(
                scope.get<MeterService>(),
                scope.get<MeterConverter>()
            )
        }
        6 -> {
            TerminalRepositoryImpl(
                scope.get<TerminalService>(),
                scope.get<TerminalConverter>()
            )
        }
        // Id 7 repeats the three-argument shape of id 1, with service, specific converter and
        // CommonConverter.
        7 -> {
            AgreementRepositoryImpl(
                scope.get<AgreementService>(),
                scope.get<AgreementConverter>(),
                scope.get<CommonConverter>()
            )
        }
        // Id 8 builds the fast-login use case from two repository interfaces. Id 16 later requests
        // FastLoginUseCase by interface type, so the login view model gets whatever the scope
        // binds to that interface.
        8 -> {
            FastLoginUseCaseImpl(
                scope.get<TermsOfServiceRepository>(),
                scope.get<AccountRepository>()
            )
        }
        // The password validation parameters are fetched from the scope like any other dependency,
        // so a definition for RegistrationPasswordValidationParameters must be reachable from the
        // scope passed in.
        9 -> {
            RegistrationViewModel(
                scope.get<RegistrationUseCase>(),
                scope.get<RegistrationPasswordValidationParameters>()
            )
        }
        // The landing view model reads account storage, platform events, build configuration and
        // remote config, all resolved fresh on each call.
        10 -> {
            LandingViewModel(
                scope.get<AccountDataStore>(),
                scope.get<PlatformEventHandler>(),
                scope.get<BuildConfigProvider>(),
                scope.get<WelnoliaFirebaseRemoteConfig>()
            )
        }
        11 -> {
            WelnoliaMainNavigatorHandlerImpl()
        }
        12 -> {
            RegistrationInfoViewModel(
                scope.get<AccountRepository>()
            )
        }
        // AgreementsParameters is resolved by type from the scope, as ids 18 and 19 do for their
        // own parameter classes.
        13 -> {
            AgreementsViewModel(
                scope.get<TermsOfServiceRepository>(),
                scope.get<AccountRepository>(),
                scope.get<WelnoliaFirebaseProvider>(),
                scope.get<AgreementsParameters>()
            )
        }
        14 -> {
            CommonConverter()
        }
        // Fast-login setup needs both the biometric helper and the account and device data stores,
        // in this order.
        15 -> {
            FastLoginConfigurationViewModel(
                scope.get<BiometricHelper>(),
                scope.get<AccountDataStore>(),
                scope.get<WelnoliaDeviceDataStore>(),
                scope.get<PlatformEventHandler>()
            )
        }
        // This is the longest chain here, with eight lookups. Any one that fails stops the login
        // view model from being built.
        16 -> {
            LoginViewModel(
                scope.get<FastLoginUseCase>(),
                scope.get<WelnoliaFirebaseRemoteConfig>(),
                scope.get<AccountDataStore>(),
                scope.get<LoginUseCase>(),
                scope.get<LogFailureLoginEventUseCase>(),
                scope.get<BiometricHelper>(),
                scope.get<WelnoliaFirebaseProvider>(),
                scope.get<BuildConfigProvider>()
            )
        }
        // Id 17 wraps a single use case and nothing else.
        17 -> {
            PinFastLoginViewModel(
                scope.get<PinFastLoginUseCase>()
            )
        }
        // CallHelpParameters comes from the scope, so the call-help screen's inputs must already
        // be registered there before this definition runs.
        18 -> {
            CallHelpViewModel(
                scope.get<HelpdeskRepository>(),
                scope.get<PlatformEventHandler>(),
                scope.get<CallHelpParameters>(),
                scope.get<WelnoliaFirebaseRemoteConfig>()
            )
        }
        // Id 19 combines contract and helpdesk repositories with analytics, remote config and its
        // own parameters object.
        19 -> {
            OrderPhoneViewModel(
                scope.get<ContractRepository>(),
                scope.get<HelpdeskRepository>(),
                scope.get<WelnoliaFirebaseProvider>(),
                scope.get<OrderPhoneParameters>(),
                scope.get<WelnoliaFirebaseRemoteConfig>()
            )
        }
        // The main view model depends on the notification repository and the platform event
        // handler.
        20 -> {
            MainViewModel(
                scope.get<NotificationRepository>(),
                scope.get<PlatformEventHandler>()
            )
        }
        // Notification settings use the configuration repository interface, which id 1 can satisfy
        // if it is bound under that type.
        21 -> {
            NotificationSettingViewModel(
                scope.get<WelnoliaFirebaseProvider>(),
                scope.get<ConfigurationRepository>()
            )
        }
        // Changing a PIN reads the account data store and the account repository.
        22 -> {
            ChangePinViewModel(
                scope.get<AccountDataStore>(),
                scope.get<AccountRepository>()
            )
        }
        23 -> {
            AccountStateHelperImpl()
        }
        // Like id 15, this fast-login screen takes BiometricHelper, but it lists it last.
        24 -> {
            FastLoginSettingViewModel(
                scope.get<AccountDataStore>(),
                scope.get<PlatformEventHandler>(),
                scope.get<BiometricHelper>()
            )
        }
        25 -> {
            AccountConverter()
        }
        // Version checks take the update manager, platform events and build configuration.
        26 -> {
            AppVersionViewModel(
                scope.get<WelnoliaUpdateManager>(),
                scope.get<PlatformEventHandler>(),
                scope.get<BuildConfigProvider>()
            )
        }
        // The about screen is the only branch that requests LogoutHandler.
        27 -> {
            AboutApplicationViewModel(
                scope.get<LogoutHandler>(),
                scope.get<WelnoliaFirebaseProvider>(),
                scope.get<WelnoliaFirebaseRemoteConfig>()
            )
        }
        // Prescribe is the only branch that requests TerminalRepository.
        28 -> {
            PrescribeViewModel(
                scope.get<TerminalRepository>(),
                scope.get<WelnoliaFirebaseRemoteConfig>()
            )
        }
        else -> {
            // Any id outside 0 to 28, such as 29 or -1, falls through to this branch and builds a
            // RenewalViewModel, so an out-of-range id is not rejected here.
            RenewalViewModel(
                scope.get<WelnoliaFirebaseRemoteConfig>()
            )
        }
    }
}
