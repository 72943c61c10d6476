/*
 * Registers the app's object graph in a Koin module and collects standalone helpers: list
 * factories, a binary search over a list, two size-constraint clampers, API-gated edge-effect
 * wrappers, theme-attribute lookups, exception throwers and a reactive shortcut that maps a
 * Callable source. The helpers share no state and can be called in any order. The Suppress
 * annotation lets the file reach internal declarations such as the standard library's ListBuilder.
 * Registrations only take effect once defineModule has filled the module and that module is loaded
 * into Koin.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EdgeEffect
import android.widget.TextView
import com.google.android.gms.internal.measurement.A1_2
import io.reactivex.internal.subscriptions.EmptySubscription
import io.reactivex.internal.subscriptions.ScalarSubscription
import java.util.Collections
import java.util.concurrent.Callable
import kotlin.collections.builders.ListBuilder
import kotlinx.serialization.SerializationException
import org.koin.core.module.Module
import org.koin.core.module.dsl.new
import org.koin.dsl.bind
import pl.welnolia.mtauron.core.handlers.PlatformEventHandler
import pl.welnolia.mtauron.core.handlers.PlatformEventHandlerImpl
import pl.welnolia.mtauron.core.handlers.PushRedirectionHandler
import pl.welnolia.mtauron.core.handlers.PushRedirectionHandlerImpl
import pl.welnolia.mtauron.core.handlers.WelnoliaMainNavigatorHandler
import pl.welnolia.mtauron.core.handlers.WelnoliaMainNavigatorHandlerImpl
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.data.converters.AccountConverter
import pl.welnolia.mtauron.data.converters.AddressConverter
import pl.welnolia.mtauron.data.converters.AgreementConverter
import pl.welnolia.mtauron.data.converters.BalanceConverter
import pl.welnolia.mtauron.data.converters.CMSConverter
import pl.welnolia.mtauron.data.converters.CommonConverter
import pl.welnolia.mtauron.data.converters.ConfigurationConverter
import pl.welnolia.mtauron.data.converters.ConnectConverter
import pl.welnolia.mtauron.data.converters.ContractConverter
import pl.welnolia.mtauron.data.converters.HelpdeskConverter
import pl.welnolia.mtauron.data.converters.InvoiceConverter
import pl.welnolia.mtauron.data.converters.MeterConverter
import pl.welnolia.mtauron.data.converters.NotificationConverter
import pl.welnolia.mtauron.data.converters.PaymentConverter
import pl.welnolia.mtauron.data.converters.TerminalConverter
import pl.welnolia.mtauron.data.converters.TermsOfServiceConverter
import pl.welnolia.mtauron.data.converters.UsageConverter
import pl.welnolia.mtauron.data.network.BaseOkHttpBuilder
import pl.welnolia.mtauron.data.network.NetworkInterceptor
import pl.welnolia.mtauron.data.network.RefreshTokenAuthenticator
import pl.welnolia.mtauron.data.network.WelnoliaKtorfitBuilder
import pl.welnolia.mtauron.data.repository.AccountRepository
import pl.welnolia.mtauron.data.repository.AddressRepository
import pl.welnolia.mtauron.data.repository.AgreementRepository
import pl.welnolia.mtauron.data.repository.BalanceRepository
import pl.welnolia.mtauron.data.repository.CMSRepository
import pl.welnolia.mtauron.data.repository.ConfigurationRepository
import pl.welnolia.mtauron.data.repository.ConnectRepository
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.HelpdeskRepository
import pl.welnolia.mtauron.data.repository.InvoiceRepository
import pl.welnolia.mtauron.data.repository.MeterRepository
import pl.welnolia.mtauron.data.repository.NotificationRepository
import pl.welnolia.mtauron.data.repository.PaymentRepository
import pl.welnolia.mtauron.data.repository.TerminalRepository
import pl.welnolia.mtauron.data.repository.TermsOfServiceRepository
import pl.welnolia.mtauron.data.repository.UsageRepository
import pl.welnolia.mtauron.data.repositoryImpl.AccountRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.AddressRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.AgreementRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.BalanceRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.CMSRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.ConfigurationRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.ConnectRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.ContractRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.HelpdeskRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.InvoiceRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.MeterRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.NotificationRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.PaymentRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.TerminalRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.TermsOfServiceRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.UsageRepositoryImpl
import pl.welnolia.mtauron.domain.useCases.FastLoginUseCase
import pl.welnolia.mtauron.domain.useCases.FastLoginUseCaseImpl
import pl.welnolia.mtauron.features.common.forgotPassword.ForgotPasswordViewModel
import pl.welnolia.mtauron.features.common.inAppWebView.InAppWebViewViewModel
import pl.welnolia.mtauron.features.common.pdf.PdfViewModel
import pl.welnolia.mtauron.features.common.setNewPin.SetNewPinViewModel
import pl.welnolia.mtauron.features.fab.call.CallHelpViewModel
import pl.welnolia.mtauron.features.fab.orderPhone.OrderPhoneViewModel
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
import pl.welnolia.mtauron.settings.remote.WelnoliaFirebaseRemoteConfig
import pl.welnolia.mtauron.settings.remote.WelnoliaFirebaseRemoteConfigImpl
import pl.welnolia.mtauron.settings.remote.WelnoliaUpdateManager

@JvmField
var cachedVector: androidx.compose.ui.graphics.vector.f_2? = null

// Registers the app's singletons, factories and view models.
fun defineModule(module: Module) {
	// new(::Ctor) makes Koin resolve every constructor parameter with get(), so each parameter
	// type must be registered in a loaded module or the first request fails. single builds one
	// instance on first request and reuses it for every later request.
	module.single { new(::RefreshTokenAuthenticator) } bind RefreshTokenAuthenticator::class
	module.single { new(::WelnoliaUpdateManager) }
	module.single { new(::WelnoliaFirebaseRemoteConfigImpl) } bind WelnoliaFirebaseRemoteConfig::class
	module.single { new(::PlatformEventHandlerImpl) } bind PlatformEventHandler::class
	module.single { new(::PushRedirectionHandlerImpl) } bind PushRedirectionHandler::class
	module.single { new(::WelnoliaMainNavigatorHandlerImpl) } bind WelnoliaMainNavigatorHandler::class
	module.single { new(::AccountStateHelperImpl) } bind AccountStateHelper::class
	// Built with a plain constructor call, so it takes nothing from the container; every converter
	// below is built the same way and shared as one instance.
	module.single { WelnoliaKtorfitBuilder() }
	module.single { NetworkInterceptor() }
	module.single { CMSConverter() }
	module.single { AgreementConverter() }
	module.single { TermsOfServiceConverter() }
	module.single { CommonConverter() }
	module.single { AccountConverter() }
	module.single { UsageConverter() }
	module.single { ContractConverter() }
	module.single { MeterConverter() }
	module.single { BalanceConverter() }
	module.single { HelpdeskConverter() }
	module.single { ConnectConverter() }
	module.single { AddressConverter() }
	module.single { ConfigurationConverter() }
	module.single { PaymentConverter() }
	module.single { TerminalConverter() }
	module.single { InvoiceConverter() }
	module.single { NotificationConverter() }
	// These three repositories are singletons, so any state they hold is shared by every consumer,
	// unlike the repositories registered with factory further down.
	module.single { new(::NotificationRepositoryImpl) } bind NotificationRepository::class
	module.single { new(::CMSRepositoryImpl) } bind CMSRepository::class
	module.single { new(::ContractRepositoryImpl) } bind ContractRepository::class
	// factory builds a fresh instance on every request, so use cases and filter helpers never
	// share state between the screens that inject them.
	module.factory { new(::RegistrationUseCaseImpl) } bind RegistrationUseCase::class
	module.factory { new(::LoginUseCaseImpl) } bind LoginUseCase::class
	module.factory { new(::PinFastLoginUseCaseImpl) } bind PinFastLoginUseCase::class
	module.factory { new(::ManageOnlineAndOffersUseCaseImpl) } bind ManageOnlineAndOffersUseCase::class
	module.factory { new(::InvoiceFilterHelperImpl) } bind InvoiceFilterHelper::class
	module.factory { new(::GetBannersUseCaseImpl) } bind GetBannersUseCase::class
	module.factory { new(::GetPaymentsUseCaseImpl) } bind GetPaymentsUseCase::class
	module.factory { new(::RequestArchivalInvoicesUseCaseImpl) } bind RequestArchivalInvoicesUseCase::class
	module.factory { new(::GetArchivalInvoicesUseCaseImpl) } bind GetArchivalInvoicesUseCase::class
	module.factory { new(::ArchivalInvoiceFilterHelperImpl) } bind ArchivalInvoiceFilterHelper::class
	module.factory { new(::PaymentListFilterHelperImpl) } bind PaymentListFilterHelper::class
	module.factory { new(::GetPaymentListUseCaseImpl) } bind GetPaymentListUseCase::class
	module.factory { new(::RequestArchivalPaymentsUseCaseImpl) } bind RequestArchivalPaymentsUseCase::class
	module.factory { new(::EnergyAdvisorUseCaseImpl) } bind EnergyAdvisorUseCase::class
	// No bind is given, so this builder can only be requested by its concrete class.
	module.factory { new(::BaseOkHttpBuilder) }
	// From here the repositories are factories: each injection point gets its own instance, built
	// again from its constructor dependencies.
	module.factory { new(::TermsOfServiceRepositoryImpl) } bind TermsOfServiceRepository::class
	module.factory { new(::UsageRepositoryImpl) } bind UsageRepository::class
	module.factory { new(::HelpdeskRepositoryImpl) } bind HelpdeskRepository::class
	module.factory { new(::AccountRepositoryImpl) } bind AccountRepository::class
	module.factory { new(::AddressRepositoryImpl) } bind AddressRepository::class
	module.factory { new(::PaymentRepositoryImpl) } bind PaymentRepository::class
	module.factory { new(::InvoiceRepositoryImpl) } bind InvoiceRepository::class
	module.factory { new(::ConfigurationRepositoryImpl) } bind ConfigurationRepository::class
	module.factory { new(::BalanceRepositoryImpl) } bind BalanceRepository::class
	module.factory { new(::ConnectRepositoryImpl) } bind ConnectRepository::class
	module.factory { new(::MeterRepositoryImpl) } bind MeterRepository::class
	module.factory { new(::TerminalRepositoryImpl) } bind TerminalRepository::class
	module.factory { new(::AgreementRepositoryImpl) } bind AgreementRepository::class
	module.factory { new(::FastLoginUseCaseImpl) } bind FastLoginUseCase::class
	// Each view model is a factory that can still be resolved by its concrete class; bind also
	// records BaseViewModel as a secondary type on each of these many definitions.
	module.factory { new(::RegistrationViewModel) } bind BaseViewModel::class
	module.factory { new(::LandingViewModel) } bind BaseViewModel::class
	module.factory { new(::RegistrationInfoViewModel) } bind BaseViewModel::class
	module.factory { new(::AgreementsViewModel) } bind BaseViewModel::class
	module.factory { new(::FastLoginConfigurationViewModel) } bind BaseViewModel::class
	module.factory { new(::LoginViewModel) } bind BaseViewModel::class
	module.factory { new(::PinFastLoginViewModel) } bind BaseViewModel::class
	module.factory { new(::CallHelpViewModel) } bind BaseViewModel::class
	module.factory { new(::OrderPhoneViewModel) } bind BaseViewModel::class
	module.factory { new(::MainViewModel) } bind BaseViewModel::class
	module.factory { new(::NotificationSettingViewModel) } bind BaseViewModel::class
	module.factory { new(::ChangePinViewModel) } bind BaseViewModel::class
	module.factory { new(::FastLoginSettingViewModel) } bind BaseViewModel::class
	module.factory { new(::AppVersionViewModel) } bind BaseViewModel::class
	module.factory { new(::AboutApplicationViewModel) } bind BaseViewModel::class
	module.factory { new(::PrescribeViewModel) } bind BaseViewModel::class
	module.factory { new(::RenewalViewModel) } bind BaseViewModel::class
	module.factory { new(::ManageOnlineAndOffersViewModel) } bind BaseViewModel::class
	module.factory { new(::NotificationsViewModel) } bind BaseViewModel::class
	module.factory { new(::ForgotPasswordViewModel) } bind BaseViewModel::class
	module.factory { new(::SetNewPinViewModel) } bind BaseViewModel::class
	module.factory { new(::PdfViewModel) } bind BaseViewModel::class
	module.factory { new(::InAppWebViewViewModel) } bind BaseViewModel::class
	module.factory { new(::InvoicesViewModel) } bind BaseViewModel::class
	module.factory { new(::InvoicesFilterViewModel) } bind BaseViewModel::class
	module.factory { new(::EnergyAdvisorSelectorViewModel) } bind BaseViewModel::class
	module.factory { new(::AccountNumbersForPaymentViewModel) } bind BaseViewModel::class
	module.factory { new(::PaymentViewModel) } bind BaseViewModel::class
	module.factory { new(::ArchivalInvoicesViewModel) } bind BaseViewModel::class
	module.factory { new(::ArchivalInvoiceFilterViewModel) } bind BaseViewModel::class
	module.factory { new(::DashboardViewModel) } bind BaseViewModel::class
	module.factory { new(::PaymentListFilterViewModel) } bind BaseViewModel::class
	module.factory { new(::PaymentListViewModel) } bind BaseViewModel::class
	module.factory { new(::CollectNumberContractListViewModel) } bind BaseViewModel::class
	module.factory { new(::ChangePhoneNumberViewModel) } bind BaseViewModel::class
	module.factory { new(::ContractDetailsViewModel) } bind BaseViewModel::class
	module.factory { new(::ChangeAddressViewModel) } bind BaseViewModel::class
	module.factory { new(::ChangeToEInvoiceViewModel) } bind BaseViewModel::class
	module.factory { new(::ChangeEmailViewModel) } bind BaseViewModel::class
	module.factory { new(::EnterMeterViewModel) } bind BaseViewModel::class
	module.factory { new(::CounterViewModel) } bind BaseViewModel::class
	module.factory { new(::BalanceViewModel) } bind BaseViewModel::class
	module.factory { new(::EnergyAdvisorViewModel) } bind BaseViewModel::class
}

/**
 * Declarations in this package take precedence over default imports, so unqualified emptyList()
 * calls in this file reach this function, which returns the standard library's shared empty list.
 */
