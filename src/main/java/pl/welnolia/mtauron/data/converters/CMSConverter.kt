package pl.welnolia.mtauron.data.converters

import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.apimodels.cms.ActionLinkDto
import pl.welnolia.apimodels.cms.ActionType
import pl.welnolia.apimodels.cms.ButtonStyle
import pl.welnolia.apimodels.cms.CategoryCollapseType
import pl.welnolia.apimodels.cms.InAppStyle
import pl.welnolia.apimodels.cms.ManageOnlineMobileDto
import pl.welnolia.apimodels.cms.ManageOnlineMobileDtoCategoryMobileDto
import pl.welnolia.apimodels.cms.MobileInAppNotificationListItemDto
import pl.welnolia.apimodels.cms.NotificationPlace
import pl.welnolia.apimodels.cms.NotificationPlatform
import pl.welnolia.apimodels.cms.ObjectLinkDisplay
import pl.welnolia.apimodels.cms.ObjectLinkDto
import pl.welnolia.apimodels.cms.OfferMobileDto
import pl.welnolia.apimodels.cms.OfferMobileDtoCategoryMobileDto
import pl.welnolia.mtauron.core.providers.models.MobilePlatform
import pl.welnolia.mtauron.features.common.inapp.models.ActionLink
import pl.welnolia.mtauron.features.common.inapp.models.InAppNotification
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.CollapseType
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.Issue
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersCategory
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersLink
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersLinkType

class CMSConverter {
    /**
     * Both links go through the ObjectLinkDto overload only when present, and the DTO's body
     * becomes the domain description.
     */
    fun toDomain(dto: OfferMobileDto) = Issue(
        id = dto.id,
        iconLink = dto.iconLink,
        imageLink = dto.imageLink,
        imageClickLink = dto.imageClickLink,
        mainLink = dto.mainLink?.let { toDomain(it) },
        additionalLink = dto.additionalLink?.let { toDomain(it) },
        backgroundColor = dto.backgroundColor,
        isHighlighted = dto.isHighlighted,
        highlightedLabel = dto.highlightedLabel,
        title = dto.title,
        description = dto.body
    )

    /**
     * The objects list is required: null throws IllegalArgumentException, while an empty list
     * gives a category with no items. Each object is converted by the item overload that matches
     * its type, and the result is made immutable.
     */
    fun toDomain(dto: OfferMobileDtoCategoryMobileDto) = ManageOnlineOffersCategory(
        isHighlighted = dto.isHighlighted,
        name = dto.name,
        description = dto.description,
        collapse = dto.collapse?.let { toDomain(it) },
        objects = dto.objects?.map { toDomain(it) }?.toImmutableList()
            ?: throw IllegalArgumentException("Required value was null.")
    )

    /**
     * This DTO's additional link is not read, so additionalLink is always null for Manage Online
     * items.
     */
    fun toDomain(dto: ManageOnlineMobileDto) = Issue(
        id = dto.id,
        title = dto.title,
        description = dto.body,
        isHighlighted = dto.isHighlighted,
        iconLink = dto.iconLink,
        imageLink = dto.imageLink,
        highlightedLabel = dto.highlightedLabel,
        imageClickLink = dto.imageClickLink,
        backgroundColor = dto.backgroundColor,
        mainLink = dto.mainLink?.let { toDomain(it) },
        additionalLink = null
    )

    /**
     * The two collapse states map one to one by name; a missing collapse value never reaches this
     * overload because callers skip it with ?.let.
     */
    fun toDomain(dto: CategoryCollapseType) = when (dto) {
        CategoryCollapseType.COLLAPSED -> CollapseType.COLLAPSED
        CategoryCollapseType.NOT_COLLAPSED -> CollapseType.NOT_COLLAPSED
    }

    /**
     * Follows the same rule as the offer category overload, so a null objects list throws. Items
     * here pass through the ManageOnlineMobileDto overload, so their additionalLink is null.
     */
    fun toDomain(dto: ManageOnlineMobileDtoCategoryMobileDto) = ManageOnlineOffersCategory(
        isHighlighted = dto.isHighlighted,
        name = dto.name,
        description = dto.description,
        collapse = dto.collapse?.let { toDomain(it) },
        objects = dto.objects?.map { toDomain(it) }?.toImmutableList()
            ?: throw IllegalArgumentException("Required value was null.")
    )

    /**
     * The button style, action link and overall style are each optional and converted only when
     * present. The colours, texts and image link are passed through unchanged.
     */
    fun toDomain(dto: MobileInAppNotificationListItemDto): InAppNotification = InAppNotification(
        id = dto.id,
        backgroundColor = dto.backgroundColor,
        textColor = dto.textColor,
        imageLink = dto.imageLink,
        title = dto.title,
        body = dto.body,
        mainActionButtonText = dto.mainActionButtonText,
        mainActionButtonStyle = dto.mainActionButtonStyle?.let { toDomain(it) },
        mainActionLink = dto.mainActionLink?.let { toDomain(it) },
        style = dto.style?.let { toDomain(it) }
    )

