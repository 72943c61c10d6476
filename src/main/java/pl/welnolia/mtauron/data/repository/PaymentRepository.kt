/*
 * Declares payment calls: the payment archive, read once from the source a SourceDeciderModel
 * picks or followed as a Flow, and starting a pre-transaction for a list of PaymentModel entries.
 */
package pl.welnolia.mtauron.data.repository

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import pl.welnolia.mtauron.data.SourceDeciderModel
import pl.welnolia.mtauron.domain.model.PaymentModel
import pl.welnolia.mtauron.domain.model.PreTransactionResponseModel
import pl.welnolia.mtauron.features.main.paymentList.model.PaymentArchiveModel

/** Kotlin form of the decompiled PaymentRepository.java, callable as suspend functions. */
interface PaymentRepository {
    suspend fun clearLocalArchivalPayments()

    suspend fun getPaymentArchive(model: SourceDeciderModel): ImmutableList<PaymentArchiveModel>

    suspend fun getPaymentArchiveFlow(): Flow<ImmutableList<PaymentArchiveModel>>

    /**
     * Contract and invoice payments share PaymentModel input and PreTransactionResponseModel
     * output and differ only in which call starts them.
     */
    suspend fun startPreTransactionContract(contracts: ImmutableList<PaymentModel>): PreTransactionResponseModel

    suspend fun startPreTransactionInvoice(contracts: ImmutableList<PaymentModel>): PreTransactionResponseModel
}
