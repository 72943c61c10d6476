/*
 * Declares a read-only notification configuration list and three operations, without parameters or
 * results, for saving configuration and for device registration.
 */
package pl.welnolia.mtauron.data.source.demo

import pl.welnolia.apimodels.api.UserNotificationDto

internal interface ConfigurationDemo {
    val notificationConfiguration: List<UserNotificationDto>

    fun setNotificationConfiguration()
    fun registerDevice()
    fun unRegisterDevice()
}
