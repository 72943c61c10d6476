/*
 * A stand-in of the app's backend (the API under api/v2/, the OAuth token endpoint under connect/, the
 * CMS under data/api/ and api/, and the payment gateway's page), which can't be had here. Tests and
 * the start command run it in-process on a free port of 127.0.0.1; its data lives in memory, seeded
 * from seed.json beside this file on every start().
 */
package standin

import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.call
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.path
import io.ktor.server.request.receiveParameters
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.RoutingHandler
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.decodeFromString
import io.ktor.server.routing.IgnoreTrailingSlash
import pl.welnolia.apimodels.api.DomainServiceResult
import pl.welnolia.apimodels.auth.AuthorizationResponse
import pl.welnolia.mtauron.core.providers.welnoliaJson
import pl.welnolia.mtauron.features.intro.login.models.AuthErrorModel
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object StandInServer {
    /** The payment gateway's page answers paid only when a test sets this. */
    @Volatile
    var paymentsPaid: Boolean = false

    private const val ACCESS_LIFETIME_MS = 15 * 60 * 1000L
    private const val REFRESH_LIFETIME_MS = 24 * 60 * 60 * 1000L

    private class Token(val customer: Customer, @Volatile var expiresAt: Long)

    private val accessTokens = ConcurrentHashMap<String, Token>()
    private val refreshTokens = ConcurrentHashMap<String, Token>()
    private var server: EmbeddedServer<*, *>? = null
    /** The base URL of the running server, ending in "/". */
    var baseUrl = ""
        private set

    /** The data of this run: reset from the seed file by start(). */
    @Volatile
    lateinit var data: Data
        private set

    /**
     * Starts the server on a free port of 127.0.0.1, resets the data from the seed file and the
     * switches, and returns the base URL ending in "/". The server of an earlier start is stopped
     * first: what an earlier test's app still sends then reaches no server, as nothing an ended
     * process sends does (its stale token would otherwise be refused, refreshed in vain and log out
     * the account of the test now running, whose Koin the earlier app's lazy injections reach).
     */
    @Synchronized
    fun start(): String {
        data = Data.fromSeed()
        paymentsPaid = false
        accessTokens.clear()
        refreshTokens.clear()
        server?.stop(0, 0)
        val started = embeddedServer(CIO, port = 0, host = "127.0.0.1") {
            // OkHttp sends the list roots the client asks for as "invoice/." as "invoice/".
            install(IgnoreTrailingSlash)
            intercept(ApplicationCallPipeline.Plugins) {
                if (needsBearer(call.request.path()) && customer(call) == null) {
                    call.respond(HttpStatusCode.Unauthorized)
                    finish()
                }
            }
            routing {
                post("/connect/token") { token(call) }
                route("/api/v2") {
                    accountRoutes()
                    versionRoutes()
                    agreementRoutes()
                    configurationRoutes()
                    helpdeskRoutes()
                    addressRoutes()
                    contractRoutes()
                    balanceRoutes()
                    invoiceRoutes()
                    paymentRoutes()
                    meterRoutes()
                    usageRoutes()
                }
                route("/api") { cmsRoutes() }
                route("/data/api") { cmsRoutes() }
                gatewayRoutes()
                geocodeRoutes()
            }
        }.start(wait = false)
        val port = runBlocking { started.engine.resolvedConnectors().first().port }
        baseUrl = "http://127.0.0.1:$port/"
        server = started
        return baseUrl
    }

    /** Every access token issued so far expires now. */
    fun expireAccessTokens() = expire(accessTokens)

    /** Every refresh token issued so far expires now. */
    fun expireRefreshTokens() = expire(refreshTokens)

    private fun expire(tokens: Map<String, Token>) {
        val now = System.currentTimeMillis()
        tokens.values.forEach { it.expiresAt = now }
    }

    /** Where the payment gateway's stand-in page lives. */
    const val GATEWAY_PATH = "/gateway/"

    /**
     * What the app calls before a login (registration, password reset, their documents, the helpline, the
     * version status, the customer-service points), the gateway's page and the geocoding service.
     */
    private val openPaths = Regex(
        "/connect/token|$GATEWAY_PATH.*|/maps/api/geocode/json|/api/v2/(account/(check/email|validate.*|registration|password-reset)|" +
            "terms-of-service/?\\.?|terms-of-service/file|agreement/\\d+/file|helpdesk/call/request(WithoutAuthorization)?|" +
            "helpdesk/customer-service-points(/\\d+)?|version/[^/]+/[^/]+/status|configuration/license/[^/]+/file)"
    )

    /** Every route but the open ones needs a valid Bearer token. */
    private fun needsBearer(path: String) = !openPaths.matches(path)

    private fun valid(tokens: Map<String, Token>, token: String?): Token? =
        token?.let { tokens[it] }?.takeIf { it.expiresAt > System.currentTimeMillis() }

    /** The customer whose valid access token the call carries, or null. */
    fun customer(call: ApplicationCall): Customer? {
        val header = call.request.headers[HttpHeaders.Authorization] ?: return null
        val token = valid(accessTokens, header.removePrefix("Bearer ").takeIf { header.startsWith("Bearer ") })
        return token?.customer
    }

    /** POST connect/token: the password grant checks the login, the refresh grant swaps a valid refresh token. */
    private suspend fun token(call: ApplicationCall) {
        val form = call.receiveParameters()
        val customer = when (form["grant_type"]) {
            "password" -> {
                val customer = data.customer(form["username"].orEmpty())
                if (customer == null || customer.password != form["password"]) {
                    return call.respondJson(
                        AuthErrorModel("invalid_grant", "Nieprawidłowy e-mail lub hasło."),
                        HttpStatusCode.BadRequest
                    )
                }
                if (customer.blocked) {
                    return call.respondJson(
                        AuthErrorModel("invalid_grant", "Konto jest zablokowane. Wysłaliśmy e-mail do zmiany hasła."),
                        HttpStatusCode.BadRequest
                    )
                }
                customer
            }
            "refresh_token" -> valid(refreshTokens, form["refresh_token"])?.customer
                ?.also { refreshTokens.remove(form["refresh_token"]) }
                ?: return call.respondJson(AuthErrorModel("invalid_grant", "Sesja wygasła."), HttpStatusCode.BadRequest)
            else -> return call.respondJson(AuthErrorModel("unsupported_grant_type"), HttpStatusCode.BadRequest)
        }
        val now = System.currentTimeMillis()
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = Token(customer, now + ACCESS_LIFETIME_MS)
        refreshTokens[refresh] = Token(customer, now + REFRESH_LIFETIME_MS)
        call.respondJson(AuthorizationResponse(access, refresh))
    }
}

/** Answers [value] as JSON written by the app's own welnoliaJson. */
suspend inline fun <reified T> ApplicationCall.respondJson(value: T, status: HttpStatusCode = HttpStatusCode.OK) =
    respondText(welnoliaJson.encodeToString(value), ContentType.Application.Json, status)

/** Reads the JSON body with the app's own welnoliaJson. */
suspend inline fun <reified T> ApplicationCall.body(): T = welnoliaJson.decodeFromString(receiveText())

/** Answers an error as the app reads error bodies: {code, message}. */
suspend fun ApplicationCall.fail(status: HttpStatusCode, message: String) =
    respondJson(DomainServiceResult(status.value, message), status)

/** Answers 200 with no body, for the routes the app declares as returning Unit. */
suspend fun ApplicationCall.ok() = respondText("", ContentType.Application.Json)

/** A list root: the client asks for "x/.", which OkHttp sends as "x/" and other clients as it is. */
fun Route.listRoot(body: RoutingHandler) {
    get(body)
    get(".", body)
}

/** The logged-in customer; the Bearer check has run before any route. */
val ApplicationCall.customer: Customer get() = StandInServer.customer(this)!!
