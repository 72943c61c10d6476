/*
 * Holds a customer's identifying numbers as nullable strings, serializable with
 * kotlinx.serialization and parcelable for passing in Android bundles.
 */
package pl.welnolia.mtauron.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CustomerIDNumbers(
    val customerNumber: String?,
    val recordNumber: String?,
    val area: String?,
    val settlementUnit: String?,
    val fullRecordNumber: String?,
    val ppeNumber: String?,
) : Parcelable
