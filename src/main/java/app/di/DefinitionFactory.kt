/*
 * Maps an integer definition id to one constructor call, so a single ActionFactory class can build
 * every dependency registered under it. Each instance is bound to one id when it is created. On
 * each call, invoke switches on that id, pulls every constructor argument from the supplied scope
 * by type, and returns the new object typed as Any. The caller has to cast the result to the type
 * it expects for that id. If the id and the registered type disagree, that only surfaces as a
 * failed cast at the call site.
 */
package app.di

import functions.ActionFactory
import parameters.ParametersHolder
import pl.welnolia.mtauron.CommonModule
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.handlers.LogoutHandler
import pl.welnolia.mtauron.core.handlers.PlatformEventHandlerImpl
import pl.welnolia.mtauron.core.handlers.PushRedirectionHandler
import pl.welnolia.mtauron.core.handlers.PushRedirectionHandlerImpl
import pl.welnolia.mtauron.core.handlers.WelnoliaMainNavigatorHandler
import pl.welnolia.mtauron.core.providers.BuildConfigProvider
import pl.welnolia.mtauron.core.providers.WelnoliaPlatformProvider
import pl.welnolia.mtauron.data.converters.AccountConverter
import pl.welnolia.mtauron.data.converters.AddressConverter
import pl.welnolia.mtauron.data.converters.AgreementConverter
import pl.welnolia.mtauron.data.converters.CMSConverter
import pl.welnolia.mtauron.data.converters.CommonConverter
import pl.welnolia.mtauron.data.converters.ContractConverter
import pl.welnolia.mtauron.data.converters.HelpdeskConverter
import pl.welnolia.mtauron.data.converters.NotificationConverter
import pl.welnolia.mtauron.data.converters.PaymentConverter
import pl.welnolia.mtauron.data.converters.TermsOfServiceConverter
import pl.welnolia.mtauron.data.converters.UsageConverter
import pl.welnolia.mtauron.data.network.BaseOkHttpBuilder
import pl.welnolia.mtauron.data.network.HttpClientProvider
import pl.welnolia.mtauron.data.repository.AccountRepository
import pl.welnolia.mtauron.data.repository.AgreementRepository
import pl.welnolia.mtauron.data.repository.CMSRepository
import pl.welnolia.mtauron.data.repository.ConnectRepository
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.InvoiceRepository
import pl.welnolia.mtauron.data.repository.PaymentRepository
import pl.welnolia.mtauron.data.repository.TermsOfServiceRepository
import pl.welnolia.mtauron.data.repositoryImpl.AccountRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.AddressRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.CMSRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.ContractRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.HelpdeskRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.NotificationRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.PaymentRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.TermsOfServiceRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.UsageRepositoryImpl
import pl.welnolia.mtauron.data.sources.local.BaseContractDao
import pl.welnolia.mtauron.data.sources.local.NotificationDao
import pl.welnolia.mtauron.data.sources.local.PaymentsDao
import pl.welnolia.mtauron.data.sources.remote.AccountService
import pl.welnolia.mtauron.data.sources.remote.AddressService
import pl.welnolia.mtauron.data.sources.remote.CMSService
import pl.welnolia.mtauron.data.sources.remote.ContractService
import pl.welnolia.mtauron.data.sources.remote.HelpdeskService
import pl.welnolia.mtauron.data.sources.remote.PaymentService
import pl.welnolia.mtauron.data.sources.remote.TermsOfServiceService
import pl.welnolia.mtauron.data.sources.remote.UsageService
import pl.welnolia.mtauron.domain.useCases.FastLoginUseCase
import pl.welnolia.mtauron.domain.useCases.LogFailureLoginEventUseCase
import pl.welnolia.mtauron.domain.useCases.RegisterNewFirebaseTokenUseCase
import pl.welnolia.mtauron.features.intro.login.LoginUseCaseImpl
import pl.welnolia.mtauron.features.intro.pinFastLogin.PinFastLoginUseCaseImpl
import pl.welnolia.mtauron.features.intro.registration.RegistrationUseCaseImpl
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersUseCaseImpl
import pl.welnolia.mtauron.features.main.archival.GetArchivalInvoicesUseCaseImpl
import pl.welnolia.mtauron.features.main.archival.RequestArchivalInvoicesUseCaseImpl
import pl.welnolia.mtauron.features.main.archival.components.ArchivalInvoiceFilterHelperImpl
import pl.welnolia.mtauron.features.main.dashboard.AccountStateHelper
import pl.welnolia.mtauron.features.main.energyAdvisor.EnergyAdvisorParameters
import pl.welnolia.mtauron.features.main.energyAdvisor.EnergyAdvisorUseCase
import pl.welnolia.mtauron.features.main.energyAdvisor.EnergyAdvisorUseCaseImpl
import pl.welnolia.mtauron.features.main.energyAdvisor.EnergyAdvisorViewModel
import pl.welnolia.mtauron.features.main.invoices.InvoiceFilterHelperImpl
import pl.welnolia.mtauron.features.main.payment.GetBannersUseCase
import pl.welnolia.mtauron.features.main.payment.GetBannersUseCaseImpl
import pl.welnolia.mtauron.features.main.payment.GetPaymentsUseCaseImpl
import pl.welnolia.mtauron.features.main.paymentList.GetPaymentListUseCaseImpl
import pl.welnolia.mtauron.features.main.paymentList.PaymentListFilterHelperImpl
import pl.welnolia.mtauron.features.main.paymentList.RequestArchivalPaymentsUseCaseImpl
import pl.welnolia.mtauron.settings.local.account.AccountDataStore
import pl.welnolia.mtauron.settings.local.device.WelnoliaDeviceDataStore
import pl.welnolia.mtauron.settings.remote.WelnoliaFirebaseRemoteConfig
import pl.welnolia.mtauron.settings.remote.WelnoliaFirebaseRemoteConfigImpl
import scopes.Scope

