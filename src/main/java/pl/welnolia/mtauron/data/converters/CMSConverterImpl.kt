/*
 * Translates CMS response models for offers, online-management entries and in-app notifications
 * into the app's feature models, and maps the app's mobile platform to the CMS notification
 * platform. The category conversions map each nested object through the matching fromDto overload,
 * and those in turn convert their embedded ObjectLinkDto links, so one call builds the whole
 * category tree. Every nullable CMS enum is mapped constant by constant with an explicit null
 * branch, so a missing value stays null rather than failing. The converter holds no state, so the
 * order of calls does not matter.
 */
package pl.welnolia.mtauron.data.converters

import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.apimodels.cms.ActionLinkDto
import pl.welnolia.apimodels.cms.ActionType
import pl.welnolia.apimodels.cms.ButtonStyle
import pl.welnolia.apimodels.cms.CategoryCollapseType
import pl.welnolia.apimodels.cms.ManageOnlineMobileDto
import pl.welnolia.apimodels.cms.ManageOnlineMobileDtoCategoryMobileDto
import pl.welnolia.apimodels.cms.MobileInAppNotificationListItemDto
import pl.welnolia.apimodels.cms.NotificationPlace
import pl.welnolia.apimodels.cms.NotificationPlatform
import pl.welnolia.apimodels.cms.ObjectLinkDisplay
import pl.welnolia.apimodels.cms.ObjectLinkDto
import pl.welnolia.apimodels.cms.OfferMobileDto
import pl.welnolia.apimodels.cms.OfferMobileDtoCategoryMobileDto
import pl.welnolia.mtauron.core.firebase.MobilePlatform
import pl.welnolia.mtauron.features.common.inapp.models.ActionLink
import pl.welnolia.mtauron.features.common.inapp.models.InAppNotification
import pl.welnolia.mtauron.features.common.inapp.models.InAppStyle
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.CollapseType
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.Issue
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersCategory
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersLink
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersLinkType

class CMSConverterImpl : CMSConverter {

    /**
     * The when has no else branch, so a new MobilePlatform constant stops compilation here until
     * it is given a CMS counterpart.
     */
    override fun toDto(domain: MobilePlatform): NotificationPlatform =
        when (domain) {
            MobilePlatform.ANDROID -> NotificationPlatform.ANDROID
            MobilePlatform.HUAWEI -> NotificationPlatform.HUAWEI
        }

    /**
     * Builds an offers category. A null objects list throws NullPointerException through the !!
     * assertion, while an empty list yields an empty immutable list. Each element goes through the
     * fromDto overload chosen by its static type.
     */
    override fun fromDto(
        dto: OfferMobileDtoCategoryMobileDto
    ): ManageOnlineOffersCategory = ManageOnlineOffersCategory(
        isHighlighted = dto.isHighlighted,
        name = dto.name,
        description = dto.description,
        collapse = when (dto.collapse) {
            CategoryCollapseType.COLLAPSED -> CollapseType.COLLAPSED
            CategoryCollapseType.NOT_COLLAPSED -> CollapseType.NOT_COLLAPSED
            null -> null
        },
        objects = dto.objects?.map { fromDto(it) }?.toImmutableList()!!
    )

    /**
     * Mirrors the offers-category overload field for field for online-management categories,
     * including the NullPointerException on a null objects list.
     */
    override fun fromDto(
        dto: ManageOnlineMobileDtoCategoryMobileDto
    ): ManageOnlineOffersCategory = ManageOnlineOffersCategory(
        isHighlighted = dto.isHighlighted,
        name = dto.name,
        description = dto.description,
        collapse = when (dto.collapse) {
            CategoryCollapseType.COLLAPSED -> CollapseType.COLLAPSED
            CategoryCollapseType.NOT_COLLAPSED -> CollapseType.NOT_COLLAPSED
            null -> null
        },
        objects = dto.objects?.map { fromDto(it) }?.toImmutableList()!!
    )

