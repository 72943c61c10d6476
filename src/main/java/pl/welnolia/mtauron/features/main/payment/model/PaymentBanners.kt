package pl.welnolia.mtauron.features.main.payment.model

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.settings.remote.banner.BannerModel

/**
 * items holds one banner per page; secondsPerBanner is measured in seconds.
 */
data class PaymentBanners(
    val initialItemIndex: Int,
    val items: ImmutableList<BannerModel>,
    val secondsPerBanner: Int,
)
