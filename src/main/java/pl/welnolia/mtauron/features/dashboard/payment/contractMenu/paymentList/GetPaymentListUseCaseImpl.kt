/*
 * Merges the payment archive flow with the contracts flow into one request model that pairs the
 * payments with customer numbers taken from the contracts. A model is dropped when either list is
 * empty or when it equals the previous one.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.PaymentRepository
import pl.welnolia.mtauron.domain.model.BaseContract
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model.PaymentArchiveRequestModel

class GetPaymentListUseCaseImpl(
    private val contractRepository: ContractRepository,
    private val paymentRepository: PaymentRepository,
): GetPaymentListUseCase {

    // Customer numbers of all contracts, contracts without one are skipped
    private fun filterContractSimple(allData: ImmutableList<BaseContract>): ImmutableList<String> {
        // For three contracts where one has null customerIdNumbers or a null customerNumber, two
        // numbers result, kept in contract order.
        return allData.mapNotNull {
            it.customerIdNumbers?.customerNumber
        }.toImmutableList()
    }

    override suspend fun invoke(): Flow<PaymentArchiveRequestModel> {
        val contracts = contractRepository.getContractsSimpleFlow()
        val payments = paymentRepository.getPaymentArchiveFlow()
        // combine waits until both flows have emitted, then emits again whenever either changes,
        // using the latest value of the other; nothing runs until the result is collected.
        return payments.combine(contracts) { paymentList, contractList ->
            PaymentArchiveRequestModel(
                customerNumbers = filterContractSimple(contractList),
                payments = paymentList
            )
        }.filter { it.payments.isNotEmpty() && it.customerNumbers.isNotEmpty() }
            .distinctUntilChanged()
    }
}
