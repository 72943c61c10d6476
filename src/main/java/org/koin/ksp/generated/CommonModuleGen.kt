/*
 * Registers in one Koin module the refresh-token authenticator, the account-state helper, the
 * screens' use cases and filter helpers, and each screen's view model. A single keeps one instance
 * for the container, and a factory builds a new instance on each lookup. viewModelOf hands
 * creation to Android's ViewModel machinery, so an instance lives as long as its owner's
 * ViewModelStore. Constructor parameters are resolved by type when a definition is looked up, so a
 * view model receives freshly built factory use cases alongside the shared singles. The Module is
 * built once and the same object is returned on every read.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.module
import pl.welnolia.mtauron.CommonModule
import pl.welnolia.mtauron.features.common.forgotPassword.ForgotPasswordViewModel
import pl.welnolia.mtauron.features.common.inAppWebView.InAppWebViewViewModel
import pl.welnolia.mtauron.features.common.pdf.PdfViewModel
import pl.welnolia.mtauron.features.common.setNewPin.SetNewPinViewModel
import pl.welnolia.mtauron.features.fab.call.CallHelpViewModel
import pl.welnolia.mtauron.features.fab.orderPhone.OrderPhoneViewModel
import pl.welnolia.mtauron.features.fab.usefulPhones.UsefulPhonesViewModel
import pl.welnolia.mtauron.features.intro.agreements.AgreementsViewModel
import pl.welnolia.mtauron.features.intro.fastLoginConfiguration.FastLoginConfigurationViewModel
import pl.welnolia.mtauron.features.intro.landing.LandingViewModel
import pl.welnolia.mtauron.features.intro.login.LoginUseCase
import pl.welnolia.mtauron.features.intro.login.LoginUseCaseImpl
import pl.welnolia.mtauron.features.intro.login.LoginViewModel
import pl.welnolia.mtauron.features.intro.pinFastLogin.PinFastLoginUseCase
import pl.welnolia.mtauron.features.intro.pinFastLogin.PinFastLoginUseCaseImpl
import pl.welnolia.mtauron.features.intro.pinFastLogin.PinFastLoginViewModel
import pl.welnolia.mtauron.features.intro.registration.RegistrationUseCase
import pl.welnolia.mtauron.features.intro.registration.RegistrationUseCaseImpl
import pl.welnolia.mtauron.features.intro.registration.RegistrationViewModel
import pl.welnolia.mtauron.features.intro.registrationInfo.RegistrationInfoViewModel
import pl.welnolia.mtauron.features.leftSideMenu.MainViewModel
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersUseCase
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersUseCaseImpl
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersViewModel
import pl.welnolia.mtauron.features.leftSideMenu.notifications.NotificationsViewModel
import pl.welnolia.mtauron.features.leftSideMenu.prescribe.PrescribeViewModel
import pl.welnolia.mtauron.features.leftSideMenu.renewal.RenewalViewModel
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.AboutApplicationViewModel
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.appVersion.AppVersionViewModel
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.FastLoginSettingViewModel
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin.ChangePinViewModel
import pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting.NotificationSettingViewModel
import pl.welnolia.mtauron.features.main.accountNumbersForPayment.AccountNumbersForPaymentViewModel
import pl.welnolia.mtauron.features.main.archival.ArchivalInvoicesViewModel
import pl.welnolia.mtauron.features.main.archival.GetArchivalInvoicesUseCase
import pl.welnolia.mtauron.features.main.archival.GetArchivalInvoicesUseCaseImpl
import pl.welnolia.mtauron.features.main.archival.RequestArchivalInvoicesUseCase
import pl.welnolia.mtauron.features.main.archival.RequestArchivalInvoicesUseCaseImpl
import pl.welnolia.mtauron.features.main.archival.components.ArchivalInvoiceFilterHelper
import pl.welnolia.mtauron.features.main.archival.components.ArchivalInvoiceFilterHelperImpl
import pl.welnolia.mtauron.features.main.archival.filter.ArchivalInvoiceFilterViewModel
import pl.welnolia.mtauron.features.main.balanceDetails.BalanceViewModel
import pl.welnolia.mtauron.features.main.contractDetails.ContractDetailsViewModel
import pl.welnolia.mtauron.features.main.contractDetails.changeAddress.ChangeAddressViewModel
import pl.welnolia.mtauron.features.main.contractDetails.changeEmail.ChangeEmailViewModel
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.ChangePhoneNumberViewModel
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList.CollectNumberContractListViewModel
import pl.welnolia.mtauron.features.main.contractDetails.changeToEInvoice.ChangeToEInvoiceViewModel
import pl.welnolia.mtauron.features.main.counter.CounterViewModel
import pl.welnolia.mtauron.features.main.dashboard.AccountStateHelper
import pl.welnolia.mtauron.features.main.dashboard.AccountStateHelperImpl
import pl.welnolia.mtauron.features.main.dashboard.DashboardViewModel
import pl.welnolia.mtauron.features.main.energyAdvisor.EnergyAdvisorUseCase
import pl.welnolia.mtauron.features.main.energyAdvisor.EnergyAdvisorUseCaseImpl
import pl.welnolia.mtauron.features.main.energyAdvisor.EnergyAdvisorViewModel
import pl.welnolia.mtauron.features.main.energyAdvisorSelector.EnergyAdvisorSelectorViewModel
import pl.welnolia.mtauron.features.main.enterMeter.EnterMeterViewModel
import pl.welnolia.mtauron.features.main.invoices.InvoiceFilterHelper
import pl.welnolia.mtauron.features.main.invoices.InvoiceFilterHelperImpl
import pl.welnolia.mtauron.features.main.invoices.InvoicesViewModel
import pl.welnolia.mtauron.features.main.invoices.filter.InvoicesFilterViewModel
import pl.welnolia.mtauron.features.main.payment.GetBannersUseCase
import pl.welnolia.mtauron.features.main.payment.GetBannersUseCaseImpl
import pl.welnolia.mtauron.features.main.payment.GetPaymentsUseCase
import pl.welnolia.mtauron.features.main.payment.GetPaymentsUseCaseImpl
import pl.welnolia.mtauron.features.main.payment.PaymentViewModel
import pl.welnolia.mtauron.features.main.paymentList.GetPaymentListUseCase
import pl.welnolia.mtauron.features.main.paymentList.GetPaymentListUseCaseImpl
import pl.welnolia.mtauron.features.main.paymentList.PaymentListFilterHelper
import pl.welnolia.mtauron.features.main.paymentList.PaymentListFilterHelperImpl
import pl.welnolia.mtauron.features.main.paymentList.PaymentListViewModel
import pl.welnolia.mtauron.features.main.paymentList.RequestArchivalPaymentsUseCase
import pl.welnolia.mtauron.features.main.paymentList.RequestArchivalPaymentsUseCaseImpl
import pl.welnolia.mtauron.features.main.paymentList.filter.PaymentListFilterViewModel

/**
 * What Koin Annotations would generate for CommonModule, whose component scan covers the whole app:
 * its provider, and the screens' use cases, helpers and view models that app/di/AppModules.kt lists.
 */