    /**
     * Copies the notification's text and colour fields unchanged and converts the button style,
     * action link and display style. A null action link or null enum stays null instead of
     * raising.
     */
    override fun fromDto(dto: MobileInAppNotificationListItemDto): InAppNotification =
        InAppNotification(
            id = dto.id,
            title = dto.title,
            body = dto.body,
            textColor = dto.textColor,
            backgroundColor = dto.backgroundColor,
            imageLink = dto.imageLink,
            mainActionButtonText = dto.mainActionButtonText,
            mainActionButtonStyle = when (dto.mainActionButtonStyle) {
                // Both enums are named ButtonStyle, so the domain one is written fully qualified
                // while the imported one is the CMS type.
                ButtonStyle.BUTTON -> pl.welnolia.mtauron.features.common.inapp.models.ButtonStyle.BUTTON
                ButtonStyle.LINK -> pl.welnolia.mtauron.features.common.inapp.models.ButtonStyle.LINK
                null -> null
            },
            mainActionLink = dto.mainActionLink?.let { fromDto(it) },
            style = when (dto.style) {
                // Here the qualification is reversed: the imported InAppStyle is the domain enum
                // and the CMS one is spelled out.
                pl.welnolia.apimodels.cms.InAppStyle.CARD -> InAppStyle.CARD
                pl.welnolia.apimodels.cms.InAppStyle.MODAL_WINDOW -> InAppStyle.MODAL_WINDOW
                pl.welnolia.apimodels.cms.InAppStyle.IMAGE -> InAppStyle.IMAGE
                pl.welnolia.apimodels.cms.InAppStyle.TOP_BANNER -> InAppStyle.TOP_BANNER
                null -> null
            }
        )

    /**
     * Maps the CMS additionalLink to secondaryLink. Each link goes through the ObjectLinkDto
     * overload only when it is present.
     */
    override fun fromDto(dto: OfferMobileDto): Issue = Issue(
        id = dto.id,
        iconLink = dto.iconLink,
        imageLink = dto.imageLink,
        imageClickLink = dto.imageClickLink,
        mainLink = dto.mainLink?.let { fromDto(it) },
        secondaryLink = dto.additionalLink?.let { fromDto(it) },
        backgroundColor = dto.backgroundColor,
        isHighlighted = dto.isHighlighted,
        highlightedLabel = dto.highlightedLabel,
        title = dto.title,
        body = dto.body
    )

    /**
     * Online-management entries carry no additional link, so secondaryLink is left to the Issue
     * constructor's default.
     */
    override fun fromDto(dto: ManageOnlineMobileDto): Issue = Issue(
        id = dto.id,
        iconLink = dto.iconLink,
        imageLink = dto.imageLink,
        imageClickLink = dto.imageClickLink,
        mainLink = dto.mainLink?.let { fromDto(it) },
        backgroundColor = dto.backgroundColor,
        isHighlighted = dto.isHighlighted,
        highlightedLabel = dto.highlightedLabel,
        title = dto.title,
        body = dto.body
    )

    /**
     * Keeps name and link as given and turns the display hint into a link type, which is null when
     * the CMS omits it.
     */
    override fun fromDto(dto: ObjectLinkDto): ManageOnlineOffersLink =
        ManageOnlineOffersLink(
            name = dto.name,
            link = dto.link,
            display = when (dto.display) {
                ObjectLinkDisplay.LINK -> ManageOnlineOffersLinkType.LINK
                ObjectLinkDisplay.BUTTON -> ManageOnlineOffersLinkType.BUTTON
                null -> null
            }
        )

    /**
     * Converts actionType and notificationPlace constant by constant, while url and objectId are
     * passed through untouched.
     */
    override fun fromDto(dto: ActionLinkDto): ActionLink = ActionLink(
        actionType = when (dto.actionType) {
            ActionType.IN_APP_WEBVIEW -> pl.welnolia.mtauron.features.common.inapp.models.ActionType.IN_APP_WEBVIEW
            ActionType.NATIVE_BROWSER -> pl.welnolia.mtauron.features.common.inapp.models.ActionType.NATIVE_BROWSER
            ActionType.EVENT -> pl.welnolia.mtauron.features.common.inapp.models.ActionType.EVENT
            null -> null
        },
        url = dto.url,
        notificationPlace = when (dto.notificationPlace) {
            // Each of the seven places maps to the same-named domain constant. Because there is no
            // else branch, a place added to the CMS enum must be mapped here before the code
            // compiles.
            NotificationPlace.UPCOMING_PAYMENTS -> pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace.UPCOMING_PAYMENTS
            NotificationPlace.ALL_INVOICES -> pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace.ALL_INVOICES
            NotificationPlace.METER_READING -> pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace.METER_READING
            NotificationPlace.SINGLE_OFFER -> pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace.SINGLE_OFFER
            NotificationPlace.SINGLE_MANAGE_ONLINE -> pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace.SINGLE_MANAGE_ONLINE
            NotificationPlace.OFFERS -> pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace.OFFERS
            NotificationPlace.MANAGE_ONLINE -> pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace.MANAGE_ONLINE
            null -> null
        },
        objectId = dto.objectId
    )
}
