/*
 * Defines the app's Koin modules and gathers them, along with modules from other objects, into one
 * list for startup. Each entry is either a single, built once on first request and then shared, or
 * a factory, run again on every injection. Many entries hand the Koin scope and injection
 * parameters to a separate builder function. Every presenter for fragments and activities is a
 * factory, so each screen gets its own presenter.
 */
package pl.welnolia.mtauron.di

import keystore.KeyStoreService
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.app.WelnoliaPinCrypt
import pl.welnolia.mtauron.app.WelnoliaPinCryptImpl
import pl.welnolia.mtauron.app.WelnoliaPinStorage
import pl.welnolia.mtauron.app.WelnoliaSecureStorageImpl
import pl.welnolia.mtauron.base.dialogs.ConfirmationDialog
import pl.welnolia.mtauron.base.dialogs.ErrorDialog
import pl.welnolia.mtauron.base.dialogs.FlatSuccessDialog
import pl.welnolia.mtauron.base.dialogs.UpdateDialog
import pl.welnolia.mtauron.ui.archive.usageHistory.usageHistory.UsageHistoryPresenter
import pl.welnolia.mtauron.ui.balance.BalancePresenter
import pl.welnolia.mtauron.ui.contractDetails.details.ContractDetailsPresenter
import pl.welnolia.mtauron.ui.copyDialog.CopyDialog
import pl.welnolia.mtauron.ui.counter.CounterPresenter
import pl.welnolia.mtauron.ui.electronicInvoice.ElectronicInvoicePresenter
import pl.welnolia.mtauron.ui.enterMeter.EnterMeterPresenter
import pl.welnolia.mtauron.ui.enterMeterResultFailure.EnterMeterResultFailurePresenter
import pl.welnolia.mtauron.ui.enterMeterResultSuccess.EnterControlMeterResultSuccessPresenter
import pl.welnolia.mtauron.ui.enterMeterResultSuccess.EnterMeterSuccessPresenter
import pl.welnolia.mtauron.ui.inAppNotifications.InAppDialogLauncher
import pl.welnolia.mtauron.ui.invoiceArchive.InvoiceArchivePresenter
import pl.welnolia.mtauron.ui.login.FingerprintDialogFragment
import pl.welnolia.mtauron.ui.paymentNumber.PaymentNumberPresenter
import pl.welnolia.mtauron.ui.paymentsView.contractList.ContractsPresenter
import pl.welnolia.mtauron.ui.ppeList.PPEPresenter
import pl.welnolia.mtauron.ui.rateMe.RateMeDialog
import pl.welnolia.mtauron.ui.rateMe.RateMeHandler
import pl.welnolia.mtauron.ui.rateMe.RateMePresenter
import pl.welnolia.mtauron.ui.successDialog.SuccessDialog
import pl.welnolia.mtauron.utils.YearsHelper
import pl.welnolia.mtauron.utils.android.CustomNotificationManager
import pl.welnolia.mtauron.utils.android.LocationUtils
import pl.welnolia.mtauron.utils.android.PhoneValidator

const val QLASSIFIED_SERVICE_KEY = "MWelnolia"
const val USER_SESSION_PREFERENCES_KEY = "UserSession"

val appModule = module {
    // The definition passes its scope and injection parameters on to UserSessionSingle. Because
    // this is a single, only the parameters of the first resolution take effect, and later ones
    // are ignored.
    single<IUserSession> { UserSessionSingle(this, it) }
    single<KeyStoreService> { KeyStoreServiceSingle(this, it) }
    // The bind lets both WelnoliaSecureStorageImpl and WelnoliaPinStorage resolve to this same single
    // instance.
    single { WelnoliaSecureStorageImpl(get()) } bind WelnoliaPinStorage::class
    // Factory, so every injection builds a new WelnoliaPinCryptImpl; its four arguments are resolved
    // by type.
    factory { WelnoliaPinCryptImpl(get(), get(), get(), get()) } bind WelnoliaPinCrypt::class
    // Each injection of SuccessDialog runs SuccessDialogFactory again with that call's parameters,
    // so no cached instance is reused between requests.
    factory<SuccessDialog> { SuccessDialogFactory(this, it) }
    single<PhoneValidator> { PhoneValidatorSingle(this, it) }
    single<LocationUtils> { LocationUtilsSingle(this, it) }
    factory { CopyDialog() }
    // Unlike CopyDialog above, this fragment is a single. newInstance runs once, and every
    // injection receives the same fragment object for the life of the Koin context.
    single { FingerprintDialogFragment.newInstance() }
    // The four dialog types here follow the SuccessDialog pattern: each request reruns its builder
    // with the parameters passed at injection.
    factory<ErrorDialog> { ErrorDialogFactory(this, it) }
    factory<ConfirmationDialog> { ConfirmationDialogFactory(this, it) }
    factory<UpdateDialog> { UpdateDialogFactory(this, it) }
    factory<FlatSuccessDialog> { FlatSuccessDialogFactory(this, it) }
    single<YearsHelper> { YearsHelperSingle(this, it) }
    factory<RateMeDialog> { RateMeDialogFactory(this, it) }
    single<CustomNotificationManager> { CustomNotificationManagerSingle(this, it) }
    single<RateMeHandler> { RateMeHandlerSingle(this, it) }
}

