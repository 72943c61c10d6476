/*
 * Describes a from–to date-time range that is both serializable, with each end encoded through
 * LocalDateTimeSerializer, and parcelable on Android.
 */
package pl.welnolia.mtauron.domain.model

import android.os.Parcelable
import kotlinx.datetime.LocalDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.converters.LocalDateTimeSerializer
import pl.welnolia.mtauron.core.extensions.minusYears
import pl.welnolia.mtauron.core.extensions.now

@Serializable
@Parcelize
data class DateFromTo(
    @Serializable(with = LocalDateTimeSerializer::class)
    val from: LocalDateTime,
    @Serializable(with = LocalDateTimeSerializer::class)
    val to: LocalDateTime
) : Parcelable {
    /**
     * Because this range is fixed at class load, it does not move forward later in the process;
     * its two ends come from separate now() calls.
     */
    companion object {
        // Computed once when the class is loaded.
        val MINUS_ONE_YEARS_TO_NOW = DateFromTo(LocalDateTime.now().minusYears(1), LocalDateTime.now())
    }
}
