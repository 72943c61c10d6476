/*
 * The stand-in backend's CMS routes (data/api/ in production builds, api/ in the others): offers,
 * manage-online (lists and single items) and notifications; see StandInServer.kt.
 */
package standin

import io.ktor.http.HttpStatusCode
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.put

fun Route.cmsRoutes() {
    get("offers") { call.respondJson(StandInServer.data.offers) }
    get("manage-online") { call.respondJson(StandInServer.data.manageOnline) }
    get("offers/{id}") {
        val offer = StandInServer.data.offers.flatMap { it.objects.orEmpty() }.firstOrNull { "${it.id}" == call.parameters["id"] }
            ?: return@get call.fail(HttpStatusCode.NotFound, "Nie znaleziono oferty.")
        call.respondJson(offer)
    }
    get("manage-online/{id}") {
        val item = StandInServer.data.manageOnline.flatMap { it.objects.orEmpty() }.firstOrNull { "${it.id}" == call.parameters["id"] }
            ?: return@get call.fail(HttpStatusCode.NotFound, "Nie znaleziono sprawy.")
        call.respondJson(item)
    }
    // The notifications for this place and system that the customer hasn't seen yet; the View app
    // names its system only in the X-Device header.
    get("notifications/inapp") {
        val place = call.request.queryParameters["notificationPlace"]
        val system = call.request.queryParameters["operatingSystem"] ?: call.request.headers["X-Device"]
        val viewed = call.customer.viewedNotifications
        call.respondJson(StandInServer.data.inAppNotifications.filter { notification ->
            notification.places.any { it.value == place } && notification.platforms.any { it.value == system } &&
                notification.item.id !in viewed
        }.map { it.item })
    }
    put("notifications/inapp/{id}/viewed") {
        val item = StandInServer.data.inAppNotifications.map { it.item }.firstOrNull { "${it.id}" == call.parameters["id"] }
            ?: return@put call.fail(HttpStatusCode.NotFound, "Nie znaleziono powiadomienia.")
        call.customer.viewedNotifications += item.id!!
        call.respondJson(item)
    }
    put("notifications/push/{id}/viewed") {
        val push = StandInServer.data.pushNotifications.firstOrNull { "${it.id}" == call.parameters["id"] }
            ?: return@put call.fail(HttpStatusCode.NotFound, "Nie znaleziono powiadomienia.")
        call.customer.viewedNotifications += push.id!!
        call.respondJson(push)
    }
}
