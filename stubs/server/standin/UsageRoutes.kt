/*
 * The stand-in backend's usage and reading history (api/v2/usage/…), which the View app shows: from
 * each meter's readings, the seed's history before them (meterHistories) and those sent since.
 */
package standin

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.route
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toKotlinLocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import pl.welnolia.apimodels.api.ReadingZone

@Serializable
class DateRange(@Contextual val start: LocalDateTime, @Contextual val end: LocalDateTime)

/** A usage or reading history: each zone has usageReadings or readings. */
@Serializable
class History(val dateRange: DateRange, val zones: List<HistoryZone>)

@Serializable
class HistoryZone(val readingZone: ReadingZone, val usageReadings: List<Usage>? = null, val readings: List<MeterReading>? = null)

@Serializable
class Usage(val value: Double, val daysCount: Int, val meterNumber: String?, @Contextual val from: LocalDateTime, @Contextual val to: LocalDateTime)

@Serializable
class MeterReading(val value: Double, val meterNumber: String?, @Contextual val date: LocalDateTime, val readingSource: String, val readingType: String)

/** A zone's readings, oldest first: the history's quarters before the meter's first, then the meter's own. */
private fun Contract.readings(zone: ReadingZone): List<MeterReading> {
    val meter = meter!!
    val history = meterHistories[details.customerIdNumbers?.recordNumber]
    val own = meter.readings.filter { it.zone == zone }.sortedBy { it.date!! }
    val first = own.firstOrNull() ?: return emptyList()
    var value = first.value!!
    val earlier = history?.quarters?.get(zone).orEmpty().mapIndexed { i, used ->
        value -= used
        MeterReading(value, history?.meterNumber, first.date!!.toJavaLocalDateTime().minusMonths(3L * (i + 1)).toKotlinLocalDateTime(), "Collector", "Settlement")
    }
    return earlier.reversed() + own.map {
        val sent = it in meter.sent
        MeterReading(it.value!!, history?.meterNumber, it.date!!, if (sent) "Customer" else "Collector", if (sent) "New" else "Settlement")
    }
}

/** The energy used between each two readings of a zone. */
private fun Contract.usages(zone: ReadingZone) = readings(zone).zipWithNext { a, b ->
    Usage(b.value - a.value, (b.date.date.toEpochDays() - a.date.date.toEpochDays()).toInt(), a.meterNumber, a.date, b.date)
}

/**
 * The history of the path's supply point in the query's dates, the last year by default; a usage
 * history of more zones than one starts with their sum.
 */
private suspend fun ApplicationCall.history(readings: Boolean, default: Boolean) {
    val contract = contract() ?: return
    val meter = contract.meter ?: return fail(HttpStatusCode.NotFound, "Umowa nie ma licznika.")
    val end = date("endDate").takeUnless { default } ?: nowToTheSecond()
    val start = date("startDate").takeUnless { default } ?: end.toJavaLocalDateTime().minusYears(1).toKotlinLocalDateTime()
    val zones = if (readings) {
        meter.zones.map { zone -> HistoryZone(zone, readings = contract.readings(zone).filter { it.date.within(start, end) }) }
    } else {
        val usages = meter.zones.associateWith { contract.usages(it) }
        val sum = usages.values.reduce { a, b -> a.zip(b) { x, y -> Usage(x.value + y.value, x.daysCount, x.meterNumber, x.from, x.to) } }
        (if (usages.size > 1) mapOf(ReadingZone.SUM to sum) + usages else usages)
            .map { (zone, list) -> HistoryZone(zone, usageReadings = list.filter { it.to.within(start, end) }) }
    }
    respondJson(History(DateRange(start, end), zones))
}

fun Route.usageRoutes() = route("usage") {
    // The supply points with a meter, whose history there is.
    get("history") { call.respondJson(call.customer.contracts.filter { it.meter != null }.map { it.base() }) }
    get("history/{rn}") { call.history(readings = false, default = false) }
    get("history/default/{rn}") { call.history(readings = false, default = true) }
    get("reading/history/{rn}") { call.history(readings = true, default = false) }
    get("reading/history/default/{rn}") { call.history(readings = true, default = true) }
}
