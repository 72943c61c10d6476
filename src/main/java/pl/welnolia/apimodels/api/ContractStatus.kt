/*
 * Converts contract status text to enum constants and back. JSON uses the SerialName strings,
 * while decode and encode give a lenient conversion that returns null instead of failing.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Locale

@Serializable
enum class ContractStatus(val value: String) {
    @SerialName("Active")
    ACTIVE("Active"),

    @SerialName("Deactivated")
    DEACTIVATED("Deactivated");

    override fun toString(): String = value

    companion object {
        fun decode(data: Any?): ContractStatus? {
            if (data != null) {
                val normalizedData = data.toString().lowercase(Locale.ROOT)

                // Compares against the lowercased value, so "ACTIVE" becomes "active" and matches
                // ACTIVE; null or unmatched text such as "closed" yields null.
                return values().firstOrNull { data == it || normalizedData == it.toString().lowercase(Locale.ROOT) }
            }
            return null
        }

        fun encode(data: Any?): String? {
            if (data is ContractStatus) {
                return data.toString()
            }

            return null
        }
    }
}
