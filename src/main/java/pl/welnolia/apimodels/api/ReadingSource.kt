/*
 * Reading sources paired with their JSON strings. toString yields that string, so encode emits it
 * and decode matches it ignoring case.
 */
package pl.welnolia.apimodels.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Źródło odczytu
 */
@JsonClass(generateAdapter = false)
enum class ReadingSource(val value: String) {
    @Json(name = "Customer") CUSTOMER("Customer"),
    @Json(name = "Collector") COLLECTOR("Collector"),
    @Json(name = "Fitter") FITTER("Fitter"),
    @Json(name = "CustomerService") CUSTOMER_SERVICE("CustomerService"),
    @Json(name = "Remote") REMOTE("Remote"),
    @Json(name = "WRL") WRL("WRL"),
    @Json(name = "TS") TS("TS"),
    @Json(name = "System") SYSTEM("System"),
    @Json(name = "Distributor") DISTRIBUTOR("Distributor"),
    @Json(name = "AUMS") AUMS("AUMS")
    ;
    override fun toString(): String = value

    companion object {
        fun encode(data: Any?): String? = if (data is ReadingSource) "$data" else null
        /**
         * An enum instance matches itself; any other value is compared by its lowercased text.
         */
        fun decode(data: Any?): ReadingSource? {
            if (data == null) return null

            val normalizedData = "$data".lowercase()

            // Matching uses the JSON string, not the constant name: "customerservice" finds
            // CUSTOMER_SERVICE, while "customer_service" returns null.
            return values().firstOrNull { it == data || "$it".lowercase() == normalizedData }
        }
    }
}