fun emptyList(): List<Nothing> =
    kotlin.collections.emptyList()

/**
 * Zero arguments give a new empty ArrayList; otherwise the vararg array goes through V6.j_2 with
 * true, and its result is copied into a new ArrayList.
 */
fun arrayListOf(vararg elements: Any?): ArrayList<Any?> =
    if (elements.size == 0) ArrayList() else ArrayList(V6.j_2(elements, true))

/**
 * Returns the index of a matching element, or -(insertionPoint + 1) when none matches, so a miss
 * is always negative. Trace with every cmp negative on three elements: low moves 0 to 2 to 3, the
 * loop ends and the result is -4.
 */
fun binarySearchList(list: ArrayList<*>, comparable: Comparable<*>): Int {
    val size = list.size
    val listSize = list.size
    if (size < 0) {
        throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($size).")
    }
    if (size > listSize) {
        throw IndexOutOfBoundsException("toIndex ($size) is greater than size ($listSize).")
    }
    var low = 0
    var high = size - 1
    while (low <= high) {
        // Infix ushr binds looser than +, so the sum is shifted; the unsigned shift keeps mid
        // non-negative even if low + high overflows Int. Example: low 4, high 7 gives 11 ushr 1 =
        // 5.
        val mid = low + high ushr 1
        // A null or non-Comparable element makes this cast throw; the sign of cmp alone decides
        // which half is kept.
        val cmp = A1_2.e(list[mid] as Comparable<*>, comparable)
        when {
            cmp < 0 -> low = mid + 1
            cmp > 0 -> high = mid - 1
            else -> return mid
        }
    }
    // low is where the key would be inserted; adding 1 before negating keeps a miss at index 0
    // distinct from a hit at 0.
    return -(low + 1)
}

