/*
 * Posts form-encoded OAuth 2 token requests to the token endpoint: the password grant for login
 * and the refresh_token grant for renewal, both with the same scope string.
 */
package pl.welnolia.mtauron.data.source.remote

import pl.welnolia.apimodels.auth.AuthorizationResponse

import retrofit2.Call

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ConnectService {

    @FormUrlEncoded
    @POST("token")
    suspend fun authenticate(
        @Field("username") email: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String = "password",
        @Field("scope") scope: String = "api cms_api offline_access"
    ): AuthorizationResponse


    /**
     * Not suspend: it returns a Call that sends nothing until the caller executes or enqueues it.
     * Because refreshToken follows defaulted fields, Kotlin callers who rely on the defaults must
     * pass it by name.
     */
    @FormUrlEncoded
    @POST("token")
    fun refreshToken(
        @Field("grant_type") grantType: String = "refresh_token",
        @Field("scope") scope: String = "api cms_api offline_access",
        @Field("refresh_token") refreshToken: String
    ): Call<AuthorizationResponse>


}
