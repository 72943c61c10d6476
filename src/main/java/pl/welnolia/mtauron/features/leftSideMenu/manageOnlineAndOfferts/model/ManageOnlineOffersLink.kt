/*
 * Holds a nullable name, link and link type, as a Parcelable for Android bundles and encodable
 * with kotlinx serialization.
 */
package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ManageOnlineOffersLink(
    val name : String?,
    val link : String?,
    val type : ManageOnlineOffersLinkType?,
) : Parcelable
