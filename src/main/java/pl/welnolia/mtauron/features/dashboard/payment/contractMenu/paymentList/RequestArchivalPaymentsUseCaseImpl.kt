/*
 * Loads contracts and archived payments at the same time from the source the caller picks, and
 * returns nothing to the caller. Both loads run as async children of one coroutineScope, so invoke
 * suspends until both end. A failure in either load cancels the other and is rethrown.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import pl.welnolia.mtauron.data.model.SourceDecider
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.PaymentRepository

class RequestArchivalPaymentsUseCaseImpl(
  private val contractRepository: ContractRepository,
  private val paymentRepository: PaymentRepository,
) : RequestArchivalPaymentsUseCase {
  override suspend operator fun invoke(sourceDecider: SourceDecider) {
    coroutineScope {
      // An empty local result falls back to the remote source
      val localContract =
        async {
          val contracts = contractRepository.getContractsSimple(sourceDecider)
          // Only a Local request falls back; an empty Remote result stays as it is, so each
          // repository gets at most two calls.
          if (contracts.isEmpty() && sourceDecider == SourceDecider.Local) {
            contractRepository.getContractsSimple(SourceDecider.Remote)
          }
        }
      val localInvoices =
        async {
          val payments = paymentRepository.getPaymentArchive(sourceDecider)
          if (payments.isEmpty() && sourceDecider == SourceDecider.Local) {
            paymentRepository.getPaymentArchive(SourceDecider.Remote)
          }
        }
      awaitAll(localInvoices, localContract)
    }
  }
}
