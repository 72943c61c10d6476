/*
 * Ends a session by clearing cached account data, optionally unregistering the device, and then
 * updating the stored account state. logout runs onAccountChange next to the unregistration and
 * touches AccountDataStore only after both finish. onAccountChange resets state and runs the
 * subclass hook in order, then clears four repositories in parallel.
 */
package pl.welnolia.mtauron.core.handlers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.data.repository.ConfigurationRepository
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.InvoiceRepository
import pl.welnolia.mtauron.data.repository.NotificationRepository
import pl.welnolia.mtauron.data.repository.PaymentRepository
import pl.welnolia.mtauron.features.main.dashboard.AccountStateHelper
import pl.welnolia.mtauron.settings.local.account.AccountDataStore
import pl.welnolia.mtauron.settings.local.device.WelnoliaDeviceDataStore

/**
 * Subclasses supply only platformOnAccountChange; the rest of the logout sequence is fixed here.
 */
abstract class LogoutHandler(
  protected val configurationRepository: ConfigurationRepository,
  protected val paymentRepository: PaymentRepository,
  protected val welnoliaDeviceStorage: WelnoliaDeviceDataStore,
  protected val notificationRepository: NotificationRepository,
  protected val contractRepository: ContractRepository,
  protected val invoiceRepository: InvoiceRepository,
  private val accountStateHelper: AccountStateHelper,
  protected val welnoliaFirebaseProvider: WelnoliaFirebaseProvider,
  protected val accountDataStore: AccountDataStore,
) {
  /**
   * Logs out of the current account only, or of all accounts
   */
  suspend fun logout(
    unregisterFirebaseToken: Boolean,
    logoutOnlyCurrentUser: Boolean,
  ): Unit = coroutineScope {
    // Cache clearing and device unregistration run concurrently as children of this scope.
    val onAccountChangeJob = launch { onAccountChange() }
    val unregisterFirebaseTokenJob = launch {
      // When false, this job finishes at once, skipping both the backend call and token deletion.
      if (unregisterFirebaseToken) try {
        // Try to unregister device on backend, but don't hang up if it doesn't work
        withTimeout(5000) {
          configurationRepository.unRegisterDevice(welnoliaDeviceStorage.getDeviceId())
        }
      } catch (e: Throwable) {
        // Do this on best-effort basis
        welnoliaFirebaseProvider.deleteToken()
      }
    }
    // The account store is changed only after both jobs complete.
    joinAll(onAccountChangeJob, unregisterFirebaseTokenJob)
    // True calls logout() on the store; false calls clear().
    if (logoutOnlyCurrentUser)
      accountDataStore.logout()
    else
      accountDataStore.clear()
  }

  /**
   * Update cache whenever account is changed
   */
  suspend fun onAccountChange() = coroutineScope {
    // These two steps run in sequence and finish before any repository clearing starts.
    accountStateHelper.reset()
    platformOnAccountChange()
    val contractsJob = launch { contractRepository.clearLocalBaseContracts() }
    val paymentsJob = launch { paymentRepository.clearLocalArchivalPayments() }
    val invoicesJob = launch { invoiceRepository.clearLocalArchivalInvoices() }
    val notificationsJob = launch { notificationRepository.clear() }
    // Join order does not matter; all four clears have already been launched.
    joinAll(contractsJob, notificationsJob, invoicesJob, paymentsJob)
  }

  /**
   * Platform specific handling of an account change
   */
  abstract fun platformOnAccountChange()

}