/**
 * Both ranges are closed, so a point on any edge counts as inside; if bounds.a exceeds bounds.c,
 * or bounds.b exceeds bounds.d, that range is empty and the result is false.
 */
fun containsPoint(bounds: U.b_2, x: Float, y: Float): Boolean =
    x in bounds.a..bounds.c && y in bounds.b..bounds.d

/**
 * The argument is the initial capacity, so ten elements fit before the backing array has to grow.
 */
fun createListBuilder(): ListBuilder<Any?> =
    ListBuilder(10)

// Clamps the height first, then limits the width by the height's size.
fun encodeSizeMax(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    // The minimum height is capped at 0x3fffe, so a larger request is reduced to that value.
    val clampedMinHeight = minOf(minHeight, 0x3fffe)
    // Int.MAX_VALUE is passed through unchanged to keep an unbounded maximum unbounded; any other
    // maximum is capped like the minimum.
    val clampedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else minOf(maxHeight, 0x3fffe)
    // The bounded maximum decides the width tier; only when the maximum is unbounded does the
    // minimum decide it.
    val heightSize = if (clampedMaxHeight != Int.MAX_VALUE) clampedMaxHeight else clampedMinHeight
    // A smaller height allows a larger width. Example: maxHeight 500 is below 0x1fff, so widths
    // may reach 0x3fffe; maxHeight 20000 is at least 0x1fff (8191) but below 0x7fff (32767), so
    // widths are capped at 0xfffe.
    val maxWidthLimit = if (heightSize < 0x1fff) {
        0x3fffe
    } else if (heightSize < 0x7fff) {
        0xfffe
    } else if (heightSize < 0xffff) {
        0x7ffe
    } else if (heightSize < 0x3ffff) {
        0x1ffe
    } else {
        q0.b_2.l(heightSize)
    }
    // Even the minimum width is lowered to the tier limit, so it can never exceed what the chosen
    // height allows.
    val clampedMinWidth = minOf(maxWidthLimit, minWidth)
    // An unbounded maximum width stays Int.MAX_VALUE, matching how the height maximum is treated.
    val clampedMaxWidth = if (maxWidth != Int.MAX_VALUE) minOf(maxWidthLimit, maxWidth) else Int.MAX_VALUE
    // The four clamped values go to q0.b_2.a in width-then-height order, and its Long result is
    // returned unchanged.
    return q0.b_2.a(clampedMinWidth, clampedMaxWidth, clampedMinHeight, clampedMaxHeight)
}

