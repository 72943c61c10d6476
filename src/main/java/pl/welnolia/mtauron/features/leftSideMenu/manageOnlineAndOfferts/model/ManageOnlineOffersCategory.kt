package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.extensions.toHtmlPlainText
import v7.b_2

/**
 * Defaults apply only when a value is not passed, so copy(description = ...) keeps the old
 * descTextFromHtml.
 */
@Parcelize
@Serializable
data class ManageOnlineOffersCategory(
    val id: String = l7.a_2.w().toString(),
    val isHighlighted: Boolean?,
    val name: String?,
    val description: String?,
    var collapse: CollapseType?,
    val objects: b_2<Issue>,
    val descTextFromHtml: String? = description?.toHtmlPlainText()
) : Parcelable
