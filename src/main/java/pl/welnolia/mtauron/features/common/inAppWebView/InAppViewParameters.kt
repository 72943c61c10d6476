/*
 * Holds the web page URL and whether login must happen first, in a form that can be parcelled and
 * serialized.
 */
package pl.welnolia.mtauron.features.common.inAppWebView

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class InAppViewParameters(val requireLogin: Boolean, val url: String
) : Parcelable
