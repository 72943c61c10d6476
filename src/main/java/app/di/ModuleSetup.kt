/*
 * Acts as one of several single-argument functions chosen by the caseIndex fixed at construction,
 * so a caller picks a behavior once and then invokes it with an untyped argument. Cases 0 and 1
 * join a Pair into "key=value" text, cases 2 and 3 return a length, and the remaining cases
 * register Koin definitions into the passed Module and return Unit. Each branch casts its argument
 * to the type it expects, so passing the wrong kind of object fails with a ClassCastException. The
 * registration cases only record definitions, and each instance is built later by its definition
 * object when Koin resolves that type.
 */
package app.di

import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import pl.welnolia.mtauron.core.biometric.BiometricHelper
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.handlers.LogoutHandler
import pl.welnolia.mtauron.core.helpers.FileDownloader
import pl.welnolia.mtauron.core.helpers.FlashlightHelper
import pl.welnolia.mtauron.core.helpers.SystemOperations
import pl.welnolia.mtauron.core.helpers.WelnoliaNotificationManager
import pl.welnolia.mtauron.core.providers.AndroidServiceProvider
import pl.welnolia.mtauron.core.providers.BuildConfigProvider
import pl.welnolia.mtauron.core.providers.WelnoliaPlatformProvider
import pl.welnolia.mtauron.data.WelnoliaDatabase
import pl.welnolia.mtauron.data.network.HttpClientProvider
import pl.welnolia.mtauron.data.sources.local.ArchivalInvoicesDao
import pl.welnolia.mtauron.data.sources.local.BaseContractDao
import pl.welnolia.mtauron.data.sources.local.NotificationDao
import pl.welnolia.mtauron.data.sources.local.PaymentsDao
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
import pl.welnolia.mtauron.domain.useCases.LogFailureLoginEventUseCase
import pl.welnolia.mtauron.domain.useCases.MarkAllNotificationsAsReadUseCase
import pl.welnolia.mtauron.domain.useCases.RegisterNewFirebaseTokenUseCase
import pl.welnolia.mtauron.settings.local.DataStoreCreator
import pl.welnolia.mtauron.settings.local.account.AccountDataStore
import pl.welnolia.mtauron.settings.local.device.WelnoliaDeviceDataStore

/**
 * Function selected by [caseIndex]: formats key/value pairs, measures text
 * lengths, or fills a Koin module with its definitions.
 */