// Clamps the width first, then limits the height by the width's size.
fun encodeSizeMin(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    // Same tiers as encodeSizeMax with the axes swapped. Example: maxWidth Int.MAX_VALUE and
    // minWidth 40000 give widthSize 40000, which is at least 0x7fff and below 0xffff, so heights
    // are capped at 0x7ffe.
    val clampedMinWidth = minOf(minWidth, 0x3fffe)
    val clampedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else minOf(maxWidth, 0x3fffe)
    // The bounded maximum width picks the height tier; an unbounded maximum falls back to the
    // minimum width.
    val widthSize = if (clampedMaxWidth != Int.MAX_VALUE) clampedMaxWidth else clampedMinWidth
    val maxHeightLimit = if (widthSize < 0x1fff) {
        0x3fffe
    } else if (widthSize < 0x7fff) {
        0xfffe
    } else if (widthSize < 0xffff) {
        0x7ffe
    } else if (widthSize < 0x3ffff) {
        0x1ffe
    } else {
        q0.b_2.l(widthSize)
    }
    // The height minimum and maximum are both held to the tier limit, and Int.MAX_VALUE again
    // stays unbounded.
    val clampedMinHeight = minOf(maxHeightLimit, minHeight)
    val clampedMaxHeight = if (maxHeight != Int.MAX_VALUE) minOf(maxHeightLimit, maxHeight) else Int.MAX_VALUE
    return q0.b_2.a(clampedMinWidth, clampedMaxWidth, clampedMinHeight, clampedMaxHeight)
}

