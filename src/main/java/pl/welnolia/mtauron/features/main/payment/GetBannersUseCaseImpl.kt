/*
 * Builds the payment screen's banner carousel from remote config. Only banners that carry an app
 * id for the current mobile platform are kept, and the carousel resumes at the banner whose id the
 * device stored as last visible. A disabled config, an empty filtered list or any exception gives
 * null, so callers treat banners as absent.
 */
package pl.welnolia.mtauron.features.main.payment

import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.mtauron.core.providers.WelnoliaPlatformProvider
import pl.welnolia.mtauron.core.providers.models.MobilePlatform
import pl.welnolia.mtauron.features.main.payment.model.PaymentBanners
import pl.welnolia.mtauron.settings.local.device.WelnoliaDeviceDataStore
import pl.welnolia.mtauron.settings.remote.WelnoliaFirebaseRemoteConfig
import pl.welnolia.mtauron.settings.remote.banner.BannerModel

class GetBannersUseCaseImpl(
    private val firebaseRemoteConfig: WelnoliaFirebaseRemoteConfig,
    private val deviceDataStore: WelnoliaDeviceDataStore,
    private val welnoliaPlatformProvider: WelnoliaPlatformProvider,
): GetBannersUseCase {

    override suspend operator fun invoke(): PaymentBanners? {
        // Because runCatching is inline, the returns inside this block leave invoke itself. A
        // thrown exception is captured and its result discarded, so control falls through to the
        // final null.
        runCatching {
            val remoteConfigBanner = firebaseRemoteConfig.getBanners()
            if (!remoteConfigBanner.isEnabled) return null
            val banners = remoteConfigBanner.banners.mapNotNull {
                // An entry with no id for this platform is dropped. For example, an ANDROID device
                // skips every entry whose googleAppId is null.
                val appId = when(welnoliaPlatformProvider.getMobilePlatform()) {
                    MobilePlatform.ANDROID -> it.googleAppId
                    MobilePlatform.HUAWEI -> it.huaweiAppId
                    MobilePlatform.IOS -> it.iOSAppId
                } ?: return@mapNotNull null
                BannerModel(
                    imageUrl = it.imageUrl,
                    deeplink = it.deeplink,
                    appId = appId,
                    analyticsEvent = it.analyticsEvent
                )
            }
            if (banners.isEmpty()) return null
            val lastVisibleBanner = deviceDataStore.getLastVisibleBannerItem()
            // Start from the banner shown last, or from the first one if it is gone
            val visibleItemIndex = banners.indexOfFirst { it.appId == lastVisibleBanner }.takeIf { it != -1 } ?: 0
            // For example, if the last shown id matches the third banner, initialItemIndex is 2.
            return PaymentBanners(
                initialItemIndex = visibleItemIndex,
                items = banners.toImmutableList(),
                secondsPerBanner = remoteConfigBanner.secondsPerBanner
            )
        }
        // Reached only when the block above threw.
        return null
    }
}