val fragmentPresenterModule = module {
    // factoryOf calls the referenced constructor with each argument resolved by type. Every
    // constructor parameter type must therefore be registered in some loaded module, or resolution
    // fails at injection time.
    factoryOf(::ContractsPresenter)
    factoryOf(::CounterPresenter)
    // The screen's navigation comes as parameter 0: inject { parametersOf(activity) }.
    factory(definition = InvoicesPresenterFactory)
    // A definition passed by name must have Koin's definition shape: a function on the scope that
    // takes the injection parameters and returns the presenter.
    factory(definition = PaymentArchivePresenterFactory)
    factoryOf(::InvoiceArchivePresenter)
    factoryOf(::ContractDetailsPresenter)
    factoryOf(::ElectronicInvoicePresenter)
    factoryOf(::PaymentNumberPresenter)
    factoryOf(::EnterMeterPresenter)
    factoryOf(::EnterMeterResultFailurePresenter)
    factoryOf(::EnterMeterSuccessPresenter)
    factoryOf(::EnterControlMeterResultSuccessPresenter)
    factoryOf(::BalancePresenter)
    factoryOf(::UsageHistoryPresenter)
    factoryOf(::PPEPresenter)
    factoryOf(::RateMePresenter)
}

val inAppModule = module {
    // One shared launcher, whose single constructor argument is resolved by type when it is first
    // requested.
    single { InAppDialogLauncher(get()) }
}

val activitiesPresenterModule = module {
    // Each activity presenter is a factory with a named definition, so opening the same screen
    // twice yields two separate presenters.
    factory(definition = mainActivityPresenterFactory)
    factory(definition = agreementPresenterFactory)
    factory(definition = invoiceDownloadPresenterFactory)
    factory(definition = loginPresenterFactory)
    factory(definition = notificationSettingsPresenterFactory)
    factory(definition = pdfViewPresenterFactory)
    factory(definition = pinConfigurationPresenterFactory)
    factory(definition = pinFastLoginPresenterFactory)
    factory(definition = registrationPresenterFactory)
    factory(definition = userVerificationPresenterFactory)
    factory(definition = licensePresenterFactory)
    factory(definition = splashScreenPresenterFactory)
    factory(definition = aboutApplicationPresenterFactory)
    factory(definition = webViewPresenterFactory)
    factory(definition = applicationVersionPresenterFactory)
    factory(definition = ArchiveInvoiceFilterPresenterFactory)
    factory(definition = ChangeContractPhoneNumberPresenterFactory)
    factory(definition = CollectNumberContractListPresenterFactory)
    factory(definition = ConveyCounterPresenterFactory)
    factory(definition = EasyLoginPresenterFactory)
    factory(definition = EasyLoginSettingsPresenterFactory)
    factory(definition = FilterPresenterFactory)
    factory(definition = ForgotPasswordPresenterFactory)
    factory(definition = HelpdeskPhonesPresenterFactory)
    factory(definition = HelpdeskPokMapPresenterFactory)
    factory(definition = InformationPresenterFactory)
    factory(definition = IssuePresenterFactory)
    factory(definition = LandingScreenPresenterFactory)
    factory(definition = MyAccountPresenterFactory)
    factory(definition = NotificationCenterPresenterFactory)
    factory(definition = OnBoardingPresenterFactory)
    factory(definition = OrderCallPresenterFactory)
    factory(definition = PaymentFilterPresenterFactory)
    factory(definition = PaymentStatusPresenterFactory)
    factory(definition = ReadingHistoryPresenterFactory)
    factory(definition = RemarksPresenterFactory)
    factory(definition = RenewalPresenterFactory)
    factory(definition = SelfServiceAddressPresenterFactory)
    factory(definition = SelfServiceEmailPresenterFactory)
    factory(definition = UsageHistoryFilterPresenterFactory)
}

/**
 * FragmentModule is a module declaration that runs once, here, when this val is initialized, and
 * fills the new module with its definitions.
 */
val fragmentModule = module(moduleDeclaration = FragmentModule)

/**
 * This works the same way as fragmentModule: ActivityModuleInit's declarations run once, when this
 * val is initialized.
 */
val activityModule = module(moduleDeclaration = ActivityModuleInit)

// Declared after the modules it lists so that none of them is still null here
@get:JvmName("moduleListValue") // its Java getter name is getModuleList's
val moduleList = listOf(
    *DataSourceModule.dataModules.toTypedArray(),
    activityModule,
    notificationModule,
    fragmentPresenterModule,
    appModule,
    activitiesPresenterModule,
    fragmentModule,
    FileRepositoryModule.fileRepositoryModule,
    fingerprintHandleModule,
    filterModule,
    inAppModule,
)

/**
 * Returns the list already held by moduleList rather than building a new one, so the modules are
 * created only once however often this is called.
 */
fun getModuleList(): List<Module> = moduleList
