package pl.welnolia.mtauron.features.main.payment

import pl.welnolia.mtauron.features.main.payment.model.PaymentRequest

interface GetPaymentsUseCase {
    /**
     * Builds the payments tab's data: the contracts grouped by customer number, offers and banners.
     */
    suspend operator fun invoke(): PaymentRequest
}
