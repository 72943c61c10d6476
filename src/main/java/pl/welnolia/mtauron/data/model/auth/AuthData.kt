package pl.welnolia.mtauron.data.model.auth

import com.google.gson.annotations.SerializedName

/**
 * The token endpoint's answer (connect/token), kept by UserSession as JSON under the same names.
 */
data class AuthData(
    @SerializedName("access_token") var accessToken: String? = null,
    @SerializedName("refresh_token") var refreshToken: String? = null,
)
