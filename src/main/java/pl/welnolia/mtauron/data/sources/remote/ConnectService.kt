/*
 * Declares the token endpoint calls. Both methods POST form-encoded fields to the same "token"
 * path and decode the reply as AuthorizationResponse. Defaults fill in grant type, scope and
 * client fields, so callers supply only credentials or a refresh token.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.http.Field
import de.jensklingenberg.ktorfit.http.FormUrlEncoded
import de.jensklingenberg.ktorfit.http.POST

import pl.welnolia.apimodels.auth.AuthorizationResponse

interface ConnectService {
    /**
     * Sends the username and password with the "password" grant type.
     */
    @POST("token")
    @FormUrlEncoded
    suspend fun authenticate(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String = "password",
        @Field("scope") scope: String = "api cms_api offline_access",
        @Field("client_id") clientId: String = "CLIENT_ID",
        @Field("client_secret") clientSecret: String = "CLIENT_SECRET",
    ): AuthorizationResponse

    /**
     * Uses the same scope and client fields as authenticate, but with the "refresh_token" grant
     * type.
     */
    @FormUrlEncoded
    @POST("token")
    suspend fun refreshToken(
        @Field("grant_type") grantType: String = "refresh_token",
        @Field("scope") scope: String = "api cms_api offline_access",
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String = "CLIENT_ID",
        @Field("client_secret") clientSecret: String = "CLIENT_SECRET",
    ): AuthorizationResponse
}
