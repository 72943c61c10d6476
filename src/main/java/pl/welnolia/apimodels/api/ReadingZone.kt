package pl.welnolia.apimodels.api

import com.squareup.moshi.Json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values: ALL_DAY,PEAK,OFF_PEAK,DAY,NIGHT,BEFORE_NOON_PEAK,AFTER_NOON_PEAK,NOT_AFTER_BEFORE_NOON_PEAK,SUM
 */
@Serializable
enum class ReadingZone(val value: kotlin.String) {

	/**
	 * SerialName (kotlinx) and Json (Moshi) drive JSON, and value drives toString, encode and
	 * decode, so keep the three equal.
	 */
	@SerialName(value = "AllDay") @Json(name = "AllDay") ALL_DAY("AllDay"),
	@SerialName(value = "Peak") @Json(name = "Peak") PEAK("Peak"),
	@SerialName(value = "OffPeak") @Json(name = "OffPeak") OFF_PEAK("OffPeak"),
	@SerialName(value = "Day") @Json(name = "Day") DAY("Day"),
	@SerialName(value = "Night") @Json(name = "Night") NIGHT("Night"),
	@SerialName(value = "BeforeNoonPeak") @Json(name = "BeforeNoonPeak") BEFORE_NOON_PEAK("BeforeNoonPeak"),
	@SerialName(value = "AfterNoonPeak") @Json(name = "AfterNoonPeak") AFTER_NOON_PEAK("AfterNoonPeak"),
	@SerialName(value = "NotAfterBeforeNoonPeak") @Json(name = "NotAfterBeforeNoonPeak") NOT_AFTER_BEFORE_NOON_PEAK("NotAfterBeforeNoonPeak"),
	@SerialName(value = "Sum") @Json(name = "Sum") SUM("Sum");

	override fun toString(): kotlin.String {
		return value
	}

	companion object {
		/**
		 * Converts the provided [data] to a [ReadingZone] enum instance.
		 */
		fun decode(data: kotlin.Any?): ReadingZone? = data?.let{
			// The match ignores case only, so "offpeak" gives OFF_PEAK, but "OFF_PEAK" gives null
			// because underscores are not removed.
			val normalizedData = "$it".lowercase()
			values().firstOrNull { it ->
				data === it || normalizedData == "$it".lowercase()
			}
		}

		/**
		 * Converts the provided [data] to a [String].
		 */
		fun encode(data: kotlin.Any?): kotlin.String? = if (data is ReadingZone) "$data" else null
	}
}
