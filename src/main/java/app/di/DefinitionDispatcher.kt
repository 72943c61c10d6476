/*
 * Builds one object per call for Koin, choosing what to build from the integer fixed at
 * construction. Indices 0 to 28 each produce a screen view model, a converter, a Ktorfit builder
 * or a network interceptor, and every other index produces a notification DAO. When Koin calls
 * invoke with the resolving Scope, the matching branch fetches each collaborator through Scope.get
 * with an explicit class and passes them to a constructor or, in the fallback branch, to a
 * DataModule factory. The class holds no state besides the index, so any reuse of a built object
 * is up to Koin. Screen parameter objects are looked up in the scope like every other dependency,
 * not read from the ParametersHolder argument.
 */
package app.di

import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.handlers.PlatformEventHandler
import pl.welnolia.mtauron.core.providers.BuildConfigProvider
import pl.welnolia.mtauron.core.providers.WelnoliaPlatformProvider
import pl.welnolia.mtauron.data.DataModule
import pl.welnolia.mtauron.data.WelnoliaDatabase
import pl.welnolia.mtauron.data.converters.CommonConverter
import pl.welnolia.mtauron.data.converters.ContractConverter
import pl.welnolia.mtauron.data.converters.MeterConverter
import pl.welnolia.mtauron.data.converters.UsageConverter
import pl.welnolia.mtauron.data.network.NetworkInterceptor
import pl.welnolia.mtauron.data.network.WelnoliaKtorfitBuilder
import pl.welnolia.mtauron.data.repository.AccountRepository
import pl.welnolia.mtauron.data.repository.AddressRepository
import pl.welnolia.mtauron.data.repository.AgreementRepository
import pl.welnolia.mtauron.data.repository.CMSRepository
import pl.welnolia.mtauron.data.repository.ConfigurationRepository
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.InvoiceRepository
import pl.welnolia.mtauron.data.repository.MeterRepository
import pl.welnolia.mtauron.data.repository.NotificationRepository
import pl.welnolia.mtauron.data.repository.PaymentRepository
import pl.welnolia.mtauron.data.repository.TermsOfServiceRepository
import pl.welnolia.mtauron.data.repository.UsageRepository
import pl.welnolia.mtauron.domain.useCases.MarkAllNotificationsAsReadUseCase
import pl.welnolia.mtauron.features.common.forgotPassword.ForgotPasswordParameters
import pl.welnolia.mtauron.features.common.forgotPassword.ForgotPasswordViewModel
import pl.welnolia.mtauron.features.common.inAppWebView.InAppViewParameters
import pl.welnolia.mtauron.features.common.inAppWebView.InAppWebViewViewModel
import pl.welnolia.mtauron.features.common.pdf.PdfParameters
import pl.welnolia.mtauron.features.common.pdf.PdfViewModel
import pl.welnolia.mtauron.features.common.setNewPin.SetNewPinParameters
import pl.welnolia.mtauron.features.common.setNewPin.SetNewPinViewModel
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersParameters
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersUseCase
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersViewModel
import pl.welnolia.mtauron.features.leftSideMenu.notifications.NotificationsViewModel
import pl.welnolia.mtauron.features.main.accountNumbersForPayment.AccountNumbersForPaymentParameters
import pl.welnolia.mtauron.features.main.accountNumbersForPayment.AccountNumbersForPaymentViewModel
import pl.welnolia.mtauron.features.main.archival.ArchivalInvoicesViewModel
import pl.welnolia.mtauron.features.main.archival.GetArchivalInvoicesUseCase
import pl.welnolia.mtauron.features.main.archival.RequestArchivalInvoicesUseCase
import pl.welnolia.mtauron.features.main.archival.components.ArchivalInvoiceFilterHelper
import pl.welnolia.mtauron.features.main.archival.filter.ArchivalInvoiceFilterParameters
import pl.welnolia.mtauron.features.main.archival.filter.ArchivalInvoiceFilterViewModel
import pl.welnolia.mtauron.features.main.contractDetails.ContractDetailsParameters
import pl.welnolia.mtauron.features.main.contractDetails.ContractDetailsViewModel
import pl.welnolia.mtauron.features.main.contractDetails.changeAddress.ChangeAddressParameters
import pl.welnolia.mtauron.features.main.contractDetails.changeAddress.ChangeAddressViewModel
import pl.welnolia.mtauron.features.main.contractDetails.changeEmail.ChangeEmailParameters
import pl.welnolia.mtauron.features.main.contractDetails.changeEmail.ChangeEmailViewModel
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.ChangePhoneNumberParameters
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.ChangePhoneNumberViewModel
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList.CollectNumberContractListParameters
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList.CollectNumberContractListViewModel
import pl.welnolia.mtauron.features.main.contractDetails.changeToEInvoice.ChangeToEInvoiceParameters
import pl.welnolia.mtauron.features.main.contractDetails.changeToEInvoice.ChangeToEInvoiceViewModel
import pl.welnolia.mtauron.features.main.counter.CounterViewModel
import pl.welnolia.mtauron.features.main.dashboard.AccountStateHelper
import pl.welnolia.mtauron.features.main.dashboard.DashboardViewModel
import pl.welnolia.mtauron.features.main.energyAdvisorSelector.EnergyAdvisorSelectorViewModel
import pl.welnolia.mtauron.features.main.enterMeter.EnterMeterParameters
import pl.welnolia.mtauron.features.main.enterMeter.EnterMeterViewModel
import pl.welnolia.mtauron.features.main.invoices.InvoiceFilterHelper
import pl.welnolia.mtauron.features.main.invoices.InvoicesViewModel
import pl.welnolia.mtauron.features.main.invoices.filter.InvoicesFilterParameters
import pl.welnolia.mtauron.features.main.invoices.filter.InvoicesFilterViewModel
import pl.welnolia.mtauron.features.main.payment.GetPaymentsUseCase
import pl.welnolia.mtauron.features.main.payment.PaymentViewModel
import pl.welnolia.mtauron.features.main.paymentList.GetPaymentListUseCase
import pl.welnolia.mtauron.features.main.paymentList.PaymentListFilterHelper
import pl.welnolia.mtauron.features.main.paymentList.PaymentListViewModel
import pl.welnolia.mtauron.features.main.paymentList.RequestArchivalPaymentsUseCase
import pl.welnolia.mtauron.features.main.paymentList.filter.PaymentListFilterViewModel
import pl.welnolia.mtauron.features.main.paymentList.filter.PaymentListParameters
import pl.welnolia.mtauron.settings.local.account.AccountDataStore
import pl.welnolia.mtauron.settings.local.device.WelnoliaDeviceDataStore
import pl.welnolia.mtauron.settings.remote.WelnoliaFirebaseRemoteConfig