// Builds the dependency selected by the definition id.
class DefinitionFactory(
    @JvmField
    public val `$id`: Int
) : ActionFactory {
  /**
   * Each argument is requested with both optional arguments null, so it is found by type alone.
   * Kotlin evaluates the arguments left to right, so scope lookups happen in parameter order and
   * the constructor runs only after all of them return. Any id without its own branch, such as 29
   * or -1, falls through to else and builds PushRedirectionHandlerImpl, so a new definition needs
   * its own numbered branch before else.
   */
  public override operator fun invoke(scope: Scope, params: ParametersHolder): Any = when(`$id`) {
    // Id 0 is the only branch that calls a provider function instead of a constructor. Whether it
    // yields a new object on every call is therefore up to CommonModule, not to this factory.
    0 -> CommonModule.provideRefreshTokenAuthenticator(
        scope.get<AccountDataStore>(null, null), 
        scope.get<WelnoliaMainNavigatorHandler>(null, null), 
        scope.get<WelnoliaFirebaseProvider>(null, null)
    )
    // The notifications repository is built from a local DAO and its converter, with no remote
    // service argument.
    1 -> NotificationRepositoryImpl(
        scope.get<NotificationDao>(null, null), 
        scope.get<NotificationConverter>(null, null)
    )
    // Besides its service and converter, the CMS repository takes the platform provider. Ids 8, 12
    // and the else branch each ask the scope for a CMSRepository.
    2 -> CMSRepositoryImpl(
        scope.get<CMSService>(null, null), 
        scope.get<CMSConverter>(null, null), 
        scope.get<WelnoliaPlatformProvider>(null, null)
    )
    // Four lookups in this order: service, DAO, contract converter, then CommonConverter. Ids 23,
    // 24 and 26 also request that same CommonConverter type.
    3 -> ContractRepositoryImpl(
        scope.get<ContractService>(null, null), 
        scope.get<BaseContractDao>(null, null), 
        scope.get<ContractConverter>(null, null), 
        scope.get<CommonConverter>(null, null)
    )
    // Registration combines the account and terms-of-service repositories with the Firebase
    // provider, which ids 0, 5 and 7 request as well.
    4 -> RegistrationUseCaseImpl(
        scope.get<AccountRepository>(null, null), 
        scope.get<TermsOfServiceRepository>(null, null), 
        scope.get<WelnoliaFirebaseProvider>(null, null)
    )
    // The Firebase provider is the only dependency. Ids 10 and 12 request the
    // WelnoliaFirebaseRemoteConfig type from the scope.
    5 -> WelnoliaFirebaseRemoteConfigImpl(
        scope.get<WelnoliaFirebaseProvider>(null, null)
    )
    // This is the largest branch, with six lookups. AccountDataStore is shared by type with ids 0,
    // 7 and 12.
    6 -> LoginUseCaseImpl(
        scope.get<ConnectRepository>(null, null), 
        scope.get<TermsOfServiceRepository>(null, null), 
        scope.get<RegisterNewFirebaseTokenUseCase>(null, null), 
        scope.get<LogoutHandler>(null, null), 
        scope.get<AccountDataStore>(null, null), 
        scope.get<PushRedirectionHandler>(null, null)
    )
    // PIN login resolves FastLoginUseCase and LogFailureLoginEventUseCase from the scope by type,
    // alongside the account store and Firebase provider.
    7 -> PinFastLoginUseCaseImpl(
        scope.get<FastLoginUseCase>(null, null), 
        scope.get<AccountDataStore>(null, null), 
        scope.get<LogFailureLoginEventUseCase>(null, null), 
        scope.get<WelnoliaFirebaseProvider>(null, null)
    )
    // Only two repositories are needed, requested agreement first, then CMS.
    8 -> ManageOnlineAndOffersUseCaseImpl(
        scope.get<AgreementRepository>(null, null), 
        scope.get<CMSRepository>(null, null)
    )
    // No-argument branches like this one (also ids 15, 16, 17 and 22) never touch scope, so they
    // succeed even when nothing else can be resolved.
    9 -> InvoiceFilterHelperImpl()
    // The banner use case draws on remote config, the device data store and the platform provider.
    // Id 12 requests a GetBannersUseCase type, so building payments involves a banners dependency
    // too.
    10 -> GetBannersUseCaseImpl(
        scope.get<WelnoliaFirebaseRemoteConfig>(null, null), 
        scope.get<WelnoliaDeviceDataStore>(null, null), 
        scope.get<WelnoliaPlatformProvider>(null, null)
    )
    // EnergyAdvisorParameters is fetched from the scope by type, not from params, so it must be
    // resolvable in whatever scope invokes this definition.
    11 -> EnergyAdvisorViewModel(
        scope.get<EnergyAdvisorUseCase>(null, null), 
        scope.get<EnergyAdvisorParameters>(null, null)
    )
    // Six lookups, including both WelnoliaFirebaseRemoteConfig and GetBannersUseCase, in the order
    // listed here.
    12 -> GetPaymentsUseCaseImpl(
        scope.get<CMSRepository>(null, null), 
        scope.get<ContractRepository>(null, null), 
        scope.get<AccountStateHelper>(null, null), 
        scope.get<AccountDataStore>(null, null), 
        scope.get<WelnoliaFirebaseRemoteConfig>(null, null), 
        scope.get<GetBannersUseCase>(null, null)
    )
    // Ids 13 and 14 take the same two repositories, contract then invoice, and differ only in the
    // class they construct.
    13 -> RequestArchivalInvoicesUseCaseImpl(
        scope.get<ContractRepository>(null, null), 
        scope.get<InvoiceRepository>(null, null)
    )
    14 -> GetArchivalInvoicesUseCaseImpl(
        scope.get<ContractRepository>(null, null), 
        scope.get<InvoiceRepository>(null, null)
    )
    15 -> ArchivalInvoiceFilterHelperImpl()
    16 -> PaymentListFilterHelperImpl()
    17 -> PlatformEventHandlerImpl()
    // Ids 18 and 19 follow the pattern of 13 and 14 for payments, pairing ContractRepository with
    // PaymentRepository in that order.
    18 -> GetPaymentListUseCaseImpl(
        scope.get<ContractRepository>(null, null), 
        scope.get<PaymentRepository>(null, null)
    )
    19 -> RequestArchivalPaymentsUseCaseImpl(
        scope.get<ContractRepository>(null, null), 
        scope.get<PaymentRepository>(null, null)
    )
    // BuildConfigProvider is also requested by id 21, so both branches depend on it being
    // resolvable.
    20 -> EnergyAdvisorUseCaseImpl(
        scope.get<AccountRepository>(null, null), 
        scope.get<ContractRepository>(null, null), 
        scope.get<BuildConfigProvider>(null, null)
    )
    // The HTTP builder takes only providers: build config first, then the client provider.
    21 -> BaseOkHttpBuilder(
        scope.get<BuildConfigProvider>(null, null), 
        scope.get<HttpClientProvider>(null, null)
    )
    22 -> AgreementConverter()
    // Same three-part shape as ids 24 and 26: a remote service, its own converter, then the shared
    // CommonConverter.
    23 -> TermsOfServiceRepositoryImpl(
        scope.get<TermsOfServiceService>(null, null), 
        scope.get<TermsOfServiceConverter>(null, null), 
        scope.get<CommonConverter>(null, null)
    )
    24 -> UsageRepositoryImpl(
        scope.get<UsageService>(null, null), 
        scope.get<UsageConverter>(null, null), 
        scope.get<CommonConverter>(null, null)
    )
    // Like id 27, this repository takes only a service and its converter.
    25 -> HelpdeskRepositoryImpl(
        scope.get<HelpdeskService>(null, null), 
        scope.get<HelpdeskConverter>(null, null)
    )
    26 -> AccountRepositoryImpl(
        scope.get<AccountService>(null, null), 
        scope.get<AccountConverter>(null, null), 
        scope.get<CommonConverter>(null, null)
    )
    27 -> AddressRepositoryImpl(
        scope.get<AddressService>(null, null), 
        scope.get<AddressConverter>(null, null)
    )
    // This is the only repository here combining a service, a converter and a DAO, with the DAO
    // last, unlike id 3 where it comes second. The else branch that follows serves every remaining
    // id.
    28 -> PaymentRepositoryImpl(
        scope.get<PaymentService>(null, null), 
        scope.get<PaymentConverter>(null, null), 
        scope.get<PaymentsDao>(null, null)
    )
    else -> PushRedirectionHandlerImpl(
        scope.get<CMSRepository>(null, null)
    )
  }

}
