/*
 * An enum of action kinds; fromString turns text into a constant by matching names without regard
 * to case.
 */
package pl.welnolia.mtauron.data.model.inApp

enum class ActionType {
    NativeBrowser, InAppWebview, Event;

    companion object GetFromString {
        fun fromString(value: String?): ActionType {
            for (item: ActionType in values()) {
                if (item.toString().equals(value, true)) {
                    return item
                }
            }

            // Null or unmatched text, for example "webview", falls back to Event instead of
            // throwing.
            return Event
        }
    }
}
