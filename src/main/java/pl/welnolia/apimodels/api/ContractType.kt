/*
 * Converts contract type text to enum constants and back. JSON uses the SerialName strings, while
 * decode ignores case and returns null on no match.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Locale

@Serializable
enum class ContractType(val value: String) {
    @SerialName("Electricity")
    ELECTRICITY("Electricity"),

    @SerialName("NaturalGas")
    NATURAL_GAS("NaturalGas"),

    @SerialName("Other")
    OTHER("Other");

    /**
     * Returning value rather than the constant name is what decode and encode compare against and
     * emit.
     */
    override fun toString(): String = value

    companion object {
        fun decode(data: Any?): ContractType? {
            if (data != null) {
                val normalizedData = data.toString().lowercase(Locale.ROOT)

                // "naturalgas" matches NATURAL_GAS, but "natural_gas" does not, because the
                // comparison uses value, not the constant name.
                return values().firstOrNull { data == it || normalizedData == it.toString().lowercase(Locale.ROOT) }
            }
            return null
        }

        fun encode(data: Any?): String? {
            if (data is ContractType) {
                return data.toString()
            }

            return null
        }
    }
}
