/*
 * Serializable banner entry with separate optional app identifiers per platform; analyticsEvent
 * falls back to null when the input omits it.
 */
package pl.welnolia.mtauron.settings.remote.banner

import kotlinx.serialization.Serializable

@Serializable
data class RemoteConfigBanner(
  val imageUrl: String,
  val deeplink: String?,
  val iOSAppId: String?,
  val huaweiAppId: String?,
  val googleAppId: String?,
  val analyticsEvent: String? = null,
)
