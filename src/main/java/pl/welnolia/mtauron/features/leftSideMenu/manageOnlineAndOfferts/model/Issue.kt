/*
 * Holds one offers entry as a Serializable and Parcelable value, deriving a color category and a
 * parsed color int from backgroundColor.
 */
package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.coreUi.extensions.toColorInt

/**
 * The last two properties are defaults computed from backgroundColor, so they are derived only
 * when neither the caller nor decoded input supplies them.
 */
@Serializable
@Parcelize
data class Issue(
    val id: Int?,
    val iconLink: String?,
    val imageLink: String?,
    val imageClickLink: String?,
    val mainLink: ManageOnlineOffersLink?,
    val additionalLink: ManageOnlineOffersLink?,
    val backgroundColor: String?,
    val isHighlighted: Boolean?,
    val highlightedLabel: String?,
    val title: String?,
    val description: String?,
    val backgroundColorType: ManageOnlineOffersColorType =
        if (backgroundColor == ManageOnlineOffersColorType.MAGENTA.colorHex) {
            /**
             * Matching uses exact string equality, so a hex differing only in letter case is not
             * recognised.
             */
            ManageOnlineOffersColorType.MAGENTA
        } else {
            if (backgroundColor == ManageOnlineOffersColorType.GRAY.colorHex) {
                ManageOnlineOffersColorType.GRAY
            } else {
                // A null or unmatched backgroundColor falls through to ELSE.
                ManageOnlineOffersColorType.ELSE
            }
        },
    val actualBackgroundColor: Int? = backgroundColor?.toColorInt()
): Parcelable
