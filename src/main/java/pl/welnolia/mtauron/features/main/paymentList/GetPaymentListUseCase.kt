/*
 * Contract for the use case that streams payment archive request models to callers.
 */
package pl.welnolia.mtauron.features.main.paymentList

import kotlinx.coroutines.flow.Flow
import pl.welnolia.mtauron.features.main.paymentList.model.PaymentArchiveRequestModel

interface GetPaymentListUseCase {
    suspend operator fun invoke(): Flow<PaymentArchiveRequestModel>
}
