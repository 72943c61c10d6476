/*
 * The stand-in backend's account routes (api/v2/account/): see StandInServer.kt.
 */
package standin

import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.route

fun Route.accountRoutes() = route("account") {
    get("information") { call.respondJson(call.customer.information) }
}