/**
 * The SDK check keeps the S0.c_2 call off devices below API 31, the level where EdgeEffect gained
 * distance queries; older devices always get 0f.
 */
fun getDistance(effect: EdgeEffect): Float {
    return if (Build.VERSION.SDK_INT >= 31) {
        S0.c_2.b(effect)
    } else {
        0f
    }
}

/**
 * An empty list gives -1, which callers must not use as an index.
 */
fun lastIndexOf(list: List<*>): Int =
    list.size - 1

/**
 * applicationContext is used when present, otherwise the given context; getSharedPreferences
 * returns the same named file for both. MODE_PRIVATE limits access to this app, and the file name
 * is the messaging package name.
 */
fun getMessagingPreferences(context: Context): SharedPreferences {
    val appContext = context.applicationContext ?: context
    return appContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
}

/**
 * Collections.singletonList is immutable, so add or set on the result throws
 * UnsupportedOperationException.
 */
fun singletonList2(o: Any?): List<Any?> =
    Collections.singletonList(o)

/**
 * asList wraps the vararg array in a fixed-size list backed by that array; a call with no
 * arguments returns the shared empty list from this file.
 */
fun listOfItems(vararg elements: Any?): List<Any?> =
    if (elements.size > 0) elements.asList() else emptyList()

