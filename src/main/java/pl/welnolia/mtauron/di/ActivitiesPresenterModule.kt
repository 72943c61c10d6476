/*
 * Registers the app's screen presenters with a Koin module so that each screen can obtain its
 * presenter by class. One stateless object receives a Module. For every presenter it builds a
 * Definition lambda that constructs the presenter from dependencies fetched with get(). It wraps
 * that lambda in a root-scope factory BeanDefinition and indexes the result under the presenter's
 * class. Registration builds no presenter: construction and dependency lookup happen only when a
 * presenter is requested. Running it again on another Module repeats the same registrations there.
 */
package pl.welnolia.mtauron.di

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

import pl.welnolia.mtauron.ui.aboutApplication.AboutApplicationPresenter
import pl.welnolia.mtauron.ui.aboutApplication.applicationVersion.ApplicationVersionPresenter
import pl.welnolia.mtauron.ui.agreement.AgreementPresenter
import pl.welnolia.mtauron.ui.archive.readingHistory.ReadingHistoryPresenter
import pl.welnolia.mtauron.ui.archive.usageHistory.filter.UsageHistoryFilterPresenter
import pl.welnolia.mtauron.ui.collectPhone.CollectNumberContractListPresenter
import pl.welnolia.mtauron.ui.conveyCounter.ConveyCounterPresenter
import pl.welnolia.mtauron.ui.easyLogin.EasyLoginPresenter
import pl.welnolia.mtauron.ui.fastLogin.PinFastLoginPresenter
import pl.welnolia.mtauron.ui.filter.FilterPresenter
import pl.welnolia.mtauron.ui.forgotPassword.ForgotPasswordPresenter
import pl.welnolia.mtauron.ui.helpdesk.phones.HelpdeskPhonesPresenter
import pl.welnolia.mtauron.ui.helpdesk.poks.HelpdeskPokMapPresenter
import pl.welnolia.mtauron.ui.information.InformationPresenter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.ArchiveInvoiceFilterPresenter
import pl.welnolia.mtauron.ui.issue.IssuePresenter
import pl.welnolia.mtauron.ui.landingScreen.LandingScreenPresenter
import pl.welnolia.mtauron.ui.login.LoginPresenter
import pl.welnolia.mtauron.ui.main.MainActivityPresenter
import pl.welnolia.mtauron.ui.myAccount.MyAccountPresenter
import pl.welnolia.mtauron.ui.notificationCenter.NotificationCenterPresenter
import pl.welnolia.mtauron.ui.onboarding.OnBoardingPresenter
import pl.welnolia.mtauron.ui.orderCall.OrderCallPresenter
import pl.welnolia.mtauron.ui.payment.PaymentStatusPresenter
import pl.welnolia.mtauron.ui.paymentArchive.filter.PaymentFilterPresenter
import pl.welnolia.mtauron.ui.paymentsView.invoice.download.InvoiceDownloadPresenter
import pl.welnolia.mtauron.ui.pdfView.PdfViewPresenter
import pl.welnolia.mtauron.ui.pinConfiguration.PinConfigurationPresenter
import pl.welnolia.mtauron.ui.registration.RegistrationPresenter
import pl.welnolia.mtauron.ui.remarks.RemarksPresenter
import pl.welnolia.mtauron.ui.renewal.RenewalPresenter
import pl.welnolia.mtauron.ui.selfServices.changeAddress.SelfServiceAddressPresenter
import pl.welnolia.mtauron.ui.selfServices.changePhoneNumber.ChangeContractPhoneNumberPresenter
import pl.welnolia.mtauron.ui.selfServices.email.SelfServiceEmailPresenter
import pl.welnolia.mtauron.ui.settings.easyLoginSettings.EasyLoginSettingsPresenter
import pl.welnolia.mtauron.ui.settings.license.LicensePresenter
import pl.welnolia.mtauron.ui.settings.notificationSettings.NotificationSettingsPresenter
import pl.welnolia.mtauron.ui.settings.userVerification.UserVerificationPresenter
import pl.welnolia.mtauron.ui.splashScreen.SplashScreenPresenter
import pl.welnolia.mtauron.ui.webView.WebViewPresenter

/**
 * Typed as a plain function of Module, which Kotlin accepts wherever a Module-receiver lambda is
 * expected, so the object can serve as a module declaration. Its definitions exist in a module
 * only after invoke has run on that Module and the module has been loaded into Koin.
 */
