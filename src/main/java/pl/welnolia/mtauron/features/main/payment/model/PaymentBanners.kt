package pl.welnolia.mtauron.features.main.payment.model

import kotlinx.collections.immutable.ImmutableList

/**
 * Each entry of items is itself a list of banners; secondsPerBanner is measured in seconds.
 */
internal data class PaymentBanners(
    val initialItemIndex: Int,
    val items: ImmutableList<ImmutableList<BannerData>>,
    val secondsPerBanner: Int,
)
