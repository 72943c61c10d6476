/*
 * Serializable banner settings: an enabled flag, the banner list and a per-banner duration in
 * seconds, all required when decoding.
 */
package pl.welnolia.mtauron.settings.remote.banner

import kotlinx.serialization.Serializable

@Serializable
data class RemoteConfigBannerData(
  val isEnabled: Boolean,
  val banners: List<RemoteConfigBanner>,
  val secondsPerBanner: Int,
)
