package pl.welnolia.mtauron.features.main.paymentList

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.distinctUntilChanged

import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.PaymentRepository
import pl.welnolia.mtauron.domain.model.BaseContract
import pl.welnolia.mtauron.features.main.paymentList.model.PaymentArchiveRequestModel

import kotlinx.collections.immutable.toImmutableList

import kotlinx.collections.immutable.ImmutableList

class GetPaymentListUseCaseImpl(
    private val contractRepository: ContractRepository,
    private val paymentRepository: PaymentRepository
) : GetPaymentListUseCase {
    // The contracts flow is requested before the payment archive flow.
    override suspend operator fun invoke(): Flow<PaymentArchiveRequestModel> =
        (
            combine(
                flow2 = contractRepository.getContractsSimpleFlow(),
                flow = paymentRepository.getPaymentArchiveFlow(),
                transform = { payments, contractList ->
                    PaymentArchiveRequestModel(
                        customerNumbers = filterContractSimple(contractList),
                        payments = payments
                    )
                }
            ).filter {
                // combine emits only after both flows have emitted at least once; this further
                // holds back any result without customer numbers. An empty payment list passes, so
                // a customer with no payments still gets their customer numbers.
                it.customerNumbers.isNotEmpty()
            }
        ).distinctUntilChanged()

    /**
     * Contracts whose customerIdNumbers or customerNumber is null are skipped, so the result can
     * be shorter than the input.
     */
    private fun filterContractSimple(contracts: ImmutableList<BaseContract>): ImmutableList<String> {
        return (
            contracts.mapNotNull { contractSimple ->
                contractSimple.customerIdNumbers?.customerNumber
            }
        ).toImmutableList()
    }
}
