/*
 * Holds the header names, media types and OAuth 2.0 field names and values used when requesting
 * and sending tokens.
 */
package pl.welnolia.mtauron.data.api

const val CLIENT_ID = "client_id"

const val CLIENT_ID_VALUE = "YOUR_CLIENT_ID"

const val CLIENT_SECRET = "client_secret"

const val CLIENT_SECRET_VALUE = "YOUR_CLIENT_SECRET"

const val ACCESS_TOKEN = "access_token"

const val REFRESH_TOKEN = "refresh_token"

/**
 * Ends with a space so that a token can be appended directly to form the Authorization header
 * value.
 */
const val BEARER = "Bearer "

const val AUTHORIZATION = "Authorization"

const val APP_VERSION_HEADER = "X-AppVersion"

const val DEVICE_HEADER = "X-Device"

const val PLAIN_TEXT = "text/plain"

const val JSON = "application/json"

const val ACCEPT = "Accept"

const val GRANT_TYPE_PASSWORD = "password"

const val API_SCOPE = "api cms_api offline_access"

const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"

const val CONTENT_TYPE = "content-type"

const val FORM_URLENCODED = "application/x-www-form-urlencoded"

const val CACHE_CONTROL = "cache-control"

const val NO_CACHE = "no-cache"
