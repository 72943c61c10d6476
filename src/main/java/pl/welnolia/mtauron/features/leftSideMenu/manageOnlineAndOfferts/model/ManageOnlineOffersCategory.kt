/*
 * Describes one category of issues, both Parcelable and serializable, with plain text derived from
 * its HTML description.
 */
package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.extensions.toHtmlPlainText
import kotlinx.collections.immutable.ImmutableList

/**
 * Defaults apply only when a value is omitted, so copy(description = ...) keeps the old
 * descTextFromHtml; each new instance gets a random UUID id.
 */
@Parcelize
@Serializable
data class ManageOnlineOffersCategory(
    val id: String = java.util.UUID.randomUUID().toString(),
    val isHighlighted: Boolean?,
    val name: String?,
    val description: String?,
    var collapse: CollapseType?,
    val objects: ImmutableList<Issue>,
    val descTextFromHtml: String? = description?.toHtmlPlainText()
) : Parcelable
