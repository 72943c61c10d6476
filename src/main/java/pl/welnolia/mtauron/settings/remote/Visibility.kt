package pl.welnolia.mtauron.settings.remote

import kotlinx.serialization.Serializable

/**
 * Who sees a call-help option (CallHelpOption.visibleForType) and who is looking at the list.
 */
@Serializable
enum class Visibility {
    EVERYONE, NOT_AUTHORIZED, AUTHORIZED, AUTHORIZED_WITH_SERVICE;

    fun isAuthorized(): Boolean = this == AUTHORIZED || this == AUTHORIZED_WITH_SERVICE
}