/**
 * Builds its result exactly as arrayListOf does: a new empty ArrayList for no arguments, otherwise
 * a copy of what V6.j_2 returns.
 */
fun mutableArrayListOf(vararg elements: Any?): ArrayList<Any?> =
    if (elements.size == 0) ArrayList() else ArrayList(V6.j_2(elements, true))

fun walkViewParents(connection: InputConnection?, info: EditorInfo, view: TextView) {
    // The walk runs only when there is a connection and the editor has no hint text; otherwise the
    // function returns at once.
    if (connection != null && info.hintText == null) {
        var parent = view.parent
        // Climbs the parent chain without acting on any parent.
        while (parent is View) {
            // The loop stops at the first parent that is not a View, such as the root of the view
            // hierarchy or null.
            parent = parent.parent
        }
    }
}

fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
    // On API 31 and up the pull goes through S0.c_2.c, and its return value is passed back.
    return if (Build.VERSION.SDK_INT >= 31) {
        S0.c_2.c(effect, deltaDistance, displacement)
    } else {
        // Below API 31 the pull goes to S0.b_2.a, whose result is not used.
        S0.b_2.a(effect, deltaDistance, displacement)
        // On these older levels the caller gets its own deltaDistance back unchanged.
        deltaDistance
    }
}

/**
 * Size 0 returns the shared empty list, size 1 a new immutable singleton that no longer tracks the
 * source, and larger sizes the same list instance, so later changes to a longer source show
 * through.
 */
fun optimizeReadOnlyList(list: List<Any?>): List<Any?> {
    val size = list.size
    if (size != 0) {
        if (size != 1) return list
        return singletonList2(list[0])
    }
    return emptyList()
}