internal object ActivitiesPresenterModule : (Module) -> Unit {
    /**
     * Adds forty factory definitions, one after another. Their order has no effect on resolution,
     * because every get() inside a definition runs only when its presenter is requested. A
     * presenter may therefore depend on something registered later in this method or in another
     * loaded module.
     */
    override fun invoke(module: Module) {
        // Every presenter is registered as a factory definition in the root scope.
        val PRESENTER_FACTORY = Kind.Factory
        // The ScopeRegistry companion supplies rootScopeQualifier, which every BeanDefinition
        // below uses as its scope qualifier. This places all forty definitions in the root scope,
        // which the global Koin context resolves from.
        val scopeRegistry = ScopeRegistry

        // Each get() resolves one constructor argument by the parameter type Kotlin infers, from
        // the scope that makes the request, so MainActivityPresenter needs exactly one other
        // registered instance. If nothing matches that type, the failure surfaces when the
        // presenter is requested, not while this module is being registered.
        val mainActivityPresenterFactory: Definition<MainActivityPresenter> = {
            MainActivityPresenter(get())
        }
        // BeanDefinition describes what to build. FactoryInstanceFactory calls the definition anew
        // on every request, and indexPrimaryType stores it in the module's mapping, keyed by
        // class, qualifier and scope qualifier. KoinDefinition only pairs the module with the
        // factory, and the result is discarded. Example: calling get<MainActivityPresenter>()
        // twice runs the lambda above twice and returns two distinct objects.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = MainActivityPresenter::class,
                qualifier = null,
                definition = mainActivityPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // AgreementPresenter takes one argument, resolved by type each time this factory runs, so
        // every request also repeats the dependency lookup.
        val agreementPresenterFactory: Definition<AgreementPresenter> = {
            AgreementPresenter(get())
        }
        // qualifier = null makes this the unnamed definition for AgreementPresenter, so a lookup
        // that passes a named qualifier will not match it. A second unnamed root-scope
        // registration of the same class would produce the same mapping key.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = AgreementPresenter::class,
                qualifier = null,
                definition = agreementPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // The type of EasyLoginPresenter's constructor parameter decides what Koin looks up.
        // Changing that type needs no edit here, but adding or removing a parameter requires a
        // matching change to the get() calls.
        val easyLoginPresenterFactory: Definition<EasyLoginPresenter> = {
            EasyLoginPresenter(get())
        }
        // secondaryTypes = emptyList() indexes this factory only under EasyLoginPresenter itself.
        // Asking Koin for an interface or superclass of the presenter finds nothing through this
        // entry.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = EasyLoginPresenter::class,
                qualifier = null,
                definition = easyLoginPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // EasyLoginSettingsPresenter has a single dependency. It is looked up when the settings
        // presenter is created, not when the module loads.
        val easyLoginSettingsPresenterFactory: Definition<EasyLoginSettingsPresenter> = {
            EasyLoginSettingsPresenter(get())
        }
        // The definition's kind is Kind.Factory through PRESENTER_FACTORY, so Koin keeps no
        // created EasyLoginSettingsPresenter and returns a new one on each request.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = EasyLoginSettingsPresenter::class,
                qualifier = null,
                definition = easyLoginSettingsPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // FilterPresenter receives two arguments. Kotlin evaluates them left to right, and each
        // get() is resolved independently by its own parameter type. If both parameters share a
        // type, both calls hit the same definition.
        val filterPresenterFactory: Definition<FilterPresenter> = {
            FilterPresenter(get(), get())
        }
        // Each FilterPresenter request reruns both lookups. If either dependency is missing,
        // construction stops there and no presenter is produced.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = FilterPresenter::class,
                qualifier = null,
                definition = filterPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // ForgotPasswordPresenter is built from one dependency, resolved inside the requesting
        // scope.
        val forgotPasswordPresenterFactory: Definition<ForgotPasswordPresenter> = {
            ForgotPasswordPresenter(get())
        }
        // The mapping key for ForgotPasswordPresenter combines the class, the null qualifier and
        // the root scope qualifier, which is the same key shape used by every other entry in this
        // method.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = ForgotPasswordPresenter::class,
                qualifier = null,
                definition = forgotPasswordPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // HelpdeskPhonesPresenter takes one constructor argument, located by its declared type.
        val helpdeskPhonesPresenterFactory: Definition<HelpdeskPhonesPresenter> = {
            HelpdeskPhonesPresenter(get())
        }
        // The factory is indexed under HelpdeskPhonesPresenter only. A caller must request that
        // exact class.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = HelpdeskPhonesPresenter::class,
                qualifier = null,
                definition = helpdeskPhonesPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // HelpdeskPokMapPresenter depends on one instance, fetched each time the map presenter is
        // created.
        val helpdeskPokMapPresenterFactory: Definition<HelpdeskPokMapPresenter> = {
            HelpdeskPokMapPresenter(get())
        }
        // Registered with no qualifier and no secondary types, so HelpdeskPokMapPresenter is
        // reachable by exact class lookup only.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = HelpdeskPokMapPresenter::class,
                qualifier = null,
                definition = helpdeskPokMapPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // InformationPresenter gets its single argument from get(), typed by its constructor
        // parameter.
        val informationPresenterFactory: Definition<InformationPresenter> = {
            InformationPresenter(get())
        }
        // Every lookup of InformationPresenter produces a fresh instance, because factory
        // definitions are not cached.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = InformationPresenter::class,
                qualifier = null,
                definition = informationPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // InvoiceDownloadPresenter needs three arguments, evaluated in order. The first one Koin
        // cannot resolve aborts construction, and the remaining get() calls do not run.
        val invoiceDownloadPresenterFactory: Definition<InvoiceDownloadPresenter> = {
            InvoiceDownloadPresenter(get(), get(), get())
        }
        // InvoiceDownloadPresenter is indexed by class in the root scope. Each request reruns all
        // three lookups.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = InvoiceDownloadPresenter::class,
                qualifier = null,
                definition = invoiceDownloadPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // LoginPresenter takes one dependency, resolved when the login presenter is requested.
        val loginPresenterFactory: Definition<LoginPresenter> = {
            LoginPresenter(get())
        }
        // Indexed under LoginPresenter with the unnamed qualifier. A named lookup for this class
        // will not reach this factory.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = LoginPresenter::class,
                qualifier = null,
                definition = loginPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // NotificationSettingsPresenter receives one argument, looked up by its parameter type.
        val notificationSettingsPresenterFactory: Definition<NotificationSettingsPresenter> = {
            NotificationSettingsPresenter(get())
        }
        // A new NotificationSettingsPresenter is built per request, and Koin retains no reference
        // to it.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = NotificationSettingsPresenter::class,
                qualifier = null,
                definition = notificationSettingsPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // PdfViewPresenter takes one resolved dependency.
        val pdfViewPresenterFactory: Definition<PdfViewPresenter> = {
            PdfViewPresenter(get())
        }
        // The root scope qualifier and empty secondary types mean PdfViewPresenter is found by its
        // own class and nothing else.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = PdfViewPresenter::class,
                qualifier = null,
                definition = pdfViewPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // PinConfigurationPresenter has one constructor argument, resolved at creation time.
        val pinConfigurationPresenterFactory: Definition<PinConfigurationPresenter> = {
            PinConfigurationPresenter(get())
        }
        // Factory kind means each PIN configuration request yields a separate
        // PinConfigurationPresenter instance.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = PinConfigurationPresenter::class,
                qualifier = null,
                definition = pinConfigurationPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // PinFastLoginPresenter depends on a single instance from Koin.
        val pinFastLoginPresenterFactory: Definition<PinFastLoginPresenter> = {
            PinFastLoginPresenter(get())
        }
        // Indexed under PinFastLoginPresenter with the null qualifier in the root scope.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = PinFastLoginPresenter::class,
                qualifier = null,
                definition = pinFastLoginPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // RegistrationPresenter needs three arguments. All must be registered somewhere Koin can
        // see from the requesting scope, or creation fails at that point.
        val registrationPresenterFactory: Definition<RegistrationPresenter> = {
            RegistrationPresenter(get(), get(), get())
        }
        // Each request reruns all three lookups and returns a new RegistrationPresenter.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = RegistrationPresenter::class,
                qualifier = null,
                definition = registrationPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // UserVerificationPresenter takes three arguments, each matched to its own constructor
        // parameter type, left to right.
        val userVerificationPresenterFactory: Definition<UserVerificationPresenter> = {
            UserVerificationPresenter(get(), get(), get())
        }
        // Registered by exact class with no secondary types. Requests through a supertype will not
        // find UserVerificationPresenter.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = UserVerificationPresenter::class,
                qualifier = null,
                definition = userVerificationPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // LicensePresenter is built from one dependency.
        val licensePresenterFactory: Definition<LicensePresenter> = {
            LicensePresenter(get())
        }
        // Uncached factory: every request for LicensePresenter yields a new instance.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = LicensePresenter::class,
                qualifier = null,
                definition = licensePresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // SplashScreenPresenter needs three dependencies, resolved in argument order whenever the
        // splash presenter is requested.
        val splashScreenPresenterFactory: Definition<SplashScreenPresenter> = {
            SplashScreenPresenter(get(), get(), get())
        }
        // SplashScreenPresenter is indexed by class under the root scope qualifier, with no
        // qualifier of its own.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = SplashScreenPresenter::class,
                qualifier = null,
                definition = splashScreenPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // AboutApplicationPresenter takes one argument, fetched by type.
        val aboutApplicationPresenterFactory: Definition<AboutApplicationPresenter> = {
            AboutApplicationPresenter(get())
        }
        // A separate AboutApplicationPresenter is created for each lookup.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = AboutApplicationPresenter::class,
                qualifier = null,
                definition = aboutApplicationPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // WebViewPresenter's two arguments are resolved independently. If its two parameter types
        // coincide, both receive whatever the same definition supplies.
        val webViewPresenterFactory: Definition<WebViewPresenter> = {
            WebViewPresenter(get(), get())
        }
        // Indexed under WebViewPresenter only. Each request repeats both lookups.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = WebViewPresenter::class,
                qualifier = null,
                definition = webViewPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // ApplicationVersionPresenter is built from two resolved dependencies.
        val applicationVersionPresenterFactory: Definition<ApplicationVersionPresenter> = {
            ApplicationVersionPresenter(get(), get())
        }
        // Mapping key: ApplicationVersionPresenter class, null qualifier and root scope qualifier.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = ApplicationVersionPresenter::class,
                qualifier = null,
                definition = applicationVersionPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // LandingScreenPresenter needs one dependency.
        val landingScreenPresenterFactory: Definition<LandingScreenPresenter> = {
            LandingScreenPresenter(get())
        }
        // The factory returns a new LandingScreenPresenter per request and keeps none.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = LandingScreenPresenter::class,
                qualifier = null,
                definition = landingScreenPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // UsageHistoryFilterPresenter receives one argument by type.
        val usageHistoryFilterPresenterFactory: Definition<UsageHistoryFilterPresenter> = {
            UsageHistoryFilterPresenter(get())
        }
        // Indexed only under UsageHistoryFilterPresenter, with no secondary types.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = UsageHistoryFilterPresenter::class,
                qualifier = null,
                definition = usageHistoryFilterPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // IssuePresenter depends on one resolved instance.
        val issuePresenterFactory: Definition<IssuePresenter> = {
            IssuePresenter(get())
        }
        // Unnamed root-scope factory: each IssuePresenter lookup constructs a new object.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = IssuePresenter::class,
                qualifier = null,
                definition = issuePresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // ReadingHistoryPresenter takes one argument from get().
        val readingHistoryPresenterFactory: Definition<ReadingHistoryPresenter> = {
            ReadingHistoryPresenter(get())
        }
        // ReadingHistoryPresenter is reachable by exact class lookup only.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = ReadingHistoryPresenter::class,
                qualifier = null,
                definition = readingHistoryPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // ChangeContractPhoneNumberPresenter is constructed from one dependency resolved at
        // request time.
        val changeContractPhoneNumberPresenterFactory: Definition<ChangeContractPhoneNumberPresenter> = {
            ChangeContractPhoneNumberPresenter(get())
        }
        // A second unnamed registration of ChangeContractPhoneNumberPresenter in the root scope
        // would map to this same key.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = ChangeContractPhoneNumberPresenter::class,
                qualifier = null,
                definition = changeContractPhoneNumberPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // SelfServiceEmailPresenter takes two arguments, each resolved by its parameter type.
        val selfServiceEmailPresenterFactory: Definition<SelfServiceEmailPresenter> = {
            SelfServiceEmailPresenter(get(), get())
        }
        // Each SelfServiceEmailPresenter request reruns both lookups and builds a new presenter.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = SelfServiceEmailPresenter::class,
                qualifier = null,
                definition = selfServiceEmailPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // SelfServiceAddressPresenter likewise needs two independently resolved dependencies.
        val selfServiceAddressPresenterFactory: Definition<SelfServiceAddressPresenter> = {
            SelfServiceAddressPresenter(get(), get())
        }
        // Indexed by SelfServiceAddressPresenter's class under the root scope qualifier.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = SelfServiceAddressPresenter::class,
                qualifier = null,
                definition = selfServiceAddressPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // PaymentStatusPresenter receives one dependency.
        val paymentStatusPresenterFactory: Definition<PaymentStatusPresenter> = {
            PaymentStatusPresenter(get())
        }
        // Factory kind: no PaymentStatusPresenter is cached between requests.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = PaymentStatusPresenter::class,
                qualifier = null,
                definition = paymentStatusPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // OrderCallPresenter is built from one resolved argument.
        val orderCallPresenterFactory: Definition<OrderCallPresenter> = {
            OrderCallPresenter(get())
        }
        // OrderCallPresenter is registered with no qualifier and no secondary types.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = OrderCallPresenter::class,
                qualifier = null,
                definition = orderCallPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // RemarksPresenter takes a single dependency.
        val remarksPresenterFactory: Definition<RemarksPresenter> = {
            RemarksPresenter(get())
        }
        // Each lookup of RemarksPresenter constructs a separate instance.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = RemarksPresenter::class,
                qualifier = null,
                definition = remarksPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // OnBoardingPresenter needs two arguments, evaluated left to right.
        val onBoardingPresenterFactory: Definition<OnBoardingPresenter> = {
            OnBoardingPresenter(get(), get())
        }
        // OnBoardingPresenter is indexed under its own class in the root scope.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = OnBoardingPresenter::class,
                qualifier = null,
                definition = onBoardingPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // ConveyCounterPresenter depends on one instance resolved by type.
        val conveyCounterPresenterFactory: Definition<ConveyCounterPresenter> = {
            ConveyCounterPresenter(get())
        }
        // A fresh ConveyCounterPresenter is produced for every request.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = ConveyCounterPresenter::class,
                qualifier = null,
                definition = conveyCounterPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // CollectNumberContractListPresenter takes two arguments, each looked up when the
        // presenter is requested.
        val collectNumberContractListPresenterFactory: Definition<CollectNumberContractListPresenter> = {
            CollectNumberContractListPresenter(get(), get())
        }
        // CollectNumberContractListPresenter is found only by exact class, because no secondary
        // types are listed.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = CollectNumberContractListPresenter::class,
                qualifier = null,
                definition = collectNumberContractListPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // NotificationCenterPresenter receives one dependency.
        val notificationCenterPresenterFactory: Definition<NotificationCenterPresenter> = {
            NotificationCenterPresenter(get())
        }
        // Unnamed factory for NotificationCenterPresenter: new instance per lookup.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = NotificationCenterPresenter::class,
                qualifier = null,
                definition = notificationCenterPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // MyAccountPresenter is constructed from two resolved dependencies.
        val myAccountPresenterFactory: Definition<MyAccountPresenter> = {
            MyAccountPresenter(get(), get())
        }
        // MyAccountPresenter's key is its class plus the null qualifier and the root scope
        // qualifier.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = MyAccountPresenter::class,
                qualifier = null,
                definition = myAccountPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // RenewalPresenter takes two arguments, resolved independently.
        val renewalPresenterFactory: Definition<RenewalPresenter> = {
            RenewalPresenter(get(), get())
        }
        // Each RenewalPresenter request reruns both lookups.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = RenewalPresenter::class,
                qualifier = null,
                definition = renewalPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // ArchiveInvoiceFilterPresenter depends on one instance.
        val archiveInvoiceFilterPresenterFactory: Definition<ArchiveInvoiceFilterPresenter> = {
            ArchiveInvoiceFilterPresenter(get())
        }
        // ArchiveInvoiceFilterPresenter is indexed only under its own class.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = ArchiveInvoiceFilterPresenter::class,
                qualifier = null,
                definition = archiveInvoiceFilterPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }

        // PaymentFilterPresenter takes one argument resolved by type.
        val paymentFilterPresenterFactory: Definition<PaymentFilterPresenter> = {
            PaymentFilterPresenter(get())
        }
        // This is the last registration. Once it runs, invoke returns, and the module holds one
        // factory mapping for each of the forty presenter classes.
        FactoryInstanceFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = scopeRegistry.rootScopeQualifier,
                primaryType = PaymentFilterPresenter::class,
                qualifier = null,
                definition = paymentFilterPresenterFactory,
                kind = PRESENTER_FACTORY,
                secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) }.also { KoinDefinition(module, it) }
    }
}
