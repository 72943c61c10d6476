/*
 * Declares device and notification settings calls: the licence PDF, registering or unregistering a
 * push token, and reading or writing the user's notification preferences. getNotificationEnabled
 * reports the NotificationEnable state apart from the preference list.
 */
package pl.welnolia.mtauron.data.repository

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.core.providers.models.MobileNotificationService
import pl.welnolia.mtauron.core.providers.models.MobilePlatform
import pl.welnolia.mtauron.domain.model.PdfFile
import pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting.models.UserNotification
import pl.welnolia.mtauron.features.main.counter.models.NotificationEnable

/** Kotlin form of the decompiled ConfigurationRepository.java, callable as suspend functions. */
interface ConfigurationRepository {
    suspend fun getLicenseFile(): PdfFile

    /**
     * Registering needs the token, device id, platform and service, while unRegisterDevice needs
     * only the token.
     */
    suspend fun registerDevice(token: String, deviceId: String, platform: MobilePlatform, service: MobileNotificationService)

    suspend fun unRegisterDevice(token: String)

    suspend fun getNotificationConfiguration(): ImmutableList<UserNotification>

    suspend fun setNotificationConfiguration(configuration: ImmutableList<UserNotification>)

    suspend fun getNotificationEnabled(): NotificationEnable
}
