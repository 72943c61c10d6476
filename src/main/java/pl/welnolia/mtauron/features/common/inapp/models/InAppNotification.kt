/*
 * Holds an in-app notification's content and style, and at construction derives a color category
 * and parsed color ints from its raw color strings.
 */
package pl.welnolia.mtauron.features.common.inapp.models

import pl.welnolia.mtauron.coreUi.extensions.toColorInt
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersColorType

/**
 * The derived fields are default arguments, so a caller who passes them explicitly replaces the
 * values computed from backgroundColor and textColor.
 */
data class InAppNotification(
    val id: Int?,
    val title: String?,
    val body: String?,
    val textColor: String?,
    val backgroundColor: String?,
    val imageLink: String?,
    val mainActionButtonText: String?,
    val mainActionButtonStyle: ButtonStyle?,
    val mainActionLink: ActionLink?,
    val style: InAppStyle?,
    val colorType: ManageOnlineOffersColorType = when (backgroundColor) {
        /**
         * backgroundColor is compared by exact equality with each colorHex, so any string matching
         * neither falls through to ELSE.
         */
        ManageOnlineOffersColorType.MAGENTA.colorHex -> ManageOnlineOffersColorType.MAGENTA
        ManageOnlineOffersColorType.GRAY.colorHex -> ManageOnlineOffersColorType.GRAY
        else -> ManageOnlineOffersColorType.ELSE
    },
    val actualBackgroundColor: Int? = backgroundColor?.toColorInt(),
    val actualTextColor: Int? = textColor?.toColorInt(),
)
