/*
 * Defines a single notification kind whose type string equals its constant name.
 */
package pl.welnolia.mtauron.data.model.notification

import java.io.Serializable

enum class NotificationType(val type: String) : Serializable {
    SendUsage("SendUsage")
}
