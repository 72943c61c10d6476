package pl.welnolia.mtauron.data.converters

import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.apimodels.api.MobileNotificationService
import pl.welnolia.apimodels.api.MobilePlatform
import pl.welnolia.apimodels.api.NotificationStatusDto
import pl.welnolia.apimodels.api.NotificationType
import pl.welnolia.apimodels.api.UserNotificationDto
import pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting.models.UserNotification
import pl.welnolia.mtauron.features.main.counter.models.NotificationEnable

class ConfigurationConverter {
    /**
     * notificationId, name, isEnabled and isDayCustomizable are required and throw when null; id,
     * children and notificationDay may be null. Long.toInt keeps only the low 32 bits, so an id of
     * 4294967297 becomes 1.
     */
    fun toDomain(dto: UserNotificationDto): UserNotification = UserNotification(
        id = dto.id?.toInt(),
        notificationId = dto.notificationId?.toInt() ?: throw IllegalArgumentException("Required value was null."),
        name = dto.name ?: throw IllegalArgumentException("Required value was null."),
        isEnabled = dto.isEnabled ?: throw IllegalArgumentException("Required value was null."),
        isDayCustomizable = dto.isDayCustomizable ?: throw IllegalArgumentException("Required value was null."),
        children = dto.children?.map { toDomain(it) }?.toImmutableList(),
        notificationDay = dto.notificationDay
    )

    /**
     * A null list of enableable notifications throws, while an empty list stays empty; each type
     * maps to the domain constant with the same name.
     */
    fun toDomain(dto: NotificationStatusDto) = NotificationEnable(
        canEnableNotifications = dto.canEnableNotifications?.map { element ->
            when (element) {
                NotificationType.NEW_INVOICE -> pl.welnolia.mtauron.features.main.counter.models.NotificationType.NEW_INVOICE
                NotificationType.PAYMENT_DATE -> pl.welnolia.mtauron.features.main.counter.models.NotificationType.PAYMENT_DATE
                NotificationType.SEND_USAGE -> pl.welnolia.mtauron.features.main.counter.models.NotificationType.SEND_USAGE
            }
        }?.toImmutableList() ?: throw IllegalArgumentException("Required value was null.")
    )

    /**
     * Inverse of the UserNotificationDto overload. Widening Int to Long loses nothing, and
     * children are converted recursively into a plain list.
     */
    fun toDto(dto: UserNotification): UserNotificationDto {
        return UserNotificationDto(
            id = dto.id?.toLong(),
            notificationId = dto.notificationId.toLong(),
            name = dto.name,
            isDayCustomizable = dto.isDayCustomizable,
            isEnabled = dto.isEnabled,
            notificationDay = dto.notificationDay,
            children = dto.children?.map { toDto(it) }
        )
    }

    /**
     * Firebase and Huawei push services map by name to the API enum.
     */
    fun toDto(model: pl.welnolia.mtauron.core.providers.models.MobileNotificationService): MobileNotificationService =
        when(model) {
            pl.welnolia.mtauron.core.providers.models.MobileNotificationService.FIREBASE -> MobileNotificationService.FIREBASE
            pl.welnolia.mtauron.core.providers.models.MobileNotificationService.HUAWEI -> MobileNotificationService.HUAWEI
        }

    /**
     * The API enum spells iOS as I_OS, so IOS is the only constant whose name changes.
     */
    fun toDto(model: pl.welnolia.mtauron.core.providers.models.MobilePlatform): MobilePlatform =
        when(model) {
            pl.welnolia.mtauron.core.providers.models.MobilePlatform.ANDROID -> MobilePlatform.ANDROID
            pl.welnolia.mtauron.core.providers.models.MobilePlatform.HUAWEI -> MobilePlatform.HUAWEI
            pl.welnolia.mtauron.core.providers.models.MobilePlatform.IOS -> MobilePlatform.I_OS
        }
}
