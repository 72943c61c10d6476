/*
 * Implements ConnectService on a Ktorfit instance with two form-encoded POST requests to the
 * "token" path under the Ktorfit base URL. authenticate exchanges user credentials for an
 * AuthorizationResponse, and refreshToken trades a refresh token for a new one. Each call builds
 * type data for AuthorizationResponse and passes a request-builder lambda to the shared converter
 * helper. It then returns the converted result, and the helper comes from the same Ktorfit object
 * that supplies the base URL.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo
import pl.welnolia.apimodels.auth.AuthorizationResponse

public class _ConnectServiceImpl(
    private val _ktorfit: Ktorfit,
) : ConnectService {
  /**
   * Created once per instance and reused by both methods, so converters registered on _ktorfit
   * apply to every call.
   */
  private val _helper: KtorfitConverterHelper = KtorfitConverterHelper(_ktorfit)

  override suspend fun authenticate(
    username: String,
    password: String,
    grantType: String,
    scope: String,
    clientId: String,
    clientSecret: String
  ): AuthorizationResponse {
    val _data = TypeData.createTypeData(typeInfo = typeInfo<AuthorizationResponse>())
    return _helper.suspendRequest<AuthorizationResponse>(_ktorfit, _data) {
        this.method = HttpMethod.parse("POST")
        this.url {
          // The path is joined by plain string concatenation, so the base URL must end with a
          // slash: a base ending in "api/" yields "api/token".
          takeFrom(_ktorfit.baseUrl + "token")
        }
        this.headers {
                    // Declares the encoding that matches the FormDataContent body below, which
                    // sends fields as key=value pairs joined by "&".
                    this.append(HttpHeaders.ContentType, "application/x-www-form-urlencoded")
                }
        // Parameter names become the snake_case wire names in this order, e.g. grantType is sent
        // as grant_type and clientSecret as client_secret.
        this.setBody(FormDataContent(Parameters.build {
          if (username != null) {
            append("username", username)
          }
          if (password != null) {
            append("password", password)
          }
          if (grantType != null) {
            append("grant_type", grantType)
          }
          if (scope != null) {
            append("scope", scope)
          }
          if (clientId != null) {
            append("client_id", clientId)
          }
          if (clientSecret != null) {
            append("client_secret", clientSecret)
          }
        }))
    }!!
  }

  /**
   * Uses the same endpoint, header and body encoding as authenticate, but sends refresh_token in
   * place of username and password.
   */
  override suspend fun refreshToken(
    grantType: String,
    scope: String,
    refreshTokenValue: String,
    clientId: String,
    clientSecret: String
  ): AuthorizationResponse {
    val _data = TypeData.createTypeData(typeInfo = typeInfo<AuthorizationResponse>())
    return _helper.suspendRequest<AuthorizationResponse>(_ktorfit, _data) {
        this.method = HttpMethod.parse("POST")
        this.url {
          takeFrom(_ktorfit.baseUrl + "token")
        }
        this.headers {
                    this.append(HttpHeaders.ContentType, "application/x-www-form-urlencoded")
                }
        this.setBody(FormDataContent(Parameters.build {
          if (grantType != null) {
            append("grant_type", grantType)
          }
          if (scope != null) {
            append("scope", scope)
          }
          if (refreshTokenValue != null) {
            append("refresh_token", refreshTokenValue)
          }
          if (clientId != null) {
            append("client_id", clientId)
          }
          if (clientSecret != null) {
            append("client_secret", clientSecret)
          }
        }))
    }!!
  }
}
