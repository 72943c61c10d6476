package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

/** Unregister device */
@Serializable
data class UnregisterDeviceRequest(
    val deviceId: String? = null
)
