/*
 * Suspending contract that loads everything the payments view needs as one PaymentRequest.
 */
package pl.welnolia.mtauron.features.dashboard.payment

import pl.welnolia.mtauron.features.dashboard.payment.model.PaymentRequest

interface GetPaymentsUseCase {
    suspend operator fun invoke(): PaymentRequest
}
