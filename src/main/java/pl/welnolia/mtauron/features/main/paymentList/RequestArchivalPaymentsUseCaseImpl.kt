/*
 * Fetches the simple contract list and the payment archive concurrently from the given source.
 * When the Local source returns an empty list, that list is fetched again from Remote. The lists
 * are discarded, so invoke returns nothing and only completes once both fetches are done.
 */
package pl.welnolia.mtauron.features.main.paymentList

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import pl.welnolia.mtauron.data.SourceDeciderModel
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.PaymentRepository

internal class RequestArchivalPaymentsUseCaseImpl(
    private val contractRepository: ContractRepository,
    private val paymentRepository: PaymentRepository
) : RequestArchivalPaymentsUseCase {
    override suspend fun invoke(sourceDecider: SourceDeciderModel) {
        // coroutineScope holds invoke until both async children finish; if either throws, the
        // other is cancelled and the exception reaches the caller.
        coroutineScope {
            // Falls back to the remote source when the local cache is empty.
            val localContract = async {
                val contracts = contractRepository.getContractsSimple(sourceDecider)
                // A Remote request that comes back empty is not retried.
                if (contracts.isEmpty() && sourceDecider == SourceDeciderModel.Local) {
                    contractRepository.getContractsSimple(
                        SourceDeciderModel.Remote
                    )
                }
            }
            val localInvoices = async {
                val payments = paymentRepository.getPaymentArchive(sourceDecider)
                if (payments.isEmpty() && sourceDecider == SourceDeciderModel.Local) {
                    paymentRepository.getPaymentArchive(
                        SourceDeciderModel.Remote
                    )
                }
            }
            awaitAll(localInvoices, localContract)
        }
    }
}
