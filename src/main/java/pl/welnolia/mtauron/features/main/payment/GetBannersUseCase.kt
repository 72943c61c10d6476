package pl.welnolia.mtauron.features.main.payment

import pl.welnolia.mtauron.features.main.payment.model.PaymentBanners

interface GetBannersUseCase {
    /**
     * The promoted apps' banners for this platform, or null when there are none to show.
     */
    suspend operator fun invoke(): PaymentBanners?
}
