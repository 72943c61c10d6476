/*
 * Demo configuration source that returns notification settings read as a list from a JSON asset,
 * while the setter and the device register and unregister calls are no-ops.
 */
package pl.welnolia.mtauron.data.demo

import pl.welnolia.apimodels.api.UserNotificationDto
import pl.welnolia.mtauron.core.helpers.JsonParser
import pl.welnolia.mtauron.data.source.demo.ConfigurationDemo

class ConfigurationDemoImpl(
    private val jsonParser: JsonParser
) : ConfigurationDemo {

    override fun getNotificationConfiguration(): List<UserNotificationDto> {
        return jsonParser.readListFromAssets(
            path = "Notification/getNotificationConfig.json",
            type = UserNotificationDto::class.java
        )
    }
    /**
     * Nothing is stored, so a later get still returns the asset contents.
     */
    override fun setNotificationConfiguration() = Unit

    override fun registerDevice() = Unit

    override fun unRegisterDevice() = Unit

}
