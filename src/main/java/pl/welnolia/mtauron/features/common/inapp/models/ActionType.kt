/*
 * Lists the action types with their wire names and looks one up by name.
 */
package pl.welnolia.mtauron.features.common.inapp.models

enum class ActionType(val value: String) {
    NATIVE_BROWSER("NativeBrowser"),
    IN_APP_WEBVIEW("InAppWebview"),
    EVENT("Event");

    companion object GetFromString {
        /**
         * The match ignores case, so "event" gives EVENT, while a null or unrecognised string
         * yields null.
         */
        fun fromString(value: String?): ActionType? = entries.firstOrNull {
            it.value.equals(value, ignoreCase = true)
        }
    }
}
