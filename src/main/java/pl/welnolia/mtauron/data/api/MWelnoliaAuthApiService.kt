/*
 * Form-encoded POSTs to the token server that log in, renew a session with a refresh token, and
 * revoke a token.
 */
package pl.welnolia.mtauron.data.api

import io.reactivex.Single
import okhttp3.ResponseBody
import pl.welnolia.mtauron.data.model.auth.AuthData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MWelnoliaAuthApiService {

    /**
     * Unlike refreshToken, authenticate returns the whole Response, so a non-2xx reply arrives as
     * a value to inspect instead of as an HttpException; these paths have no leading slash, so
     * they resolve under the base URL's path.
     */
    @FormUrlEncoded
    @POST("connect/token")
    fun authenticate(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String,
        @Field("scope") scope: String
    ): Single<retrofit2.Response<AuthData>>

    @FormUrlEncoded
    @POST("connect/token")
    fun refreshToken(
        @Field("grant_type") grantType: String,
        @Field("scope") scope: String,
        @Field("refresh_token") refreshToken: String
    ): Single<AuthData>


    @FormUrlEncoded
    @POST("connect/revocation")
    fun revokeToken(@Field("token") token: String, @Field("token_type_hint") tokenTypeHint: String): Single<ResponseBody>

}
