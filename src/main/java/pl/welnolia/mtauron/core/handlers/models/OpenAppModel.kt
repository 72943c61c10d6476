/*
 * Pairs a target app id with an optional deeplink into that app.
 */
package pl.welnolia.mtauron.core.handlers.models

data class OpenAppModel(
    val deeplink: String?,
    val appId: String
)