/** Koin definition; [actionIndex] selects which dependency is built from the scope. */
class DefinitionDispatcher(@JvmField val actionIndex: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * The return type is Any, so the compiler cannot check that an index builds the type its
     * registration expects; only the number ties an index to its product. For example, an instance
     * made with actionIndex 17 always returns a ContractConverter, and one made with 5 always
     * returns a WelnoliaKtorfitBuilder.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // p1 is widened to Any once here, and each branch narrows it back to Scope. That cast can
        // never fail, because the value came from the Scope-typed parameter.
        val p1Any: Any = p1
        // Indices 0 through 28 each have their own branch. Every other Int, including negatives
        // such as -1 and larger values such as 29, falls to the else branch and yields the
        // notification DAO instead of failing.
        return when (actionIndex) {
            // Index 0 builds the manage-online-and-offers model from a use case, the CMS
            // repository, the platform event handler and its own parameter object.
            0 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                // Every lookup in this class except the HttpClient one passes qualifier null, so
                // only the unqualified definition of the class matches. parameters null means no
                // injection parameters are forwarded to the resolved definition. If the scope has
                // no matching definition, Koin's get throws rather than returning null.
                val useCase: ManageOnlineAndOffersUseCase = scope.get(
                    clazz = ManageOnlineAndOffersUseCase::class,
                    qualifier = null,
                    parameters = null
                )
                val cmsRepository: CMSRepository = scope.get(
                    clazz = CMSRepository::class,
                    qualifier = null,
                    parameters = null
                )
                val platformEventHandler: PlatformEventHandler = scope.get(
                    clazz = PlatformEventHandler::class,
                    qualifier = null,
                    parameters = null
                )
                // The parameter object comes from the scope and not from the ParametersHolder
                // passed to invoke. A definition for ManageOnlineAndOffersParameters must
                // therefore be reachable from this scope when the model is built.
                val parameters: ManageOnlineAndOffersParameters = scope.get(
                    clazz = ManageOnlineAndOffersParameters::class,
                    qualifier = null,
                    parameters = null
                )
                // The arguments are positional, so these four values must keep the constructor's
                // parameter order: use case, CMS repository, event handler, parameters.
                ManageOnlineAndOffersViewModel(
                    useCase,
                    cmsRepository,
                    platformEventHandler,
                    parameters
                )
            }

            // Index 1 builds the notifications model. It is the only branch that resolves
            // MarkAllNotificationsAsReadUseCase, and it pairs that use case with the notification
            // repository it works alongside.
            1 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val notificationRepository: NotificationRepository = scope.get(
                    clazz = NotificationRepository::class,
                    qualifier = null,
                    parameters = null
                )
                val platformEventHandler: PlatformEventHandler = scope.get(
                    clazz = PlatformEventHandler::class,
                    qualifier = null,
                    parameters = null
                )
                val markAllNotificationsAsReadUseCase: MarkAllNotificationsAsReadUseCase = scope.get(
                    clazz = MarkAllNotificationsAsReadUseCase::class,
                    qualifier = null,
                    parameters = null
                )
                // The Firebase provider is resolved by the same unqualified lookup in every branch
                // that uses it, so all these view models share whatever instance Koin hands back
                // for that type.
                val firebaseProvider: WelnoliaFirebaseProvider = scope.get(
                    clazz = WelnoliaFirebaseProvider::class,
                    qualifier = null,
                    parameters = null
                )
                // Positional arguments: repository, event handler, use case, Firebase provider.
                // Swapping two values of different types would not compile, but the order must
                // follow the constructor.
                NotificationsViewModel(
                    notificationRepository,
                    platformEventHandler,
                    markAllNotificationsAsReadUseCase,
                    firebaseProvider
                )
            }

            // Index 2 builds the forgot-password model. It needs only the account repository, the
            // Firebase provider and its parameter object, and it uses no local data store.
            2 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val accountRepository: AccountRepository = scope.get(
                    clazz = AccountRepository::class,
                    qualifier = null,
                    parameters = null
                )
                val firebaseProvider: WelnoliaFirebaseProvider = scope.get(
                    clazz = WelnoliaFirebaseProvider::class,
                    qualifier = null,
                    parameters = null
                )
                val parameters: ForgotPasswordParameters = scope.get(
                    clazz = ForgotPasswordParameters::class,
                    qualifier = null,
                    parameters = null
                )
                // Positional order is account repository, Firebase provider, parameters. This
                // matches the order in which they were resolved above.
                ForgotPasswordViewModel(
                    accountRepository,
                    firebaseProvider,
                    parameters
                )
            }

            // Index 3 builds the set-new-PIN model. It is one of the few branches that resolves
            // both the account data store and the device data store, besides 12 and 15.
            3 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val accountDataStore: AccountDataStore = scope.get(
                    clazz = AccountDataStore::class,
                    qualifier = null,
                    parameters = null
                )
                val deviceDataStore: WelnoliaDeviceDataStore = scope.get(
                    clazz = WelnoliaDeviceDataStore::class,
                    qualifier = null,
                    parameters = null
                )
                val firebaseProvider: WelnoliaFirebaseProvider = scope.get(
                    clazz = WelnoliaFirebaseProvider::class,
                    qualifier = null,
                    parameters = null
                )
                // SetNewPinParameters must be resolvable from this scope at the moment the model
                // is created. If no definition for it exists, construction fails inside this
                // branch.
                val parameters: SetNewPinParameters = scope.get(
                    clazz = SetNewPinParameters::class,
                    qualifier = null,
                    parameters = null
                )
                // The four values are passed positionally, in the order account store, device
                // store, Firebase provider, parameters.
                SetNewPinViewModel(
                    accountDataStore,
                    deviceDataStore,
                    firebaseProvider,
                    parameters
                )
            }

            // Index 4 builds the PDF model from four repositories (agreement, configuration, terms
            // of service, invoice), the platform event handler and its parameter object. With six
            // collaborators it is the largest positional construction in this class.
            4 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val agreementRepository: AgreementRepository = scope.get(
                    clazz = AgreementRepository::class,
                    qualifier = null,
                    parameters = null
                )
                val configurationRepository: ConfigurationRepository = scope.get(
                    clazz = ConfigurationRepository::class,
                    qualifier = null,
                    parameters = null
                )
                val termsOfServiceRepository: TermsOfServiceRepository = scope.get(
                    clazz = TermsOfServiceRepository::class,
                    qualifier = null,
                    parameters = null
                )
                val invoiceRepository: InvoiceRepository = scope.get(
                    clazz = InvoiceRepository::class,
                    qualifier = null,
                    parameters = null
                )
                val platformEventHandler: PlatformEventHandler = scope.get(
                    clazz = PlatformEventHandler::class,
                    qualifier = null,
                    parameters = null
                )
                val parameters: PdfParameters = scope.get(
                    clazz = PdfParameters::class,
                    qualifier = null,
                    parameters = null
                )
                // Six positional arguments. Reordering the lookups above does not matter, but the
                // order in this call must match the PdfViewModel constructor.
                PdfViewModel(
                    agreementRepository,
                    configurationRepository,
                    termsOfServiceRepository,
                    invoiceRepository,
                    platformEventHandler,
                    parameters
                )
            }

            // Index 5 builds the Ktorfit builder. It is the only branch that resolves its
            // dependency with a qualifier.
            5 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                // The StringQualifier means only an HttpClient registered under exactly this name
                // matches; an unqualified HttpClient definition is ignored. Renaming the string
                // here or at the registration breaks the lookup.
                val client: HttpClient = scope.get(
                    clazz = HttpClient::class,
                    qualifier = StringQualifier("SERVER_OK_HTTP"),
                    parameters = null
                )
                // The builder receives the one qualified client, so every service it creates
                // shares that client's configuration.
                WelnoliaKtorfitBuilder(client = client)
            }

            // Index 6 builds the usage converter. Indices 6, 17 and 28 all wrap the same
            // CommonConverter lookup, differing only in the converter class they construct.
            6 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val commonConverter: CommonConverter = scope.get(
                    clazz = CommonConverter::class,
                    qualifier = null,
                    parameters = null
                )
                // commonConverter is passed by name, so this call does not depend on the
                // constructor's parameter order.
                UsageConverter(commonConverter = commonConverter)
            }

            // Index 7 builds the in-app web view model from the account repository, the build
            // configuration provider and its parameter object.
            7 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                // The local is named repository, but it is passed to the constructor's
                // accountRepository parameter below.
                val repository: AccountRepository = scope.get(
                    clazz = AccountRepository::class,
                    qualifier = null,
                    parameters = null
                )
                val buildConfigProvider: BuildConfigProvider = scope.get(
                    clazz = BuildConfigProvider::class,
                    qualifier = null,
                    parameters = null
                )
                val parameters: InAppViewParameters = scope.get(
                    clazz = InAppViewParameters::class,
                    qualifier = null,
                    parameters = null
                )
                // Named arguments bind each value to its parameter, so reordering this call is
                // harmless as long as the names stay.
                InAppWebViewViewModel(
                    accountRepository = repository,
                    buildConfigProvider = buildConfigProvider,
                    parameters = parameters
                )
            }

            // Index 8 builds the invoices model. It combines invoice and payment repositories with
            // InvoiceFilterHelper and the Firebase provider, and it takes no parameter object.
            8 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val invoiceRepository: InvoiceRepository = scope.get(
                    clazz = InvoiceRepository::class,
                    qualifier = null,
                    parameters = null
                )
                // InvoiceFilterHelper is resolved here and in no other branch, so only the
                // invoices list uses it. The archival and payment lists each get their own helper
                // type.
                val invoiceFilterHelper: InvoiceFilterHelper = scope.get(
                    clazz = InvoiceFilterHelper::class,
                    qualifier = null,
                    parameters = null
                )
                val paymentRepository: PaymentRepository = scope.get(
                    clazz = PaymentRepository::class,
                    qualifier = null,
                    parameters = null
                )
                val firebaseProvider: WelnoliaFirebaseProvider = scope.get(
                    clazz = WelnoliaFirebaseProvider::class,
                    qualifier = null,
                    parameters = null
                )
                // Positional order: invoice repository, filter helper, payment repository,
                // Firebase provider.
                InvoicesViewModel(
                    invoiceRepository,
                    invoiceFilterHelper,
                    paymentRepository,
                    firebaseProvider
                )
            }

            // Index 9 builds the invoices filter model. Its only dependency is its parameter
            // object, which must be present in the scope.
            9 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val parameters: InvoicesFilterParameters = scope.get(
                    clazz = InvoicesFilterParameters::class,
                    qualifier = null,
                    parameters = null
                )
                // The single argument is positional, so no ordering concern arises.
                InvoicesFilterViewModel(
                    parameters
                )
            }

            // Index 10 builds the energy advisor selector. It depends solely on the contract
            // repository, passed by name.
            10 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val contractRepository: ContractRepository = scope.get(
                    clazz = ContractRepository::class,
                    qualifier = null,
                    parameters = null
                )
                EnergyAdvisorSelectorViewModel(contractRepository = contractRepository)
            }

            // Index 11 builds the model that shows account numbers for payment. It uses the
            // contract repository together with its parameter object.
            11 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val contractRepository: ContractRepository = scope.get(
                    clazz = ContractRepository::class,
                    qualifier = null,
                    parameters = null
                )
                val parameters: AccountNumbersForPaymentParameters = scope.get(
                    clazz = AccountNumbersForPaymentParameters::class,
                    qualifier = null,
                    parameters = null
                )
                // Named arguments are used here, and the trailing comma after parameters is
                // accepted by Kotlin.
                AccountNumbersForPaymentViewModel(
                    contractRepository = contractRepository,
                    parameters = parameters,
                )
            }

            // Index 12 builds the payment model. It resolves eight collaborators: a use case, the
            // contract and payment repositories, both data stores, the event handler, the Firebase
            // provider and the remote config.
            12 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val getPaymentsUseCase: GetPaymentsUseCase = scope.get(
                    clazz = GetPaymentsUseCase::class,
                    qualifier = null,
                    parameters = null
                )
                val contractRepository: ContractRepository = scope.get(
                    clazz = ContractRepository::class,
                    qualifier = null,
                    parameters = null
                )
                val paymentRepository: PaymentRepository = scope.get(
                    clazz = PaymentRepository::class,
                    qualifier = null,
                    parameters = null
                )
                // The account data store here is the same type that the PIN, dashboard, e-invoice,
                // counter and interceptor branches resolve. Each lookup of it goes through the
                // same unqualified definition.
                val accountDataStore: AccountDataStore = scope.get(
                    clazz = AccountDataStore::class,
                    qualifier = null,
                    parameters = null
                )
                val platformEventHandler: PlatformEventHandler = scope.get(
                    clazz = PlatformEventHandler::class,
                    qualifier = null,
                    parameters = null
                )
                val firebaseProvider: WelnoliaFirebaseProvider = scope.get(
                    clazz = WelnoliaFirebaseProvider::class,
                    qualifier = null,
                    parameters = null
                )
                val deviceDataStore: WelnoliaDeviceDataStore = scope.get(
                    clazz = WelnoliaDeviceDataStore::class,
                    qualifier = null,
                    parameters = null
                )
                // Remote config is resolved in this branch and in the dashboard branch (15) only.
                // No other built object reads it.
                val firebaseRemoteConfig: WelnoliaFirebaseRemoteConfig = scope.get(
                    clazz = WelnoliaFirebaseRemoteConfig::class,
                    qualifier = null,
                    parameters = null
                )
                // Every argument is named, so the lookups above can be reordered without changing
                // which value reaches which parameter.
                PaymentViewModel(
                    getPaymentsUseCase = getPaymentsUseCase,
                    contractRepository = contractRepository,
                    paymentRepository = paymentRepository,
                    accountDataStore = accountDataStore,
                    platformEventHandler = platformEventHandler,
                    firebaseProvider = firebaseProvider,
                    deviceDataStore = deviceDataStore,
                    firebaseRemoteConfig = firebaseRemoteConfig
                )
            }

            // Index 13 builds the archival invoices model from two archival use cases, one for
            // fetching and one for requesting, plus ArchivalInvoiceFilterHelper.
            13 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val getArchivalInvoicesUseCase: GetArchivalInvoicesUseCase = scope.get(
                    clazz = GetArchivalInvoicesUseCase::class,
                    qualifier = null,
                    parameters = null
                )
                val requestArchivalInvoicesUseCase: RequestArchivalInvoicesUseCase = scope.get(
                    clazz = RequestArchivalInvoicesUseCase::class,
                    qualifier = null,
                    parameters = null
                )
                // This filter helper comes from the archival components package and is a different
                // type from InvoiceFilterHelper in branch 8. The two are not interchangeable.
                val archivalInvoiceFilterHelper: ArchivalInvoiceFilterHelper = scope.get(
                    clazz = ArchivalInvoiceFilterHelper::class,
                    qualifier = null,
                    parameters = null
                )
                // Named arguments tie each use case to its own parameter, so get and request
                // cannot be swapped silently even though they have similar roles.
                ArchivalInvoicesViewModel(
                    getArchivalInvoicesUseCase = getArchivalInvoicesUseCase,
                    requestArchivalInvoicesUseCase = requestArchivalInvoicesUseCase,
                    archivalInvoiceFilterHelper = archivalInvoiceFilterHelper
                )
            }

            // Index 14 builds the archival invoice filter model from its parameter object alone.
            14 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val parameters: ArchivalInvoiceFilterParameters = scope.get(
                    clazz = ArchivalInvoiceFilterParameters::class,
                    qualifier = null,
                    parameters = null
                )
                ArchivalInvoiceFilterViewModel(
                    parameters
                )
            }

            // Index 15 builds the dashboard model, with eight collaborators like branch 12. These
            // include AccountStateHelper, which no other branch resolves.
            15 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val notificationRepository: NotificationRepository = scope.get(
                    clazz = NotificationRepository::class,
                    qualifier = null,
                    parameters = null
                )
                // AccountStateHelper is looked up by class like the repositories, so it must be
                // registered in a scope visible from here.
                val accountStateHelper: AccountStateHelper = scope.get(
                    clazz = AccountStateHelper::class,
                    qualifier = null,
                    parameters = null
                )
                val cmsRepository: CMSRepository = scope.get(
                    clazz = CMSRepository::class,
                    qualifier = null,
                    parameters = null
                )
                val contractRepository: ContractRepository = scope.get(
                    clazz = ContractRepository::class,
                    qualifier = null,
                    parameters = null
                )
                val accountDataStore: AccountDataStore = scope.get(
                    clazz = AccountDataStore::class,
                    qualifier = null,
                    parameters = null
                )
                val deviceDataStore: WelnoliaDeviceDataStore = scope.get(
                    clazz = WelnoliaDeviceDataStore::class,
                    qualifier = null,
                    parameters = null
                )
                val platformEventHandler: PlatformEventHandler = scope.get(
                    clazz = PlatformEventHandler::class,
                    qualifier = null,
                    parameters = null
                )
                val firebaseRemoteConfig: WelnoliaFirebaseRemoteConfig = scope.get(
                    clazz = WelnoliaFirebaseRemoteConfig::class,
                    qualifier = null,
                    parameters = null
                )
                // Named arguments, with a trailing comma after the last one. Every one of the
                // eight resolved values is passed exactly once.
                DashboardViewModel(
                    notificationRepository = notificationRepository,
                    accountStateHelper = accountStateHelper,
                    cmsRepository = cmsRepository,
                    contractRepository = contractRepository,
                    accountDataStore = accountDataStore,
                    deviceDataStore = deviceDataStore,
                    platformEventHandler = platformEventHandler,
                    firebaseRemoteConfig = firebaseRemoteConfig,
                )
            }

            // Index 16 builds PaymentListFilterViewModel from an object of type
            // PaymentListParameters. That type name, not a filter-specific one, is the class
            // looked up in the scope.
            16 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val parameters: PaymentListParameters = scope.get(
                    clazz = PaymentListParameters::class,
                    qualifier = null,
                    parameters = null
                )
                // The single positional argument is the parameter object.
                PaymentListFilterViewModel(
                    parameters
                )
            }

            // Index 17 builds the contract converter around the shared CommonConverter.
            17 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val commonConverter: CommonConverter = scope.get(
                    clazz = CommonConverter::class,
                    qualifier = null,
                    parameters = null
                )
                // The converter is created on every invocation. Whether Koin keeps it is decided
                // by the definition that holds this dispatcher.
                ContractConverter(commonConverter = commonConverter)
            }

            // Index 18 builds the network interceptor from the account data store, the platform
            // provider and the build configuration provider.
            18 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val accountDataStore: AccountDataStore = scope.get(
                    clazz = AccountDataStore::class,
                    qualifier = null,
                    parameters = null
                )
                // WelnoliaPlatformProvider is resolved only in this branch. The interceptor is the
                // sole object here that reads it.
                val platformProvider: WelnoliaPlatformProvider = scope.get(
                    clazz = WelnoliaPlatformProvider::class,
                    qualifier = null,
                    parameters = null
                )
                val buildConfigProvider: BuildConfigProvider = scope.get(
                    clazz = BuildConfigProvider::class,
                    qualifier = null,
                    parameters = null
                )
                // Named arguments, with a trailing comma. The interceptor takes no HttpClient, so
                // this branch does not depend on the qualified client that branch 5 uses.
                NetworkInterceptor(
                    accountDataStore = accountDataStore,
                    platformProvider = platformProvider,
                    buildConfigProvider = buildConfigProvider,
                )
            }

            // Index 19 builds the payment list model from a list use case, PaymentListFilterHelper
            // and the use case that requests archival payments.
            19 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val getPaymentListUseCase: GetPaymentListUseCase = scope.get(
                    clazz = GetPaymentListUseCase::class,
                    qualifier = null,
                    parameters = null
                )
                val paymentListFilterHelper: PaymentListFilterHelper = scope.get(
                    clazz = PaymentListFilterHelper::class,
                    qualifier = null,
                    parameters = null
                )
                val requestArchivalPaymentsUseCase: RequestArchivalPaymentsUseCase = scope.get(
                    clazz = RequestArchivalPaymentsUseCase::class,
                    qualifier = null,
                    parameters = null
                )
                // Named arguments keep the two use cases from being swapped, since both are passed
                // next to each other.
                PaymentListViewModel(
                    getPaymentListUseCase = getPaymentListUseCase,
                    paymentListFilterHelper = paymentListFilterHelper,
                    requestArchivalPaymentsUseCase = requestArchivalPaymentsUseCase
                )
            }

            // Index 20 builds the contract list model used when collecting a phone number. Unlike
            // most branches, it passes its parameter object first.
            20 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val parameters: CollectNumberContractListParameters = scope.get(
                    clazz = CollectNumberContractListParameters::class,
                    qualifier = null,
                    parameters = null
                )
                val contractRepository: ContractRepository = scope.get(
                    clazz = ContractRepository::class,
                    qualifier = null,
                    parameters = null
                )
                // Positional order is parameters then contract repository. This is the reverse of
                // the usual repository-first pattern, so it must follow this constructor
                // specifically.
                CollectNumberContractListViewModel(
                    parameters,
                    contractRepository
                )
            }

            // Index 21 builds the change-phone-number model from the contract repository, the
            // Firebase provider and its parameter object.
            21 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val contractRepository: ContractRepository = scope.get(
                    clazz = ContractRepository::class,
                    qualifier = null,
                    parameters = null
                )
                val firebaseProvider: WelnoliaFirebaseProvider = scope.get(
                    clazz = WelnoliaFirebaseProvider::class,
                    qualifier = null,
                    parameters = null
                )
                val parameters: ChangePhoneNumberParameters = scope.get(
                    clazz = ChangePhoneNumberParameters::class,
                    qualifier = null,
                    parameters = null
                )
                ChangePhoneNumberViewModel(
                    contractRepository = contractRepository,
                    firebaseProvider = firebaseProvider,
                    parameters = parameters
                )
            }

            // Index 22 builds the contract details model. It needs only the contract repository
            // and its parameter object.
            22 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val contractRepository: ContractRepository = scope.get(
                    clazz = ContractRepository::class,
                    qualifier = null,
                    parameters = null
                )
                val parameters: ContractDetailsParameters = scope.get(
                    clazz = ContractDetailsParameters::class,
                    qualifier = null,
                    parameters = null
                )
                ContractDetailsViewModel(
                    contractRepository = contractRepository,
                    parameters = parameters
                )
            }

            // Index 23 builds the change-address model. It is the only branch that resolves
            // AddressRepository, which it uses alongside the contract repository.
            23 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val contractRepository: ContractRepository = scope.get(
                    clazz = ContractRepository::class,
                    qualifier = null,
                    parameters = null
                )
                val addressRepository: AddressRepository = scope.get(
                    clazz = AddressRepository::class,
                    qualifier = null,
                    parameters = null
                )
                val firebaseProvider: WelnoliaFirebaseProvider = scope.get(
                    clazz = WelnoliaFirebaseProvider::class,
                    qualifier = null,
                    parameters = null
                )
                val parameters: ChangeAddressParameters = scope.get(
                    clazz = ChangeAddressParameters::class,
                    qualifier = null,
                    parameters = null
                )
                // Named arguments bind the two repositories to their own parameters, so their
                // order in this call is free.
                ChangeAddressViewModel(
                    contractRepository = contractRepository,
                    addressRepository = addressRepository,
                    firebaseProvider = firebaseProvider,
                    parameters = parameters
                )
            }

            // Index 24 builds the e-invoice switch model from the agreement and invoice
            // repositories, the account data store, the Firebase provider and its parameter
            // object.
            24 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val agreementRepository: AgreementRepository = scope.get(
                    clazz = AgreementRepository::class,
                    qualifier = null,
                    parameters = null
                )
                val invoiceRepository: InvoiceRepository = scope.get(
                    clazz = InvoiceRepository::class,
                    qualifier = null,
                    parameters = null
                )
                val accountDataStore: AccountDataStore = scope.get(
                    clazz = AccountDataStore::class,
                    qualifier = null,
                    parameters = null
                )
                val firebaseProvider: WelnoliaFirebaseProvider = scope.get(
                    clazz = WelnoliaFirebaseProvider::class,
                    qualifier = null,
                    parameters = null
                )
                val parameters: ChangeToEInvoiceParameters = scope.get(
                    clazz = ChangeToEInvoiceParameters::class,
                    qualifier = null,
                    parameters = null
                )
                // All five values are named. The parameter object must already be resolvable when
                // the model is created, just like the repositories.
                ChangeToEInvoiceViewModel(
                    agreementRepository = agreementRepository,
                    invoiceRepository = invoiceRepository,
                    accountDataStore = accountDataStore,
                    firebaseProvider = firebaseProvider,
                    parameters = parameters
                )
            }

            // Index 25 builds the change-email model. It has the same dependency shape as branch
            // 21 (contract repository, Firebase provider, parameters), with its own parameter
            // type.
            25 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val contractRepository: ContractRepository = scope.get(
                    clazz = ContractRepository::class,
                    qualifier = null,
                    parameters = null
                )
                val firebaseProvider: WelnoliaFirebaseProvider = scope.get(
                    clazz = WelnoliaFirebaseProvider::class,
                    qualifier = null,
                    parameters = null
                )
                val parameters: ChangeEmailParameters = scope.get(
                    clazz = ChangeEmailParameters::class,
                    qualifier = null,
                    parameters = null
                )
                ChangeEmailViewModel(
                    contractRepository = contractRepository,
                    firebaseProvider = firebaseProvider,
                    parameters = parameters
                )
            }

            // Index 26 builds the meter entry model from the meter and usage repositories, the
            // Firebase provider and its parameter object.
            26 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val meterRepository: MeterRepository = scope.get(
                    clazz = MeterRepository::class,
                    qualifier = null,
                    parameters = null
                )
                val usageRepository: UsageRepository = scope.get(
                    clazz = UsageRepository::class,
                    qualifier = null,
                    parameters = null
                )
                val firebaseProvider: WelnoliaFirebaseProvider = scope.get(
                    clazz = WelnoliaFirebaseProvider::class,
                    qualifier = null,
                    parameters = null
                )
                val parameters: EnterMeterParameters = scope.get(
                    clazz = EnterMeterParameters::class,
                    qualifier = null,
                    parameters = null
                )
                // Positional order: meter repository, usage repository, Firebase provider,
                // parameters.
                EnterMeterViewModel(
                    meterRepository,
                    usageRepository,
                    firebaseProvider,
                    parameters
                )
            }

            // Index 27 builds the counter model from the meter repository, the account data store
            // and the configuration repository.
            27 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val meterRepository: MeterRepository = scope.get(
                    clazz = MeterRepository::class,
                    qualifier = null,
                    parameters = null
                )
                // The account data store is held in a local named dataStore and passed to the
                // constructor's dataStore parameter. The name differs from the accountDataStore
                // used elsewhere, but the type is the same.
                val dataStore: AccountDataStore = scope.get(
                    clazz = AccountDataStore::class,
                    qualifier = null,
                    parameters = null
                )
                val configurationRepository: ConfigurationRepository = scope.get(
                    clazz = ConfigurationRepository::class,
                    qualifier = null,
                    parameters = null
                )
                CounterViewModel(
                    meterRepository = meterRepository,
                    dataStore = dataStore,
                    configurationRepository = configurationRepository
                )
            }

            // Index 28 builds the meter converter around the shared CommonConverter, in the same
            // way as branches 6 and 17.
            28 -> {
                val pScope: Any = p1Any
                val scope = pScope as Scope
                val commonConverter: CommonConverter = scope.get(
                    clazz = CommonConverter::class,
                    qualifier = null,
                    parameters = null
                )
                MeterConverter(commonConverter = commonConverter)
            }

            else -> {
                // The fallback runs for every index outside 0 to 28, so an unexpected index
                // quietly produces a DAO rather than raising an error here.
                val pScope: Any = p1Any
                val scope = pScope as Scope
                // The database is resolved by class, and the DAO is derived from it below, so this
                // branch needs a WelnoliaDatabase definition in the scope.
                val database: WelnoliaDatabase = scope.get(
                    clazz = WelnoliaDatabase::class,
                    qualifier = null,
                    parameters = null
                )
                // The DAO is obtained through DataModule's factory function instead of a
                // constructor, with the resolved database passed by name.
                DataModule.provideNotificationDao(database = database)
            }
        }
    }
}
