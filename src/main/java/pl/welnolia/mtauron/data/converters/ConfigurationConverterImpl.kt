/*
 * Converts between the API's notification-settings, notification-status and file models and the
 * app's domain types, and maps the app's platform and push-service enums to their API
 * counterparts. The user-notification pair of methods recurses through children, so a whole
 * settings tree is converted in one call each way. Several fields are asserted non-null with !!,
 * so a response missing them throws NullPointerException instead of producing a partial model.
 */
package pl.welnolia.mtauron.data.converters

import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.apimodels.api.FileDto
import pl.welnolia.apimodels.api.MobileNotificationService
import pl.welnolia.apimodels.api.MobilePlatform
import pl.welnolia.apimodels.api.NotificationStatusDto
import pl.welnolia.apimodels.api.NotificationType
import pl.welnolia.apimodels.api.UserNotificationDto
import pl.welnolia.mtauron.domain.model.PdfFile
import pl.welnolia.mtauron.features.dashboard.counter.models.NotificationEnable
import pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting.models.UserNotification

class ConfigurationConverterImpl : ConfigurationConverter {

    /**
     * toDto writes the id back with toLong into the same DTO field, so that field is a Long. toInt
     * keeps only its low 32 bits; for example, 4294967297 becomes 1.
     */
    override fun fromDto(dto: UserNotificationDto): UserNotification =
        UserNotification(
            id = dto.id?.toInt(),
            notificationId = dto.notificationId?.toInt()!!,
            name = dto.name!!,
            isEnabled = dto.isEnabled!!,
            isDayCustomizable = dto.isDayCustomizable!!,
            children = dto.children?.map { fromDto(it) }?.toImmutableList(),
            notificationDay = dto.notificationDay
        )

    /**
     * Inverse of fromDto. notificationId is non-null on the domain side, while a null id or null
     * children stay null.
     */
    override fun toDto(dto: UserNotification): UserNotificationDto =
        UserNotificationDto(
            id = dto.id?.toLong(),
            notificationId = dto.notificationId.toLong(),
            name = dto.name,
            isDayCustomizable = dto.isDayCustomizable,
            isEnabled = dto.isEnabled,
            notificationDay = dto.notificationDay,
            children = dto.children?.map { toDto(it) }
        )

    /**
     * The unqualified MobilePlatform here is the API enum, and the firebase one is the parameter
     * type.
     */
    override fun toDto(model: pl.welnolia.mtauron.core.firebase.MobilePlatform): MobilePlatform =
        when(model) {
            pl.welnolia.mtauron.core.firebase.MobilePlatform.ANDROID -> MobilePlatform.ANDROID
            pl.welnolia.mtauron.core.firebase.MobilePlatform.HUAWEI -> MobilePlatform.HUAWEI
        }

    /**
     * A null canEnableNotifications list throws. Each listed type maps to the same-named domain
     * constant.
     */
    override fun fromDto(dto: NotificationStatusDto): NotificationEnable =
        NotificationEnable(
            notificationType = dto.canEnableNotifications?.map { type ->
                when (type) {
                    NotificationType.NEW_INVOICE -> pl.welnolia.mtauron.features.dashboard.counter.models.NotificationType.NEW_INVOICE
                    NotificationType.PAYMENT_DATE -> pl.welnolia.mtauron.features.dashboard.counter.models.NotificationType.PAYMENT_DATE
                    NotificationType.SEND_USAGE -> pl.welnolia.mtauron.features.dashboard.counter.models.NotificationType.SEND_USAGE
                }
            }?.toImmutableList()!!
        )

    override fun toDto(model: pl.welnolia.mtauron.core.firebase.MobileNotificationService): MobileNotificationService =
        when(model) {
            pl.welnolia.mtauron.core.firebase.MobileNotificationService.FIREBASE -> MobileNotificationService.FIREBASE
            pl.welnolia.mtauron.core.firebase.MobileNotificationService.HUAWEI -> MobileNotificationService.HUAWEI
        }

    /**
     * The file contents are asserted non-null and handed to PdfFile as they are.
     */
    override fun fromDto(dto: FileDto): PdfFile =
        PdfFile(file = dto.contents!!)
}