private val commonModuleGen: Module = module {
    // The authenticator is a single, so every request shares its refresh lock.
    single { CommonModule.provideRefreshTokenAuthenticator(get(), get(), get()) }
    // AccountStateHelperImpl is the only single among the helpers and use cases. Every consumer
    // receives the same instance, so anything it keeps is visible to all of them. bind registers
    // AccountStateHelper as a second type for that one instance.
    singleOf(::AccountStateHelperImpl) bind AccountStateHelper::class
    // From here to EnergyAdvisorUseCaseImpl, every definition is a factory. Two view models, or
    // two lookups by the same view model, never share an instance, so none of these carries state
    // from one screen to another. Each is also bound to its interface, so a constructor that asks
    // for the interface type receives the Impl.
    factoryOf(::RegistrationUseCaseImpl) bind RegistrationUseCase::class
    factoryOf(::LoginUseCaseImpl) bind LoginUseCase::class
    factoryOf(::PinFastLoginUseCaseImpl) bind PinFastLoginUseCase::class
    factoryOf(::ManageOnlineAndOffersUseCaseImpl) bind ManageOnlineAndOffersUseCase::class
    // The three filter helpers, this one plus ArchivalInvoiceFilterHelperImpl and
    // PaymentListFilterHelperImpl, are factories too, so every injection of a filter helper gets a
    // new instance.
    factoryOf(::InvoiceFilterHelperImpl) bind InvoiceFilterHelper::class
    factoryOf(::GetBannersUseCaseImpl) bind GetBannersUseCase::class
    factoryOf(::GetPaymentsUseCaseImpl) bind GetPaymentsUseCase::class
    // Requesting and getting archival invoices are two separate definitions, and each is built
    // anew per lookup.
    factoryOf(::RequestArchivalInvoicesUseCaseImpl) bind RequestArchivalInvoicesUseCase::class
    factoryOf(::GetArchivalInvoicesUseCaseImpl) bind GetArchivalInvoicesUseCase::class
    factoryOf(::ArchivalInvoiceFilterHelperImpl) bind ArchivalInvoiceFilterHelper::class
    factoryOf(::PaymentListFilterHelperImpl) bind PaymentListFilterHelper::class
    factoryOf(::GetPaymentListUseCaseImpl) bind GetPaymentListUseCase::class
    factoryOf(::RequestArchivalPaymentsUseCaseImpl) bind RequestArchivalPaymentsUseCase::class
    // A constructor parameter whose type has no definition here or in another loaded module makes
    // the lookup of the definition that needs it fail at runtime, not at build time.
    factoryOf(::EnergyAdvisorUseCaseImpl) bind EnergyAdvisorUseCase::class
    // viewModelOf builds each view model from its constructor and resolves every parameter by type
    // from the loaded modules. Android's ViewModelStore then keeps the instance across
    // configuration changes for the activity or fragment that asked for it. The factory-built use
    // cases injected into it therefore live as long as the view model does.
    viewModelOf(::RegistrationViewModel)
    viewModelOf(::LandingViewModel)
    viewModelOf(::RegistrationInfoViewModel)
    viewModelOf(::AgreementsViewModel)
    viewModelOf(::FastLoginConfigurationViewModel)
    viewModelOf(::LoginViewModel)
    viewModelOf(::PinFastLoginViewModel)
    viewModelOf(::CallHelpViewModel)
    viewModelOf(::OrderPhoneViewModel)
    viewModelOf(::UsefulPhonesViewModel)
    // Whether two screens share one MainViewModel depends on the ViewModelStoreOwner the caller
    // resolves it with, not on this declaration, which is written the same way as every other view
    // model here.
    viewModelOf(::MainViewModel)
    viewModelOf(::NotificationSettingViewModel)
    viewModelOf(::ChangePinViewModel)
    viewModelOf(::FastLoginSettingViewModel)
    viewModelOf(::AppVersionViewModel)
    viewModelOf(::AboutApplicationViewModel)
    viewModelOf(::PrescribeViewModel)
    viewModelOf(::RenewalViewModel)
    viewModelOf(::ManageOnlineAndOffersViewModel)
    viewModelOf(::NotificationsViewModel)
    viewModelOf(::ForgotPasswordViewModel)
    viewModelOf(::SetNewPinViewModel)
    viewModelOf(::PdfViewModel)
    viewModelOf(::InAppWebViewViewModel)
    // InvoicesViewModel and InvoicesFilterViewModel are separate definitions. Each is constructed
    // with its own dependencies, and nothing in this module passes data between them.
    viewModelOf(::InvoicesViewModel)
    viewModelOf(::InvoicesFilterViewModel)
    viewModelOf(::EnergyAdvisorSelectorViewModel)
    viewModelOf(::AccountNumbersForPaymentViewModel)
    viewModelOf(::PaymentViewModel)
    viewModelOf(::ArchivalInvoicesViewModel)
    viewModelOf(::ArchivalInvoiceFilterViewModel)
    viewModelOf(::DashboardViewModel)
    viewModelOf(::PaymentListFilterViewModel)
    viewModelOf(::PaymentListViewModel)
    viewModelOf(::CollectNumberContractListViewModel)
    viewModelOf(::ChangePhoneNumberViewModel)
    // ContractDetailsViewModel and the change screens around it each get their own factory-built
    // dependencies on creation.
    viewModelOf(::ContractDetailsViewModel)
    viewModelOf(::ChangeAddressViewModel)
    viewModelOf(::ChangeToEInvoiceViewModel)
    viewModelOf(::ChangeEmailViewModel)
    viewModelOf(::EnterMeterViewModel)
    viewModelOf(::CounterViewModel)
    viewModelOf(::BalanceViewModel)
    // Declaration order does not matter: Koin resolves by type at lookup time, so any view model
    // may depend on a definition declared later in this module or in another loaded module.
    viewModelOf(::EnergyAdvisorViewModel)
}

/**
 * This returns the stored commonModuleGen, so every read yields the same Module object, unlike a
 * getter that calls module { } each time.
 */
val CommonModule.module: Module get() = commonModuleGen
