/*
 * Holds one banner with a single app identifier; the deeplink and analytics event may be null.
 */
package pl.welnolia.mtauron.settings.remote.banner

data class BannerModel(
  val imageUrl: String,
  val deeplink: String?,
  val appId: String,
  val analyticsEvent: String?
)