class ModuleSetup(
  val caseIndex: Int
) : Function1<Any, Any> {
  /**
   * Dispatches on caseIndex. Any value outside 0 through 8, including negatives, falls through to
   * the else branch, which treats the argument as a Module and adds the HTTP client and remote
   * service definitions to it.
   */
  override fun invoke(context: Any): Any {
    when(caseIndex) {
      0-> {
      // Encoded "key=value", or just the encoded key when there is no value
      val index = context as Pair<String, Any?>
      // Both key and non-null value pass through SelectionAction.encode with the flag true. For
      // ("q", 5), the value is first turned into "5" by toString, and the result is encode("q") +
      // "=" + encode("5"). A null second yields only the encoded key, with no "=".
      val index2 = SelectionAction.encode(index.first, true)
      return if (index.second != null) {
        "$index2=${SelectionAction.encode(index.second.toString(), true)}"
      } else index2
    }
      1-> {
      // Same shape as case 0 but without encoding: ("page", 2) gives "page=2" and ("flag", null)
      // gives "flag", so the parts appear in the result exactly as their toString text.
      val context2 = context as Pair<String, Any?>
      val scope = context2.first
      return if (context2.second != null) {
        "$scope=${context2.second}"
      } else scope
    }
      2-> {
      // Returns the length as a boxed Int, so an empty sequence gives 0.
      val context2 = context as CharSequence
      return context2.length
    }
      3-> {
      // Measures the text held in value, so a method whose value is "GET" would give 3.
      val index = context as HttpMethods
      return index.value.length
    }
      4-> {
      // A single definition creates one shared instance per Koin container on first request. A
      // factory, used in this case only for BiometricHelper, builds a fresh instance on every
      // resolution. Each DefinitionLambda index selects the construction code for its type.
      val module = context as Module
      module.single<WelnoliaDeviceDataStore>(definition = DefinitionLambda(1)) bind WelnoliaDeviceDataStore::class
      module.single<AccountDataStore>(definition = DefinitionLambda(2)) bind AccountDataStore::class
      module.single<BuildConfigProvider>(definition = DefinitionLambda(3)) bind BuildConfigProvider::class
      module.factory<BiometricHelper>(definition = DefinitionLambda(4)) bind BiometricHelper::class
      module.single<FileDownloader>(definition = DefinitionLambda(5)) bind FileDownloader::class
      module.single<FlashlightHelper>(definition = DefinitionLambda(6)) bind FlashlightHelper::class
      module.single<WelnoliaNotificationManager>(definition = DefinitionLambda(7)) bind WelnoliaNotificationManager::class
      module.single<SystemOperations>(definition = DefinitionLambda(8)) bind SystemOperations::class
      module.single<DataStoreCreator>(definition = DefinitionLambda(9)) bind DataStoreCreator::class
      module.single<LogoutHandler>(definition = DefinitionLambda(0)) bind LogoutHandler::class
      return Unit
    }
      5-> {
      val module = context as Module
      // The database is kept as one shared instance, whereas HttpClientProvider is a factory, so
      // every injection point receives its own provider object.
      module.single<WelnoliaDatabase>(definition = DefinitionLambda(10)) bind WelnoliaDatabase::class
      module.factory<HttpClientProvider>(definition = DefinitionLambda(11)) bind HttpClientProvider::class
      return Unit
    }
      6-> {
      val module = context as Module
      // Use cases are registered as factories, so each consumer gets a new instance rather than
      // sharing one across callers.
      module.factory<LogFailureLoginEventUseCase>(definition = DefinitionLambda(12)) bind LogFailureLoginEventUseCase::class
      module.factory<MarkAllNotificationsAsReadUseCase>(definition = DefinitionLambda(13)) bind MarkAllNotificationsAsReadUseCase::class
      module.factory<RegisterNewFirebaseTokenUseCase>(definition = DefinitionLambda(14)) bind RegisterNewFirebaseTokenUseCase::class
      return Unit
    }
      7-> {
      val module = context as Module
      // These providers are singletons, so every component that resolves one of them receives the
      // same instance.
      module.single<AndroidServiceProvider>(definition = DefinitionLambda(15)) bind AndroidServiceProvider::class
      module.single<WelnoliaFirebaseProvider>(definition = DefinitionLambda(16)) bind WelnoliaFirebaseProvider::class
      module.single<WelnoliaPlatformProvider>(definition = DefinitionLambda(17)) bind WelnoliaPlatformProvider::class
      return Unit
    }
      8-> {
      val module = context as Module
      // The DAO definitions are singletons. NotificationDao is built by ModuleDefinition, while
      // the other three use DefinitionDispatcher indices 0 to 2, and the else branch continues the
      // same dispatcher from index 3.
      module.single<NotificationDao>(definition = ModuleDefinition(29)) bind NotificationDao::class
      module.single<ArchivalInvoicesDao>(definition = DefinitionDispatcher(0)) bind ArchivalInvoicesDao::class
      module.single<BaseContractDao>(definition = DefinitionDispatcher(1)) bind BaseContractDao::class
      module.single<PaymentsDao>(definition = DefinitionDispatcher(2)) bind PaymentsDao::class
      return Unit
    }
      else-> {
      val module = context as Module
      // Two separately qualified HTTP clients
      module.single<io.ktor.client.b_2>(
        qualifier = StringQualifier("SERVER_OK_HTTP"),
        definition = DefinitionDispatcher(11)
      ) bind io.ktor.client.b_2::class
      // Both clients share the type b_2, so the StringQualifier is what keeps the two definitions
      // apart in the container. Consumers must request each client with the matching qualifier
      // string.
      module.single<io.ktor.client.b_2>(
        qualifier = StringQualifier("IMAGE_LOADER_OK_HTTP"),
        definition = DefinitionDispatcher(19)
      ) bind io.ktor.client.b_2::class
      // The service definitions take DefinitionDispatcher indices 3 to 18 with 11 left out,
      // because index 11 builds the SERVER_OK_HTTP client above and 19 builds the image loader
      // client.
      module.single<AccountService>(definition = DefinitionDispatcher(3)) bind AccountService::class
      module.single<AddressService>(definition = DefinitionDispatcher(4)) bind AddressService::class
      module.single<AgreementService>(definition = DefinitionDispatcher(5)) bind AgreementService::class
      module.single<CMSService>(definition = DefinitionDispatcher(6)) bind CMSService::class
      module.single<BalanceService>(definition = DefinitionDispatcher(7)) bind BalanceService::class
      module.single<ConfigurationService>(definition = DefinitionDispatcher(8)) bind ConfigurationService::class
      module.single<ConnectService>(definition = DefinitionDispatcher(9)) bind ConnectService::class
      module.single<ContractService>(definition = DefinitionDispatcher(10)) bind ContractService::class
      module.single<HelpdeskService>(definition = DefinitionDispatcher(12)) bind HelpdeskService::class
      module.single<InvoiceService>(definition = DefinitionDispatcher(13)) bind InvoiceService::class
      module.single<MeterService>(definition = DefinitionDispatcher(14)) bind MeterService::class
      module.single<PaymentService>(definition = DefinitionDispatcher(15)) bind PaymentService::class
      module.single<TerminalService>(definition = DefinitionDispatcher(16)) bind TerminalService::class
      module.single<TermsOfServiceService>(definition = DefinitionDispatcher(17)) bind TermsOfServiceService::class
      module.single<UsageService>(definition = DefinitionDispatcher(18)) bind UsageService::class
      // Returns Unit, like the other registration cases, since their effect is the change made to
      // the passed Module.
      return Unit
    }
    }
  }
}
