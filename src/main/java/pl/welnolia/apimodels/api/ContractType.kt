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
     * decode and encode compare against this wire value, not the constant name.
     */
    override fun toString(): String = value

    companion object {
        fun decode(o: Any?): ContractType? {
            if (o != null) {
                val i = o.toString().lowercase(Locale.ROOT)

                // Case-insensitive on the wire value: "naturalgas" gives NATURAL_GAS, but
                // "NATURAL_GAS" gives null.
                return values().firstOrNull { o == it || i == it.toString().lowercase(Locale.ROOT) }
            }
            return null
        }

        fun encode(o: Any?): String? {
            if (o is ContractType) {
                return o.toString()
            }

            return null
        }
    }
}