    /**
     * The DTO and domain enums share the simple name ButtonStyle, so the domain side is written
     * with its full package name.
     */
    fun toDomain(dto: ButtonStyle) = when (dto) {
        ButtonStyle.BUTTON -> pl.welnolia.mtauron.features.common.inapp.models.ButtonStyle.BUTTON
        ButtonStyle.LINK -> pl.welnolia.mtauron.features.common.inapp.models.ButtonStyle.LINK
    }

    /**
     * Maps each of the four CMS display styles to the domain constant with the same name.
     */
    fun toDomain(dto: InAppStyle) = when (dto) {
        InAppStyle.CARD -> pl.welnolia.mtauron.features.common.inapp.models.InAppStyle.CARD
        InAppStyle.IMAGE -> pl.welnolia.mtauron.features.common.inapp.models.InAppStyle.IMAGE
        InAppStyle.MODAL_WINDOW -> pl.welnolia.mtauron.features.common.inapp.models.InAppStyle.MODAL_WINDOW
        InAppStyle.TOP_BANNER -> pl.welnolia.mtauron.features.common.inapp.models.InAppStyle.TOP_BANNER
    }

    /**
     * The DTO's display field becomes the link type; with no display the type is null.
     */
    fun toDomain(dto: ObjectLinkDto) = ManageOnlineOffersLink(
        name = dto.name, link = dto.link, type = dto.display?.let { toDomain(it) }
    )

    /**
     * BUTTON and LINK map to the link-type constants of the same names.
     */
    fun toDomain(dto: ObjectLinkDisplay) = when (dto) {
        ObjectLinkDisplay.BUTTON -> ManageOnlineOffersLinkType.BUTTON
        ObjectLinkDisplay.LINK -> ManageOnlineOffersLinkType.LINK
    }

    /**
     * Action type and notification place are mapped only when present; url and objectId are passed
     * through as they are.
     */
    fun toDomain(dto: ActionLinkDto) = ActionLink(
        actionType = dto.actionType?.let { toDomain(it) },
        url = dto.url,
        notificationPlace = dto.notificationPlace?.let { toDomain(it) },
        objectId = dto.objectId
    )

    /**
     * Each of the three ways of opening an action maps to the domain constant with the same name.
     */
    fun toDomain(dto: ActionType) = when (dto) {
        ActionType.EVENT -> pl.welnolia.mtauron.features.common.inapp.models.ActionType.EVENT
        ActionType.IN_APP_WEBVIEW -> pl.welnolia.mtauron.features.common.inapp.models.ActionType.IN_APP_WEBVIEW
        ActionType.NATIVE_BROWSER -> pl.welnolia.mtauron.features.common.inapp.models.ActionType.NATIVE_BROWSER
    }

    /**
     * Each of the seven notification places maps to the same-named domain constant.
     */
    fun toDomain(dto: NotificationPlace) = when (dto) {
        NotificationPlace.ALL_INVOICES -> pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace.ALL_INVOICES
        NotificationPlace.MANAGE_ONLINE -> pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace.MANAGE_ONLINE
        NotificationPlace.METER_READING -> pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace.METER_READING
        NotificationPlace.OFFERS -> pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace.OFFERS
        NotificationPlace.SINGLE_MANAGE_ONLINE -> pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace.SINGLE_MANAGE_ONLINE
        NotificationPlace.SINGLE_OFFER -> pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace.SINGLE_OFFER
        NotificationPlace.UPCOMING_PAYMENTS -> pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace.UPCOMING_PAYMENTS
    }

    fun toDto(domain: pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace) = when (domain) {
        pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace.ALL_INVOICES -> NotificationPlace.ALL_INVOICES
        pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace.MANAGE_ONLINE -> NotificationPlace.MANAGE_ONLINE
        pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace.METER_READING -> NotificationPlace.METER_READING
        pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace.OFFERS -> NotificationPlace.OFFERS
        pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace.SINGLE_MANAGE_ONLINE -> NotificationPlace.SINGLE_MANAGE_ONLINE
        pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace.SINGLE_OFFER -> NotificationPlace.SINGLE_OFFER
        pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace.UPCOMING_PAYMENTS -> NotificationPlace.UPCOMING_PAYMENTS
    }

    /**
     * Domain platform to the CMS notification platform, matched by name.
     */
    fun toDto(domain: MobilePlatform) = when (domain) {
        MobilePlatform.ANDROID -> NotificationPlatform.ANDROID
        MobilePlatform.HUAWEI -> NotificationPlatform.HUAWEI
        MobilePlatform.IOS -> NotificationPlatform.IOS
    }
}