fun resolveThemeAttribute(context: Context, attrId: Int): TypedValue? {
    val typedValue = TypedValue()
    // resolveRefs set to true follows attribute references to the final value; a theme without the
    // attribute gives null.
    return if (context.theme.resolveAttribute(attrId, typedValue, true)) typedValue else null
}

fun resolveBooleanAttribute(context: Context, attrId: Int, defaultValue: Boolean): Boolean {
    val typedValue = resolveThemeAttribute(context, attrId)
    // Only a boolean-typed value counts, so an attribute of another type, or a missing one, falls
    // back to defaultValue; any nonzero data reads as true.
    return if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
        typedValue.data != 0
    } else {
        defaultValue
    }
}

/**
 * attrId comes before context, unlike resolveBooleanAttribute. A missing attribute throws
 * IllegalArgumentException naming both the caller and the resource; getResourceName can itself
 * throw Resources.NotFoundException for an id with no resource.
 */
fun resolveAttributeOrThrow(attrId: Int, context: Context, attributeName: String): TypedValue {
    val typedValue = resolveThemeAttribute(context, attrId)
    return typedValue ?: throw IllegalArgumentException(
        String.format(
            "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
            attributeName,
            context.resources.getResourceName(attrId)
        )
    )
}

fun throwCountOverflow() {
    // Always throws, so callers never get control back from this function.
    throw ArithmeticException("Count overflow has happened.")
}

fun throwIndexOverflow() {
    throw ArithmeticException("Index overflow has happened.")
}

fun throwUnknownFieldIndex(index: Int) {
    // The index appears only in the exception message; nothing else is recorded.
    throw SerializationException("An unknown field for index $index")
}

/**
 * Returns false only when source is not Callable, leaving the caller to subscribe the normal way.
 * Once source is Callable, every path returns true, because the subscriber has already been
 * signalled or handed on.
 */
fun subscribeMappedCallable(source: A8.a_2, subscriber: A8.b_2, mapper: K6.c_2): Boolean {
    if (source !is Callable<*>) {
        return false
    }
    val value = try {
        // The source is called synchronously on the current thread; a throw is passed to
        // com.bumptech.glide.d_2.m and then given to the subscriber by EmptySubscription.error,
        // which calls onSubscribe and then onError.
        source.call()
    } catch (t: Throwable) {
        com.bumptech.glide.d_2.m(t)
        EmptySubscription.error(t, subscriber)
        return true
    }
    // A null value means there is nothing to map, so the subscriber gets onSubscribe and
    // onComplete and the mapper is never called.
    if (value == null) {
        EmptySubscription.complete(subscriber)
        return true
    }
    val publisher = try {
        val mappedPublisher = mapper.apply(value)
        // M6.f_2.a receives the mapped publisher with a message for the null case; any throw from
        // the mapper or from this step ends in the catch below.
        M6.f_2.a(mappedPublisher, "The mapper returned a null Publisher")
        // The mapped value must be an A8.a_2; any other type throws ClassCastException inside the
        // try and reaches the subscriber as an error.
        mappedPublisher as A8.a_2
    } catch (t: Throwable) {
        com.bumptech.glide.d_2.m(t)
        EmptySubscription.error(t, subscriber)
        return true
    }
    if (publisher !is Callable<*>) {
        // A publisher that is not Callable gets the subscriber passed to its a method, and this
        // function returns true without waiting for any signal.
        publisher.a(subscriber)
    } else {
        val result = try {
            // A Callable mapped publisher is evaluated at once as well, with the same error and
            // null handling used for the source.
            publisher.call()
        } catch (t: Throwable) {
            com.bumptech.glide.d_2.m(t)
            EmptySubscription.error(t, subscriber)
            return true
        }
        if (result == null) {
            EmptySubscription.complete(subscriber)
            return true
        }
        // ScalarSubscription emits the single result when a positive request arrives and then
        // completes, so the subscriber's request rules are still respected.
        subscriber.e(ScalarSubscription(subscriber, result))
    }
    return true
}
