/*
 * Android logout handling that hands the repositories, device and account stores, account-state
 * helper and Firebase provider to the shared LogoutHandler base, and adds one platform step for
 * account changes. That step clears SaveTokenIdWorker using the Context kept by this class. The
 * base class decides when and in what order platformOnAccountChange is called among its own
 * cleanup steps.
 */
package pl.welnolia.mtauron.core.security

import android.content.Context
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.handlers.LogoutHandler
import pl.welnolia.mtauron.core.workers.SaveTokenIdWorker
import pl.welnolia.mtauron.data.repository.ConfigurationRepository
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.InvoiceRepository
import pl.welnolia.mtauron.data.repository.NotificationRepository
import pl.welnolia.mtauron.data.repository.PaymentRepository
import pl.welnolia.mtauron.features.main.dashboard.AccountStateHelper
import pl.welnolia.mtauron.settings.local.account.AccountDataStore
import pl.welnolia.mtauron.settings.local.device.WelnoliaDeviceDataStore

/**
 * Only context is kept as a property, and every other argument goes straight to the base
 * constructor.
 */
class LogoutHandlerImpl(
    private val context: Context,
    configurationRepository: ConfigurationRepository,
    paymentRepository: PaymentRepository,
    welnoliaDeviceStorage: WelnoliaDeviceDataStore,
    notificationRepository: NotificationRepository,
    contractRepository: ContractRepository,
    invoiceRepository: InvoiceRepository,
    accountStateHelper: AccountStateHelper,
    welnoliaFirebaseProvider: WelnoliaFirebaseProvider,
    accountDataStore: AccountDataStore
) : LogoutHandler(
    accountStateHelper = accountStateHelper,
    configurationRepository = configurationRepository,
    contractRepository = contractRepository,
    invoiceRepository = invoiceRepository,
    notificationRepository = notificationRepository,
    paymentRepository = paymentRepository,
    welnoliaDeviceStorage = welnoliaDeviceStorage,
    welnoliaFirebaseProvider = welnoliaFirebaseProvider,
    accountDataStore = accountDataStore
) {
    /**
     * Delegates to SaveTokenIdWorker.clear with the stored context, and this is the only
     * platform-specific action this class adds.
     */
    override fun platformOnAccountChange() {
        SaveTokenIdWorker.clear(context)
    }
}
