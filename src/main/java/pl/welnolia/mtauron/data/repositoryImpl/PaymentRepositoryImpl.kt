/*
 * Serves payment data from a remote PaymentService and a local PaymentsDao cache, with
 * PaymentConverter mapping between DTOs, database entities and domain models. The archive lookup
 * gives sourceDecider a remote branch that fetches and caches history and a local branch that
 * reads the cache. The archive flow only observes the DAO. The pre-transaction calls send all
 * given payments in one request and convert the reply.
 */
package pl.welnolia.mtauron.data.repositoryImpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDateTime
import pl.welnolia.apimodels.api.StartInvoicePaymentRequest
import pl.welnolia.mtauron.core.extensions.minusYears
import pl.welnolia.mtauron.core.extensions.now
import pl.welnolia.mtauron.data.SourceDeciderModel
import pl.welnolia.mtauron.data.converters.PaymentConverter
import pl.welnolia.mtauron.data.repository.PaymentRepository
import pl.welnolia.mtauron.data.sources.local.PaymentsDao
import pl.welnolia.mtauron.data.sources.remote.PaymentService
import pl.welnolia.mtauron.data.sourceDecider
import pl.welnolia.mtauron.domain.model.PaymentModel
import pl.welnolia.mtauron.features.main.paymentList.model.PaymentArchiveModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class PaymentRepositoryImpl(
    private val paymentService: PaymentService,
    private val paymentConverter: PaymentConverter,
    private val paymentsDao: PaymentsDao,
) : PaymentRepository {
    override suspend fun getPaymentArchive(
        model: SourceDeciderModel,
    ): ImmutableList<PaymentArchiveModel> {
        return (
            sourceDecider(
                model,
                {
                    // Fetch the last three years of payments and cache them locally
                    val allPaymentsHistoricalData = paymentService.getPaymentArchive(
                        LocalDateTime.now().minusYears(3),
                        LocalDateTime.now(),
                    )

                    // The fetched records are stored as entities before anything is returned, so
                    // the cache holds the same data that this branch returns.
                    paymentsDao.insertAllAndReplace(
                        allPaymentsHistoricalData.map { paymentConverter.toEntity(it) },
                    )

                    // The remote branch returns the fetched data converted directly, not re-read
                    // from the DAO.
                    allPaymentsHistoricalData.map { paymentConverter.toDomain(it) }
                },
                {
                    // The local branch reads only cached rows; an empty table yields an empty
                    // list.
                    paymentsDao.getArchivalPayments()
                        .map { paymentConverter.toDomain(it) }
                },
            )
        ).toImmutableList()
    }

    /**
     * Never calls the network: each DAO emission is converted into a new immutable list of domain
     * models.
     */
    override suspend fun getPaymentArchiveFlow(): Flow<ImmutableList<PaymentArchiveModel>> = paymentsDao
        .getArchivalPaymentsFlow()
        .map { payments -> payments.map { paymentConverter.toDomain(it) }.toImmutableList() }

    /**
     * All payments are converted to DTOs and wrapped together in a single
     * StartInvoicePaymentRequest through the constructor reference.
     */
    override suspend fun startPreTransactionContract(contracts: ImmutableList<PaymentModel>) =
        paymentConverter.toDomain(
            paymentService.startPreTransactionContract(contracts.map { paymentConverter.toDto(it) }
                .run(::StartInvoicePaymentRequest))
        )

    /**
     * Builds the request the same way as the contract variant but calls the invoice endpoint.
     */
    override suspend fun startPreTransactionInvoice(contracts: ImmutableList<PaymentModel>) =
        paymentConverter.toDomain(
            paymentService.startPreTransactionInvoice(
                contracts.map {
                    paymentConverter.toDto(it)
                }.run(::StartInvoicePaymentRequest)
            )
        )

    override suspend fun clearLocalArchivalPayments() {
        paymentsDao.clearTable()
    }
}
