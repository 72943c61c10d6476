/*
 * Parcelable and serializable pair of a reading type and an optional numeric value.
 */
package pl.welnolia.mtauron.domain.model.meterDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ReadingModel(
    val type: ReadingModelType,
    val value: Double?
) : Parcelable
