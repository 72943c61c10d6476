package pl.welnolia.mtauron.di

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import pl.welnolia.mtauron.ui.archive.usageHistory.usageHistory.UsageHistoryPresenter
import pl.welnolia.mtauron.ui.balance.BalancePresenter
import pl.welnolia.mtauron.ui.contractDetails.details.ContractDetailsPresenter
import pl.welnolia.mtauron.ui.counter.CounterPresenter
import pl.welnolia.mtauron.ui.electronicInvoice.ElectronicInvoicePresenter
import pl.welnolia.mtauron.ui.enterMeter.EnterMeterPresenter
import pl.welnolia.mtauron.ui.enterMeterResultFailure.EnterMeterResultFailurePresenter
import pl.welnolia.mtauron.ui.enterMeterResultSuccess.EnterControlMeterResultSuccessPresenter
import pl.welnolia.mtauron.ui.enterMeterResultSuccess.EnterMeterSuccessPresenter
import pl.welnolia.mtauron.ui.inAppNotifications.InAppDialogLauncher
import pl.welnolia.mtauron.ui.invoiceArchive.InvoiceArchivePresenter
import pl.welnolia.mtauron.ui.paymentArchive.list.PaymentArchivePresenter
import pl.welnolia.mtauron.ui.paymentNumber.PaymentNumberPresenter
import pl.welnolia.mtauron.ui.paymentsView.contractList.ContractsPresenter
import pl.welnolia.mtauron.ui.paymentsView.invoice.InvoicesPresenter
import pl.welnolia.mtauron.ui.ppeList.PPEPresenter
import pl.welnolia.mtauron.ui.rateMe.RateMePresenter

/**
 * Every presenter here is a factory, so each request builds a new instance and no presenter state
 * is shared between screens.
 */
val fragmentPresenterModule = module {
    factoryOf(::ContractsPresenter)
    factoryOf(::CounterPresenter)
    // Named arguments tie each get() to one parameter, so reordering the constructor parameters
    // does not break this. Each dependency must be declared in a loaded module, or resolution
    // fails at runtime.
    factory {
        InvoicesPresenter(
            contractsDataSource = get(),
            invoicesDataSource = get(),
            userSession = get(),
        )
    }
    factory {
        PaymentArchivePresenter(
            contractsDataSource = get(),
            assistanceDataSource = get(),
            paymentArchiveDataSource = get(),
            userSession = get(),
        )
    }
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
    // Declared with single, so one launcher is created on first request and every caller shares
    // it.
    single { InAppDialogLauncher(get()) }
}
