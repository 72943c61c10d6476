package pl.welnolia.apimodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values: SETTLEMENT,CONTROL
 */
@Serializable
enum class ReadingType(val value: kotlin.String) {

	/**
	 * Keep SerialName and value equal: JSON uses the first, while encode and decode use the
	 * second.
	 */
	@SerialName(value = "Settlement") SETTLEMENT("Settlement"),
	@SerialName(value = "Control") CONTROL("Control");

	override fun toString(): kotlin.String {
		return value
	}

	companion object {
		/**
		 * Converts the provided [data] to a [ReadingType] enum instance.
		 */
		fun decode(data: kotlin.Any?): ReadingType? = data?.let{
			// Matching is case-insensitive, and unknown strings give null.
			val normalizedData = "$it".lowercase()
			values().firstOrNull { it ->
				data === it || normalizedData == "$it".lowercase()
			}
		}

		/**
		 * Converts the provided [data] to a [String].
		 */
		fun encode(data: kotlin.Any?): kotlin.String? = if (data is ReadingType) "$data" else null
	}
}
